package mima.privacy.album.ad;

import android.widget.FrameLayout;

import mima.privacy.album.base.BaseFragment;

/**
 * A tab with ads: showInterstitialAd runs initData after the interstitial (the tab's pending
 * action), showFeedAd fills the container when ads are allowed.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showInterstitialAd() {
        AdActivity.interstitial(activity, this::initData);
    }

    protected void showFeedAd(FrameLayout container) {
        AdActivity.express(activity, container, true);
    }
}
