// Stand-in for the Play Core asset-delivery library's internal delegate provider (Dagger's
// DelegateFactory): an empty holder that is filled once to break a dependency cycle.
package core;

public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;
}
