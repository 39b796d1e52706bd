/*
 * Each constant fixes its circle's diameter, 56 dp or 40 dp, which getDpSize() returns.
 */
package size;

/**
 * Sizes of the floating action button's circle, in dp.
 */
public enum SizeSpec {
    NORMAL(56),
    MINI(40);

    private final int dpSize;

    SizeSpec(int dpSize) {
        this.dpSize = dpSize;
    }

    public int getDpSize() {
        return dpSize;
    }
}
