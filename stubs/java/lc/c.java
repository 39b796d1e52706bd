// Stand-in for the premium (PremiumHelper) SDK's ad manager (obfuscated name lc.c); the app uses
// only its ad types (a).
package lc;

public final class c {
    public enum a {
        BANNER
    }
}
