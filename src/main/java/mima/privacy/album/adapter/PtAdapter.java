/*
 * Binds each password entry to the item_pt layout, writing its title and its labelled account and
 * password into three text views.
 */
package mima.privacy.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mima.privacy.album.entity.PassMododel;

import wifi.universal.password.viewer.R;

/**
 * Password entries: name, account and password, with copy buttons for the last two.
 */
public class PtAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public PtAdapter() {
        super(R.layout.item_pt);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        // The labels 账号 and 密码 are joined to the raw values, so a null field shows as the text
        // null after its label.
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_zh, "账号：" + item.zh)
                .setText(R.id.tv_pass, "密码：" + item.pass);
    }
}
