// Stand-in for the Play Core asset-delivery library's internal provider type (a Dagger-style
// Provider); the app's code only wires providers together and calls none of them.
package core;

public interface Provider<T> {
}
