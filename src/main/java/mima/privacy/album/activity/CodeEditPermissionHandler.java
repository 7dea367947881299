package mima.privacy.album.activity;

import d.c.a.d_2;
import d.c.a.e_2;

import java.util.List;

/**
 * Passes b(list, z) on to CodeEditActivity.onPermissionResult for the held activity, and a(list,
 * z) to d_2.a.
 */
public final class CodeEditPermissionHandler implements e_2 {
    public final CodeEditActivity codeEditActivity;

    public CodeEditPermissionHandler(CodeEditActivity codeEditActivity) {
        this.codeEditActivity = codeEditActivity;
    }

    @Override
    public final void b(List list, boolean z) {
        CodeEditActivity.onPermissionResult(this.codeEditActivity, list, z);
    }

    @Override
    public void a(List list, boolean z) {
        d_2.a(this, list, z);
    }
}
