package rb;

import com.zipoapps.permissions.PermissionRequester;

import tc.j;

public final class SingleRationaleDialog implements j.c {
    public static final SingleRationaleDialog INSTANCE = new SingleRationaleDialog();

    /**
     * Stateless shared instance; the only argument must be a PermissionRequester.
     */
    @Override
    public final void a(Object obj) {
        ((PermissionRequester) obj).d(2131886437, 2131886180, android.R.string.ok);
    }
}
