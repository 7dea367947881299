/*
 * Entry screen that decides whether to show the privacy dialog before moving on to
 * LauncherActivity. showIfFirstLaunch reports whether it displayed the dialog. If it did, the
 * listener either closes this screen or opens LauncherActivity; if it did not, LauncherActivity
 * opens at once. Each of these paths finishes this activity, so Back does not return to it.
 */
package mima.privacy.album.activity;

import android.content.Intent;

import mima.privacy.album.base.BaseActivity;
import mima.privacy.album.view.PrivacyDialog;

import wifi.universal.password.viewer.R;

/**
 *
 * 启动
 *
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // 先显示隐私弹窗，同意后进入主页；拒绝则退出
        boolean shown = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.DecisionListener() {
            @Override
            public void onDisagree() {
                // 用户拒绝，退出应用
                finish();
            }

            @Override
            public void onAgree() {
                // 用户同意后启动主流程
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        });
        // shown is false when the dialog was not needed, and then no listener callback will start
        // the main flow.
        if (!shown) {
            // 不需要弹窗，直接进入主流程
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
