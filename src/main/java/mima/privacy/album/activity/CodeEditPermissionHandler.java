package mima.privacy.album.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Passes onGranted(list, z) on to CodeEditActivity.onPermissionResult for the held activity, and
 * onDenied(list, z) to the callback's default.
 */
public final class CodeEditPermissionHandler implements OnPermissionCallback {
    public final CodeEditActivity codeEditActivity;

    public CodeEditPermissionHandler(CodeEditActivity codeEditActivity) {
        this.codeEditActivity = codeEditActivity;
    }

    @Override
    public final void onGranted(List list, boolean z) {
        CodeEditActivity.onPermissionResult(this.codeEditActivity, list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        OnPermissionCallback.super.onDenied(list, z);
    }
}
