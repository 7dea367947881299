// Plain stand-in of the ad SDK (not rebuilt): no ad network here, so it starts with a failure and loads no ad.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    static final int NO_AD = -1;
    static final String NO_AD_MSG = "no ad SDK in this build";

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void start(Callback callback) {
        callback.fail(NO_AD, NO_AD_MSG);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
