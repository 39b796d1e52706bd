// Stand-in for kotlinx.coroutines' StateFlowKt (obfuscated name le.y_2): a is MutableStateFlow(value).
package le;

public final class y_2 {
    private y_2() {
    }

    public static <T> o_2<T> a(T value) {
        return new o_2<>(value);
    }
}
