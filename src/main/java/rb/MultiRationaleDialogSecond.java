package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import tc.j;

public final class MultiRationaleDialogSecond implements j.a {
    public static final MultiRationaleDialogSecond INSTANCE = new MultiRationaleDialogSecond();

    /**
     * Stateless shared instance; the first argument must be a MultiplePermissionsRequester or the
     * cast fails.
     */
    @Override
    public final void a(Object obj, Object obj2) {
        ((MultiplePermissionsRequester) obj).d(2131886437, 2131886438, android.R.string.ok);
    }
}
