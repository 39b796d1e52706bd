// Stand-in for Kotlin's Intrinsics under the obfuscated name the ad glue imports (not a
// fragment): currentTitle is checkNotNullParameter, areEqual compares with equals.
package scan;

public final class ScanFragment {
    private ScanFragment() {
    }

    public static void currentTitle(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return zd.Validator.areEqual(first, second);
    }
}
