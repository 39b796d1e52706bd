// Stand-in for the premium (PremiumHelper) SDK's ad listener (obfuscated name lc.h); its callbacks
// do nothing unless overridden.
package lc;

public abstract class h {
    public void d() {
    }

    public void e() {
    }
}
