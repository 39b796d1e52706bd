// Stand-in for the Play Core asset-delivery library's app-signing data type, named by the
// provider graph only.
package signing;

public interface SigningData {
}
