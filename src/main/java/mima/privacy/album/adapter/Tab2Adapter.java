/*
 * Fills each grid cell of item_tab2 by loading the item's stored path into its image view through
 * Glide.
 */
package mima.privacy.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mima.privacy.album.entity.XcModel;

import wifi.universal.password.viewer.R;

/**
 * The album grid: one picture per item.
 */
public class Tab2Adapter extends BaseQuickAdapter<XcModel, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, XcModel item) {
        // Glide is bound to the adapter's context, so each load follows that context's lifecycle.
        // The path string is passed to Glide unchanged.
        Glide.with(getContext()).load(item.getPath()).into(holder.<ImageView>getView(R.id.iv_img));
    }
}
