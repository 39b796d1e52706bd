// Stand-in for the Play Core asset-delivery library's generated factory of its clock.
package clock;

public final class ClockFactory implements core.Provider<Clock> {
}
