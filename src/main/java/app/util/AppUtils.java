package app.util;

/**
 * String, path, view and window helpers shared by the screens (it stood under several package
 * names).
 */
public final class AppUtils {
    private AppUtils() {
    }

    // A builder that starts with the given text.
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // ---- sdk pieces ----

    // The three texts joined.
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
