// Stand-in for one of the Play Core asset-delivery library's internal types, named by the
// provider graph (AssetPackComponent) only.
package oblanex;

public interface PackManager {
}
