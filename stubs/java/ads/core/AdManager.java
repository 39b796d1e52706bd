// Stand-in for the premium (PremiumHelper) SDK's ad manager; the app uses only its ad types.
package ads.core;

public final class AdManager {
    public enum AdType {
        NATIVE
    }
}
