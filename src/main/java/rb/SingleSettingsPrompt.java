package rb;

import com.zipoapps.permissions.PermissionRequester;

import tc.j;

public final class SingleSettingsPrompt implements j.a {
    public static final SingleSettingsPrompt INSTANCE = new SingleSettingsPrompt();

    @Override
    public final void a(Object obj, Object obj2) {
        PermissionRequester permissionRequester = (PermissionRequester) obj;
        // Here the flag is the second argument; false shows nothing and a null throws on unboxing.
        if (((Boolean) obj2).booleanValue()) {
            permissionRequester.c(2131886437, 2131886180, 2131886284, 2131886305);
        }
    }
}
