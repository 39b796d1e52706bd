package qd;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext (obfuscated as qd): the context a coroutine
 * runs in. Only passed on here.
 */
public interface CoroutineContext {
}
