// Stand-in for the Play Core asset-delivery library's module that holds the clock factory.
package clock;

public final class ClockModule {
    public static final ClockFactory PROVIDER = new ClockFactory();
}
