package mima.privacy.album.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Passes b(list, z) on to CodeEditActivity.onPermissionResult for the held activity, and a(list,
 * z) to d_2.a.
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
