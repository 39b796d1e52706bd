// Stand-in for Kotlin's Unit (obfuscated name nd.l_2).
package nd;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
