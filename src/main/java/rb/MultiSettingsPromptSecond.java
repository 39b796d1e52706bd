package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import tc.j;

public final class MultiSettingsPromptSecond implements j.b {
    public static final MultiSettingsPromptSecond INSTANCE = new MultiSettingsPromptSecond();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // The prompt appears only when the third argument is true; a null there throws during
        // unboxing.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(2131886437, 2131886438, 2131886284, 2131886305);
        }
    }
}
