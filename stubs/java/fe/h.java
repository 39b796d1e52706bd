// Stand-in for Kotlin's KProperty (obfuscated name fe.h).
package fe;

public interface h<V> {
}
