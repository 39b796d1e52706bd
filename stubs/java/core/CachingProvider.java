// Stand-in for the Play Core asset-delivery library's internal caching provider (Dagger's
// DoubleCheck): wraps one provider.
package core;

public final class CachingProvider<T> implements Provider<T> {
    public static final Object MARKER = new Object();
    public final Provider<T> provider;

    public CachingProvider(Provider<T> provider) {
        this.provider = provider;
    }
}
