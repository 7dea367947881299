/*
 * Reads and writes one boolean in a private preferences file named ad_settings. Each call fetches
 * the preferences again from the application instance, so nothing is cached here.
 */
package mima.privacy.album.ad;

import android.content.Context;
import android.content.SharedPreferences;

import mima.privacy.album.App;

/**
 * The user's personalised-ads choice, kept in SharedPreferences (on by default).
 */
public class AdSettings {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background, but a read right after this already sees the new
        // value.
        prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
