// Stand-in for kotlinx.coroutines' StateFlow (obfuscated name le.w_2): a value that can be read.
package le;

public interface w_2<T> {
    T getValue();
}
