/*
 * Shows a feed ad when views are set up and turns taps on four buttons into a pending choice.
 * onClick stores the tapped button as selectedIndex 0 to 3 and requests an interstitial ad; a
 * runnable posted from initData reads that index when it runs, opens PwdActivity with a matching
 * mode and clears the index.
 */
package mima.privacy.album.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import mima.privacy.album.activity.PwdActivity;
import mima.privacy.album.ad.AdFragment;

import wifi.universal.password.viewer.R;

public class HomeFrament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    AppCompatImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
    }


    /**
     * qib4 has no field and is bound here only for clicks; any other id returns before the ad is
     * requested.
     */
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.qib1:
                selectedIndex = 0;
                break;
            case R.id.qib2:
                selectedIndex = 1;
                break;
            case R.id.qib3:
                selectedIndex = 2;
                break;
            case R.id.qib4:
                selectedIndex = 3;
                break;
            default:
                return;

        }
        showInterstitialAd();
    }

    /**
     * -1 means no pending choice; it matches no case in the posted runnable, so nothing opens.
     */
    int selectedIndex = -1;

    @Override
    protected void initData() {
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // Indexes 0 to 3 map to modes 3 to 6; for example, tapping qib3 sets 2 and opens
                // PwdActivity with 5, and the index is reset to -1 after every run.
                switch (selectedIndex) {

                    case 0:
                        PwdActivity.start(activity, "", 3);
                        break;
                    case 1:
                        PwdActivity.start(activity, "", 4);
                        break;
                    case 2:
                        PwdActivity.start(activity, "", 5);
                        break;
                    case 3:
                        PwdActivity.start(activity, "", 6);
                        break;

                }
                selectedIndex = -1;
            }
        });
    }


}
