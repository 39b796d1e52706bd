// Stand-in for Kotlin's Intrinsics (obfuscated name zd.l_2): b is areEqual, as zd.Validator.
package zd;

public final class l_2 {
    private l_2() {
    }

    public static boolean b(Object first, Object second) {
        return Validator.areEqual(first, second);
    }
}
