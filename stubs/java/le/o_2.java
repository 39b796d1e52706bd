// Stand-in for kotlinx.coroutines' MutableStateFlow (obfuscated name le.o_2): a value that can be
// read and set.
package le;

public final class o_2<T> implements w_2<T> {
    private volatile T value;

    public o_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    /**
     * Only stores the value; unlike MutableStateFlow, nothing here can collect it or is told of
     * the change.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
