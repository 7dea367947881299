/*
 * Runs the cold-start splash flow. It fetches a remote config, copies the response into static
 * fields on AdConfig and AdActivity, then sets up analytics and the ad SDK. When allowed, it shows
 * a full-screen splash ad, and on the usual paths it opens MainActivity and finishes itself.
 * Control passes from initView to requestAppConfig or requestAdConfig, then to showMain, then
 * about 500 ms later to initAdAndLoad and loadSplashAd, and finally to goToMain. The two config
 * requests share one retry counter.
 */
package mima.privacy.album.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

import mima.privacy.album.MainActivity;
import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.ad.AdConfig;
import mima.privacy.album.ad.ScreenUtils;
import mima.privacy.album.ad.TTAdManagerHolder;
import mima.privacy.album.base.BaseActivity;
import mima.privacy.album.entity.AdConfigModel;

import wifi.universal.password.viewer.R;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding. goToMain still checks it for null before clearing
     * it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Both config requests use this counter and fail over on the same rule. Trace: first failure
     * 1→2 and retry, second failure 2→3 and retry, third failure 3>2 and showMain. That gives at
     * most three attempts.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When the launcher intent only brought an existing task to the front, finishing here
        // keeps the splash and config flow from running again over the live app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Clears the static ad timestamps kept on AdActivity and marks this launch as a cold start
        // before any config or ad loads.
        AdActivity.lastAdShowTime = 0L;
        AdActivity.lastAdCloseTime = 0L;
        AdActivity.isColdStart = true;

        // An app id of "1" or an empty splash id selects the request keyed by the fixed
        // package-style key. Otherwise the request is keyed by the configured app id.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashId())) {
            requestAppConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() with zero animations, so the hand-off to MainActivity has no
        // exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and flags must be set before content is attached, so they come before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics session sees this screen's foreground time.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Reached only through showMain's delayed post. If ads are closed, it goes straight to main.
     * Otherwise it starts analytics, then the ad SDK. On SDK success it loads the splash or goes
     * to main, depending on showSplash. On failure it sets adClosed, so later screens reading
     * AdConfig see ads as off.
     */
    private void initAdAndLoad() {
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            TTAdManagerHolder.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.showSplash) {
                        loadSplashAd();
                    } else {
                        // The SDK callback is not assumed to be on the UI thread, so navigation is
                        // posted to it. loadSplashAd in the other branch is called directly.
                        runOnUiThread(() -> goToMain());
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    AdConfig.adClosed = true;
                    runOnUiThread(() -> goToMain());
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * Several callbacks can reach this: load fail, render fail, ad close, and init fail. Each
     * starts MainActivity, detaches any ad view from the container, and finishes the splash.
     */
    private void goToMain() {
        Log.d("广告TAG", "goToMainActivity-:");
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void loadSplashAd() {
        // If the SDK did not initialize, this returns without navigating, and nothing else in this
        // flow moves on to MainActivity.
        if (!TTAdManagerHolder.isInitSuccess())
            return;
        Log.i("广告TAG", "开始加载广告" + AdConfig.getSplashId());

        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);

        // The image ad size is given in pixels. The express (template) size is given as width in
        // dp and height converted from pixels through px2dp.
        int myImageWidth = ScreenUtils.getScreenWidth(this);
        int myImageHeight = ScreenUtils.getScreenHeight(this);
        float width = ScreenUtils.getScreenWidthDp(this);
        float height = ScreenUtils.px2dp(this, myImageHeight);

        Log.d("广告TAG", "loadSplashAd--" + width + "--" + height + "--" + myImageWidth + "--" + myImageHeight);

        //设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId())
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(myImageWidth, myImageHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // Logs the slot id and both requested sizes, so the analytics can tell which dimensions
        // were asked for.
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdConfig.getSplashId()
                + "_模块渲染尺寸：" + width + "*" + height + "-Image尺寸" + myImageWidth + "*" + myImageHeight);
        // 5000 is the SDK load timeout in milliseconds. Load success only reports the interaction
        // type, and the ad is shown in onSplashRenderSuccess. Load failure, render failure and ad
        // close each go to main.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_success", "交互类型：" + csjSplashAd.getInteractionType());
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_fail", AdConfig.getSplashId() + "-" + csjAdError.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad leaves the splash screen in place and does not navigate.
                if (csjSplashAd == null) return;

                // The container is made visible before the ad view is placed in it.
                mSplashContainer.setVisibility(View.VISIBLE);

                csjSplashAd.showSplashView(mSplashContainer);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_success");
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_click");
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // closeType is only sent to analytics; every close type leads to main.
                        MobclickAgent.onEvent(LauncherActivity.this, "render_close", "关闭类型:" + closeType);
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                goToMain();
            }
        }, 5000);

    }

    /**
     * Posts the fixed key as a form field. On a success code with a non-null map, it copies the
     * app name and several per-store values into AdConfig, then derives adClosed, adMode, the ad
     * interval and showSplash. Every onNext outcome ends in showMain.
     */
    private void requestAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "wifi.universal.password.viewer");

        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuawei(map.get("huawei"));
                                AdConfig.setVivo(map.get("vivo"));
                                AdConfig.setXiaomi(map.get("xiaomi"));
                                AdConfig.setOppo(map.get("oppo"));
                                AdConfig.setThree(map.get("three"));

                                // closeAd == 1 turns ads off. adMode starts from the response's
                                // vacation value and is replaced only when the map's adMode is
                                // exactly "1" to "5"; any other value keeps vacation.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;//服务器关闭广告
                                }
                                AdConfig.adMode = adConfigModel.getVacation();
                                String adMode = map.get("adMode");//模式
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                // The value is in minutes and is stored as milliseconds, so "5"
                                // becomes 5 × 60 × 1000 = 300000. Empty or non-numeric text leaves
                                // the previous interval.
                                String adDelay = map.get("adDelay");//广告时间间隔分钟
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adInterval = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The splash is skipped only when zol is non-empty or the mode is
                                // 3, and shouldSkipSplash() also returns true. Every other case
                                // shows it.
                                String zol = map.get("zol");
                                if (!TextUtils.isEmpty(zol) || AdConfig.adMode == 3) {
                                    if (AdConfig.shouldSkipSplash()) {
                                        AdConfig.showSplash = false;
                                    } else {
                                        AdConfig.showSplash = true;
                                    }
                                } else {
                                    AdConfig.showSplash = true;
                                }

                            } else {
                                // With no map, only closeAd is applied. The other AdConfig fields
                                // keep their earlier values, and adClosed is assigned, not only
                                // set to true.
                                AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs for every response, success or not, so a bad config still moves on
                        // to the ad step.
                        showMain();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries call this method again with a fresh request and observer.
                        // RxLife.toMain ties the subscription to this activity and delivers on the
                        // main thread.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            requestAppConfig();
                        }
                    }
                });

    }

    /**
     * Mirrors requestAppConfig, but the key is the configured app id, the response is logged, and
     * an extra status/channel check can close ads. An analytics event with the app id is sent
     * before the request.
     */
    private void requestAdConfig() {
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.getAppId());

        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());

        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        Log.i("广告TAG", "http--" + adConfigModel.toString());
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                // Only when status is "0" is the map entry named by this build's
                                // channel string compared, case-insensitively, with "5.2". A match
                                // closes ads.
                                if ("0".equals(map.get("status"))) {
                                    String channel = map.get(getString(R.string.channel));
                                    if ("5.2".equalsIgnoreCase(channel)) {
                                        AdConfig.adClosed = true;
                                    }
                                }
                                // From here on, the closeAd, mode, interval and splash handling is
                                // the same as in requestAppConfig.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;//服务器关闭广告
                                }
                                AdConfig.adMode = adConfigModel.getVacation();
                                String adMode = map.get("adMode");//模式
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = map.get("adDelay");//广告时间间隔分钟
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adInterval = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String zol = map.get("zol");
                                if (!TextUtils.isEmpty(zol) || AdConfig.adMode == 3) {
                                    if (AdConfig.shouldSkipSplash()) {
                                        AdConfig.showSplash = false;
                                    } else {
                                        AdConfig.showSplash = true;
                                    }
                                } else {
                                    AdConfig.showSplash = true;
                                }

                            } else {
                                AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same shared retryCount, so the limit is three attempts in
                        // total.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }
                });
    }

    private void initUmeng() {
        // The same channel resource string is also the key looked up in requestAdConfig's map. The
        // push secret argument is empty.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO page collection lets the analytics library track activity pages itself. The manual
        // onResume/onPause calls above are kept alongside it.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//集成方式
        MobclickAgent.onEvent(this, "start_app");
    }

    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        // An empty splash id forces adClosed. initAdAndLoad then skips SDK setup and goes straight
        // to main, even if the server left ads on.
        if (TextUtils.isEmpty(AdConfig.getSplashId())) {//广告id为空，直接进入主页面
            AdConfig.adClosed = true;
        }

        // new Handler() binds to the calling thread's looper. That thread is main here, because
        // RxLife.toMain delivers onNext and onError there, so initAdAndLoad runs on the UI thread
        // 500 ms later.
        new Handler().postDelayed(() ->
        {
            initAdAndLoad();
        }, 500);
    }

}
