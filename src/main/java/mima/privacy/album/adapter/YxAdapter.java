/*
 * Binds game account entries to item_yx. Glide loads each entry's img into the image view, and the
 * title, account and password go into text views with the same labels as the password list.
 */
package mima.privacy.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mima.privacy.album.entity.PassMododel;

import wifi.universal.password.viewer.R;

/**
 * Game account entries: picture, name, account and password, with a QR code button.
 */
public class YxAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public YxAdapter() {
        super(R.layout.item_yx);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        // img is passed straight to Glide as the load model.
        Glide.with(getContext()).load(item.img).into(holder.<ImageView>getView(R.id.iv_img));
        // Each setText returns the holder, so the three text views are filled in one chain.
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_zh, "账号：" + item.zh)
                .setText(R.id.tv_pass, "密码：" + item.pass);
    }
}
