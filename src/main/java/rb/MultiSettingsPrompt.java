package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import tc.j;

public final class MultiSettingsPrompt implements j.b {
    public static final MultiSettingsPrompt INSTANCE = new MultiSettingsPrompt();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // The third argument must be a Boolean; false shows nothing and null throws when unboxed.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(2131886437, 2131886438, 2131886284, 2131886305);
        }
    }
}
