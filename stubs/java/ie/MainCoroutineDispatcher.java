package ie;

/**
 * Stand-in for kotlinx.coroutines.MainCoroutineDispatcher (the coroutine runtime, obfuscated as
 * ie): the base class of the main-thread dispatchers. Only its constructor is called here.
 */
public abstract class MainCoroutineDispatcher {
}
