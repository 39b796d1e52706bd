package com.zipoapps.permissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Map;

import tc.j;

/**
 * Stand-in for the premium SDK's runtime-permission requesters: asks Android for the permissions
 * through the activity's result registry and reports granted, denied (the system may ask again),
 * permanently denied (it will not), or, before asking, that a rationale should be shown.
 */
public abstract class BasePermissionRequester {
    public final AppCompatActivity activity;
    public final String[] permissions;
    public final ActivityResultLauncher<String[]> launcher;

    BasePermissionRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (isGranted()) {
                            onGranted();
                        } else if (shouldShowRationale()) {
                            onDenied(result);
                        } else {
                            onPermanentlyDenied(result);
                        }
                    }
                });
    }

    abstract void onGranted();

    abstract void onDenied(Map<String, Boolean> result);

    abstract void onPermanentlyDenied(Map<String, Boolean> result);

    // Returns true when a rationale callback took over the request.
    abstract boolean onRationale();

    public boolean isGranted() {
        for (String permission : permissions) {
            if (!j.a(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    boolean shouldShowRationale() {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public void request() {
        if (isGranted()) {
            onGranted();
        } else if (!shouldShowRationale() || !onRationale()) {
            launcher.launch(permissions);
        }
    }

    // The rationale dialog: its button asks for the permissions.
    public void d(int title, int message, int button) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(button, (dialog, which) -> launcher.launch(permissions)).show();
    }

    // The "open settings" dialog shown after a permanent denial.
    public void c(int title, int message, int positive, int negative) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(negative, null).show();
    }
}
