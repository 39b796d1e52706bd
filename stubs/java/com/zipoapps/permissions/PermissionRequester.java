package com.zipoapps.permissions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import tc.DeniedAction;
import tc.GrantAction;
import tc.RationaleAction;
import tc.SettingsAction;

/**
 * Stand-in for the premium SDK's requester of one permission; its callbacks are the public fields
 * f (granted), g (denied), h (rationale) and i (permanently denied).
 */
public class PermissionRequester extends BasePermissionRequester {
    public GrantAction f;
    public DeniedAction g;
    public RationaleAction h;
    public SettingsAction i;

    public PermissionRequester(AppCompatActivity activity, String permission) {
        super(activity, new String[]{permission});
    }

    @Override
    void onGranted() {
        if (f != null) {
            f.invoke(this);
        }
    }

    @Override
    void onDenied(Map<String, Boolean> result) {
        if (g != null) {
            g.invoke(this);
        }
    }

    @Override
    void onPermanentlyDenied(Map<String, Boolean> result) {
        if (i != null) {
            i.invoke(this, Boolean.TRUE);
        }
    }

    @Override
    boolean onRationale() {
        if (h == null) {
            return false;
        }
        h.invoke(this);
        return true;
    }
}
