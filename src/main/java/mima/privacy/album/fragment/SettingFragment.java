/*
 * Fills the fragment's views, shows a feed ad and dispatches four taps. initViews titles the top
 * bar, draws the personalized-recommendation icon from AdSettings and shows icpNumber when it is
 * non-empty; viewClick opens the feedback or privacy screens or flips that AdSettings flag,
 * keeping icon and flag in step.
 */
package mima.privacy.album.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mima.privacy.album.activity.FeedbackActivity;
import mima.privacy.album.activity.PrivacyActivity;
import mima.privacy.album.ad.AdFragment;
import mima.privacy.album.ad.AdSettings;

import wifi.universal.password.viewer.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * With this non-empty value initViews shows tvProvider; an empty value hides the view instead.
     */
    private String icpNumber = "粤ICP备12345678号-1A";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // setTitle returns the title view, which is then coloured white.
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // The icon is drawn from the stored flag each time views are set up, because viewClick
        // updates it only on taps.
        qib_user_notice.setImageResource(AdSettings.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        if (TextUtils.isEmpty(icpNumber)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_advice, R.id.qib_user_notice, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // Reads the current flag and writes its opposite, changing icon and flag together;
                // for example, when enabled, a tap shows the close icon, stores false and shows a
                // short toast.
                if (AdSettings.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }






}
