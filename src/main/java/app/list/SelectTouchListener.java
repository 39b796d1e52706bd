/*
 * Gates the select button behind storage permission. With permission, the touch passes through by
 * returning false. Without it, the touch is consumed, and on release GrantedOpenerSelect is
 * registered and permission requested, so a grant replays the click.
 */
package app.list;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import rb.PermissionManager;

public final class SelectTouchListener implements View.OnTouchListener {
    public final AppBackupFragment fragment;

    public SelectTouchListener(AppBackupFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes touches until storage permission is granted; asks for it on ACTION_UP
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Objects.requireNonNull(this.fragment);
        if (PermissionManager.getInstance().hasStoragePermission(this.fragment.getContext())) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            PermissionManager instance = PermissionManager.getInstance();
            // Set before request() so the single grant listener is in place when the result comes
            // back.
            instance.singleGrantListener = GrantedOpenerSelect.instance;
            instance.storageRequester.request();
        }
        return true;
    }
}
