// Stand-in for Kotlin's Continuation (obfuscated name qd.d); the app's code calls none of its
// members through this type.
package qd;

public interface d<T> {
}
