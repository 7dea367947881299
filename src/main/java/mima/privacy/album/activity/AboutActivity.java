/*
 * Shows a fixed about screen from the about_ui layout: initViews titles the top bar, makes its
 * right image button close the activity and fills the version label with a constant.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mima.privacy.album.base.BaseActivity;

import wifi.universal.password.viewer.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V5.2");
    }

    private void onBackClick(View v) {
        finish();
    }
}
