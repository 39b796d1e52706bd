package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import tc.j;

public final class MultiSettingsPromptAlt implements j.b {
    public static final MultiSettingsPromptAlt INSTANCE = new MultiSettingsPromptAlt();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // Only the third argument matters; it must be a Boolean, false shows nothing, null throws
        // on unboxing.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(2131886437, 2131886438, 2131886284, 2131886305);
        }
    }
}
