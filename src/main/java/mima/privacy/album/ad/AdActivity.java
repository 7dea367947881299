package mima.privacy.album.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import mima.privacy.album.base.BaseActivity;

/**
 * A screen with ads. showAd/requestSave show an interstitial when ads are allowed and then run the
 * after-ad hooks; the banner goes into the first container given.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastAdShowTime;
    public static long lastAdCloseTime;
    public static boolean isColdStart;
    /**
     * Least time in ms from one interstitial's close to the next; LauncherActivity may set it.
     */
    public static int adInterval = 60 * 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterInit();
    }

    /**
     * Runs once at the end of onCreate and again after each showAd.
     */
    protected void afterInit() {
    }

    /**
     * Runs after each showAd only.
     */
    protected void onViewReady() {
    }

    /**
     * Runs after each requestSave.
     */
    protected void onSaveRequested() {
    }

    protected void showAd() {
        interstitial(this, () -> {
            afterInit();
            onViewReady();
        });
    }

    protected void requestSave() {
        interstitial(this, this::onSaveRequested);
    }

    protected void showBanner(FrameLayout container) {
        express(this, container, false);
    }

    protected void showBanner(FrameLayout container, ViewGroup second) {
        showBanner(container);
    }

    static boolean allowed(Activity activity) {
        return !AdConfig.adClosed && !AdConfig.adDisabled && TTAdManagerHolder.isInitSuccess()
                && AdManager.getInstance().isEnabled(activity);
    }

    /**
     * Shows an interstitial when allowed and the interval has passed, then runs next when it closes
     * or fails; otherwise runs next at once.
     */
    static void interstitial(Activity activity, Runnable next) {
        if (!allowed(activity) || System.currentTimeMillis() - lastAdCloseTime < adInterval) {
            next.run();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.INTERSTITIAL_ID).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                next.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> {
                    lastAdCloseTime = System.currentTimeMillis();
                    next.run();
                });
                lastAdShowTime = System.currentTimeMillis();
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * Loads a banner (or, for feed, a feed ad) into the container when allowed.
     */
    static void express(Activity activity, FrameLayout container, boolean feed) {
        if (!allowed(activity)) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(feed ? AdConfig.FEED_ID : AdConfig.BANNER_ID)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity), 0).build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        };
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
        if (feed) {
            adNative.loadNativeExpressAd(slot, listener);
        } else {
            adNative.loadBannerExpressAd(slot, listener);
        }
    }
}
