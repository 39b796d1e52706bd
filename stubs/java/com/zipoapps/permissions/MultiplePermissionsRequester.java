package com.zipoapps.permissions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import tc.j;

/**
 * Stand-in for the premium SDK's requester of several permissions; callbacks are set with
 * f (granted), e (denied), h (rationale) and g (permanently denied).
 */
public class MultiplePermissionsRequester extends BasePermissionRequester {
    public j.c grantCallback;
    public j.a deniedCallback;
    public j.a rationaleCallback;
    public j.b permanentlyDeniedCallback;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity, permissions);
    }

    public MultiplePermissionsRequester f(j.c callback) {
        grantCallback = callback;
        return this;
    }

    public MultiplePermissionsRequester e(j.a callback) {
        deniedCallback = callback;
        return this;
    }

    public MultiplePermissionsRequester h(j.a callback) {
        rationaleCallback = callback;
        return this;
    }

    public MultiplePermissionsRequester g(j.b callback) {
        permanentlyDeniedCallback = callback;
        return this;
    }

    @Override
    void onGranted() {
        if (grantCallback != null) {
            grantCallback.a(this);
        }
    }

    @Override
    void onDenied(Map<String, Boolean> result) {
        if (deniedCallback != null) {
            deniedCallback.a(this, result);
        }
    }

    @Override
    void onPermanentlyDenied(Map<String, Boolean> result) {
        if (permanentlyDeniedCallback != null) {
            permanentlyDeniedCallback.a(this, result, Boolean.TRUE);
        }
    }

    @Override
    boolean onRationale() {
        if (rationaleCallback == null) {
            return false;
        }
        rationaleCallback.a(this, permissions);
        return true;
    }
}
