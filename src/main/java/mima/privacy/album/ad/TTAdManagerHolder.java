package mima.privacy.album.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once (from LauncherActivity) and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.start(callback);
    }

    public static boolean isInitSuccess() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
