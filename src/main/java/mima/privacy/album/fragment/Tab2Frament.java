package mima.privacy.album.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mima.privacy.album.App;
import mima.privacy.album.ad.AdFragment;
import mima.privacy.album.util.FileUtil;

import wifi.universal.password.viewer.R;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.num)
    EditText num;

    @BindView(R.id.tv5)
    TextView tv5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
    }

    /**
     * Index of the checked box, passed as the first argument of FileUtil.randomString. It starts
     * at 0, the cb1 position.
     */
    int selectedIndex = 0;
    /**
     * Used until qib1 is tapped, which keeps it within 4..30.
     */
    int passwordLength = 8;

    @OnClick({R.id.cb1, R.id.cb2, R.id.cb3, R.id.qib1, R.id.qibcopy})
    public void onClick(View view) {
        switch (view.getId()) {
            // cb1..cb3 act as one choice: each tap checks its own box and clears the other two.
            case R.id.cb1:
                selectedIndex = 0;
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                break;
            case R.id.cb2:
                selectedIndex = 1;
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
                break;
            case R.id.cb3:
                selectedIndex = 2;
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
                break;
            case R.id.qib1:
                // Empty input falls back to 8, and that value is written back into the field.
                if (TextUtils.isEmpty(num.getText())) {
                    num.setText("8");
                    passwordLength = 8;
                } else {
                    // Clamps by rewriting the field and then re-reading it; for example 45 becomes
                    // 30 and 2 becomes 4.
                    if (Integer.parseInt(num.getText().toString()) > 30) {
                        num.setText("30");
                         showTip(flFeed, "密码最长长度为30");
                    }
                    if (Integer.parseInt(num.getText().toString()) < 4) {
                        showTip(flFeed, "密码最短长度为4");
                        num.setText("4");

                    }
                    // Parsed after clamping, so the stored length always matches what the field
                    // shows.
                    passwordLength = Integer.parseInt(num.getText().toString());

                }
                // The new length is stored here, but the password is not regenerated;
                // refreshPassword runs from the task posted in initData.
                showInterstitialAd();
                break;
            case R.id.qibcopy:
                // Copies whatever password tv5 currently shows.
                App.getInstance().copyToClipboard(tv5.getText().toString());
                break;
        }
    }

    private void refreshPassword() {
        String password = FileUtil.randomString(selectedIndex, passwordLength);
        tv5.setText(password);
    }

    @Override
    protected void initData() {
        // Posted so the password is generated with the current index and length once the view's
        // queue runs.
        flFeed.post(() -> {
            refreshPassword();
        });
    }
}
