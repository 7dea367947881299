package mima.privacy.album.ad;

import android.app.Activity;

/**
 * Ad switch for one attached screen (MainActivity's adType 2 path); other screens are not affected.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Class<?> attached;
    private boolean enabled = true;

    public static AdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        attached = activity.getClass();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled(Activity activity) {
        return enabled || activity.getClass() != attached;
    }
}
