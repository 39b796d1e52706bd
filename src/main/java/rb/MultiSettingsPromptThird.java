package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import tc.j;

public final class MultiSettingsPromptThird implements j.b {
    public static final MultiSettingsPromptThird INSTANCE = new MultiSettingsPromptThird();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // The third argument is the flag; nothing is shown when false, and a null Boolean throws
        // on unboxing.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(2131886437, 2131886438, 2131886284, 2131886305);
        }
    }
}
