/*
 * Shows one image in a zoomable PhotoView through Glide. The image comes from the path in the
 * "MediaModel" extra. The screen also offers sharing, a details panel that slides in and out, and
 * delete with confirmation. Confirming delete passes the file to MediaUtils unless the DetailsType
 * extra is 1001, then returns RESULT_OK and closes so the caller can react.
 */
package mima.privacy.album.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaUtils;

import mima.privacy.album.util.FileUtil;
import mima.privacy.album.ad.AdActivity;

import wifi.universal.password.viewer.R;

@SuppressLint("NonConstantResourceId")
public class PictureDetailsActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.qib_open)
    QMUIAlphaImageButton openDetails;
    @BindView(R.id.ll_details)
    LinearLayout detailsLayout;

    /**
     * File path used for loading, sharing and deleting. It comes from the "MediaModel" extra as a
     * string.
     */
    private String mediaPath;
    /**
     * Defaults to 0 when the extra is absent. Only 1001 changes behaviour, by skipping the file
     * delete.
     */
    private int detailsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_details;
    }

    @Override
    protected void initView() {
        topBar.setTitle("查看图片");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        topBar.addRightImageButton(R.mipmap.ic_picture_details_share, R.id.topbar_right_btn).setOnClickListener(this::onShareClick);

        mediaPath = getIntent().getStringExtra("MediaModel");
        // Without a path there is nothing to show, share or delete, so the screen closes before
        // the banner and image load.
        if(mediaPath == null){
            finish();
            return;
        }
        detailsType=getIntent().getIntExtra("DetailsType",0);


        showBanner(bannerView, findViewById(R.id.bannerView2));
        Glide.with(this).load(mediaPath).into(photoView);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        FileUtil.shareFile(mContext, mediaPath);
    }

    @OnClick({R.id.qib_open, R.id.qtv_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_open:
                // The button's selected state tracks whether the panel is open. Selecting slides
                // it in from the right and swaps to the close icon, and deselecting slides it back
                // out. Both animations take 200 ms.
                openDetails.setSelected(!openDetails.isSelected());
                if (openDetails.isSelected()) {
                    openDetails.setImageResource(R.mipmap.ic_picture_details_close);
                    QMUIViewHelper.slideIn(detailsLayout, 200, null, true, QMUIDirection.RIGHT_TO_LEFT);
                } else {
                    openDetails.setImageResource(R.mipmap.ic_picture_details_open);
                    QMUIViewHelper.slideOut(detailsLayout, 200, null, true, QMUIDirection.LEFT_TO_RIGHT);
                }
                break;
            case R.id.qtv_del:
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage("确定删除此图片吗？");
                builder.addAction("取消", (dialog, which) -> dialog.dismiss());
                builder.addAction("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // For type 1001 no file is removed, but the toast, RESULT_OK and finish still
                    // follow. The caller handles the entry from the result.
                    if(detailsType!=1001){
                        MediaUtils.delete(this, mediaPath);
                    }
                    showToast("图片已删除！");
                    setResult(RESULT_OK);
                    finish();
                });
                builder.show();
                break;
        }
    }
}
