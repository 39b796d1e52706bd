/*
 * Maps the nine primitive classes, void included, to their wrapper classes and back. Both maps are
 * built once in a static block and made unmodifiable.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class PrimitiveWrappers {
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;

    static {
        Class<?>[] primitives = {
                boolean.class, byte.class, char.class, double.class,
                float.class, int.class, long.class, short.class, void.class
        };
        Class<?>[] wrappers = {
                Boolean.class, Byte.class, Character.class, Double.class,
                Float.class, Integer.class, Long.class, Short.class, Void.class
        };
        Map<Class<?>, Class<?>> primToWrap = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new HashMap<>(16);
        // The two arrays are paired by index, so their orders must stay aligned.
        for (int i = 0; i < primitives.length; i++) {
            primToWrap.put(primitives[i], wrappers[i]);
            wrapToPrim.put(wrappers[i], primitives[i]);
        }
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primToWrap);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapToPrim);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        // A null type throws NullPointerException rather than passing through.
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER.get(Objects.requireNonNull(type));
        // Non-primitive types come back unchanged: wrap(int.class) gives Integer.class, while
        // wrap(String.class) or wrap(Integer.class) returns its argument.
        return wrapped != null ? wrapped : type;
    }
}
