package app.ads.interop;

import java.util.Map;

public final class MapUtils {

    /**
     * Delegates to {@link #clearMap}, which does nothing.
     *
     * @param source map passed through
     * @param <K> type
     * @param <V> type
     */
    public static <K, V> void clearMapDelegate(Map<K, V> source) {
        clearMap(source);
    }

    /**
     * The body is empty, so source keeps all its entries.
     */
    public static <K, V> void clearMap(Map<K, V> source) {}
}
