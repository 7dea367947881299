package mima.privacy.album.ad;

import java.util.HashMap;
import java.util.Map;

import mima.privacy.album.App;

import wifi.universal.password.viewer.R;

/**
 * Ad switches and store values, filled by LauncherActivity from the config server. This build has
 * no ad or analytics account: the ids below are placeholders.
 */
public class AdConfig {
    public static boolean adClosed;
    public static boolean adDisabled;
    public static boolean showSplash = true;
    public static int adMode;
    public static int adType;
    public static String umengAppKey = "";
    static final String INTERSTITIAL_ID = "interstitial";
    static final String BANNER_ID = "banner";
    static final String FEED_ID = "feed";
    /**
     * The app name and, per store channel, the app version that store is reviewing.
     */
    private static final Map<String, String> values = new HashMap<>();

    public static String getAppId() {
        return "1";
    }

    public static String getSplashId() {
        return "splash";
    }

    public static void setAppName(String appName) {
        values.put("appName", appName);
    }

    public static void setHuawei(String version) {
        values.put("huawei", version);
    }

    public static void setVivo(String version) {
        values.put("vivo", version);
    }

    public static void setXiaomi(String version) {
        values.put("xiaomi", version);
    }

    public static void setOppo(String version) {
        values.put("oppo", version);
    }

    public static void setThree(String version) {
        values.put("three", version);
    }

    /**
     * True while this build's store is reviewing this version (5.2).
     */
    public static boolean shouldSkipSplash() {
        return "5.2".equals(values.get(App.getInstance().getString(R.string.channel)));
    }
}
