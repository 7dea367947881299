/*
 * Routes a permission request's outcome back to the CodeEditActivity that asked for it, so the
 * activity's static handler can act on the permissions that were granted.
 */
package mima.privacy.album.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Passes onGranted on to CodeEditActivity.onPermissionResult for the held activity, and onDenied
 * to the callback's default.
 */
public final class CodeEditPermissionHandler implements OnPermissionCallback {
    /**
     * Set once by the constructor, this is the activity whose result handler receives the granted
     * list.
     */
    public final CodeEditActivity codeEditActivity;

    public CodeEditPermissionHandler(CodeEditActivity codeEditActivity) {
        this.codeEditActivity = codeEditActivity;
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        // allGranted is passed through unchanged, so onPermissionResult can tell a partial grant
        // from a full one.
        CodeEditActivity.onPermissionResult(this.codeEditActivity, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
    }
}
