// Stand-in for Kotlin's DebugMetadata annotation (obfuscated name sd.e_2) on a coroutine
// continuation: class, file, line numbers and method.
package sd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
