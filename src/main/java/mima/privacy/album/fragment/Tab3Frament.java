/*
 * Shows a feed ad, then reads every stored album through LitePal and writes the first two names
 * into the two album views. Tapping one opens the password screen with that name and type 1 or 2.
 */
package mima.privacy.album.fragment;

import android.widget.TextView;

import java.util.List;

import mima.privacy.album.activity.PwdActivity;
import mima.privacy.album.ad.AdFragment;
import mima.privacy.album.entity.SmxcModel;

import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

/**
 * 私人空间 tab: the first two albums, each opened through its password screen (types 1 and 2).
 */
public class Tab3Frament extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        showFeedAd(getView().findViewById(R.id.fl_feed));
        // At least two albums must be stored, or albums.get(i) throws.
        List<SmxcModel> albums = LitePal.findAll(SmxcModel.class);
        int[] ids = {R.id.album1, R.id.album2};
        for (int i = 0; i < ids.length; i++) {
            String name = albums.get(i).getName();
            // The type is the position plus one, so album1 gives 1 and album2 gives 2. The values
            // are copied to locals so each click listener keeps its own.
            int type = i + 1;
            TextView album = getView().findViewById(ids[i]);
            album.setText(name);
            album.setOnClickListener(v -> PwdActivity.start(activity, name, type));
        }
    }
}
