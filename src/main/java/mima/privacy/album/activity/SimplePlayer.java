/*
 * Plays one video in a NiceVideoPlayer, with a banner container below it. The title and source
 * come from the intent's title and rawId extras. initPlayer wires the player to a
 * TxVideoPlayerController and starts playback at once. onDestroy releases the player held by
 * NiceVideoPlayerManager, and Back first leaves full screen before it closes the screen.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import mima.privacy.album.ad.AdActivity;

import wifi.universal.password.viewer.R;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    /**
     * This field is typed as ViewGroup but cast to FrameLayout in initView, so the layout element
     * must be a FrameLayout.
     */
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        initPlayer();
        showBanner((FrameLayout) bannerView);
    }
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The close action sits in the top bar's right slot, using the back_white_icon image.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        // rawId is passed as the source, with null for the request headers.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
       }

    @Override
    protected void onDestroy() {
        // This releases the manager's current player so playback stops when the screen is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();

    }
    @Override
    public void onBackPressed() {
        // The null check covers a Back press before binding. In full screen, the first Back only
        // restores the normal size.
        if (videoPlayer != null && videoPlayer.isFullScreen()){
            videoPlayer.exitFullScreen();
        }else {
            super.onBackPressed();
        }

    }
}
