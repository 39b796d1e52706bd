/*
 * Leaves hook d empty; hook e passes BANNER and the "exit_ad" string to h_3.d.
 */
package app.minenor;

public final class MineNorCallback extends lc.h {

    @Override
    public void d() {
    }

    @Override
    public void e() {
        uc.h.v.a().h_3.d(lc.c.a.BANNER, "exit_ad");
    }
}
