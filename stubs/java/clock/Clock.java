// Stand-in for the Play Core asset-delivery library's clock type, named by the provider graph only.
package clock;

public interface Clock {
}
