/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra.
 * The text is fetched with a form POST to the policy endpoint, sending a umengid and the channel
 * id. A response with code 200 loads the server page built from its pageUrl; any other code, or a
 * request error, loads a bundled HTML asset instead. After every page finishes loading, script
 * calls pass the company name and app name string resources into the page.
 */
package mima.privacy.album.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import mima.privacy.album.base.BaseActivity;
import mima.privacy.album.entity.ChannelIdConfig;
import mima.privacy.album.entity.PolicyInfoModel;

import wifi.universal.password.viewer.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Pass 0 for the privacy policy; initView treats any other value as the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing, so a bare start shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every load, the asset fallback included, so both remote and
                // bundled pages get the names. The pages need global setCompany and textModify
                // functions, and the empty callbacks discard their results.
                super.onPageFinished(view, url);
                //加载完成后修改应用名称及公司信息
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            }
        });
        //从云端拉取隐私政策配置
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The left back button simply finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // Both loaders post to the same endpoint and differ only in the umengid value and the
        // fallback asset.
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "wifi.universal.password.viewer");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers callbacks on the main thread and ties the subscription to this
        // activity, so the WebView is touched only on the UI thread.
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                hideLoading();
                // Only code 200 uses the server page; any other code shows the bundled
                // privacy_policy.html.
                if(policyInfoModel.getCode() == 200) {
                    webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // hideLoading can be called here and in onNext for the same request, so it may run
                // twice.
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                // Network and parse failures land here. RxJava does not call onComplete after
                // onError, so this is the only hideLoading for a failed request.
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }
    /*从服务端获取用户协议*/
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "wifi.universal.password.viewer.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                hideLoading();
                if(policyInfoModel.getCode() == 200) {
                    webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // As in the policy loader, this can follow the hideLoading already run in onNext.
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
