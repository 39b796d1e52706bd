package app.util;

/*
 * An instantiator that throws on instantiation.
 */
public final class UnsupportedInstantiator extends Instantiator {

    @Override
    public <T> T newInstance(Class<T> rawType) {
        // Always throws, naming the requested type in the message.
        throw new UnsupportedOperationException(
                "Cannot allocate " + rawType);
    }
}
