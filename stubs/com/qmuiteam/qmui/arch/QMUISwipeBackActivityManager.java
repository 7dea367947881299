// Plain stand-in of QMUI arch's QMUISwipeBackActivityManager (not served here): the app only calls init, and none
// of its screens swipes back, so there are no activities to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
