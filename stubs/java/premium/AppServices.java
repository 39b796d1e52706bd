// Stand-in for the premium (PremiumHelper) SDK's app-wide services singleton; the app uses only
// its analytics.
package premium;

public class AppServices {
    private static AppServices instance;
    public AdAnalytics analytics = new AdAnalytics();

    public static final class Companion {
        private Companion() {
        }

        public static synchronized AppServices getInstance() {
            if (instance == null) {
                instance = new AppServices();
            }
            return instance;
        }
    }
}
