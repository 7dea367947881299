/*
 * Shows a QR code built from the static state in QrCodeHelper and lets the user save and share an
 * image of it. initView needs qrContent set beforehand, calls generate with a 280 dp size and
 * shows the resulting qrBitmap in two image views; null or empty content closes the screen with a
 * toast. The save button asks for all-files storage access, a grant leads through the inherited
 * save hook to saveImage, and onDestroy clears the helper's state.
 */
package mima.privacy.album.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;

import com.hjq.permissions.XXPermissions;

import kotlin.Pair;

import java.util.List;

import mima.privacy.album.App;
import mima.privacy.album.util.QrCodeHelper;
import mima.privacy.album.util.FileUtil;
import mima.privacy.album.ad.AdActivity;

import org.jetbrains.anko.internals.AnkoInternals;

import wifi.universal.password.viewer.R;

public final class CodeEditActivity extends AdActivity {
    /**
     * Holds the static start helper.
     */
    public static final Companion Companion = new Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_edit;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        ((QMUITopBarLayout) this.findViewById(R.id.topBar)).setTitle("生成结果");
        ((QMUITopBarLayout) this.findViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClicked(this, view));
        // qrContent must be filled in by the caller before this screen starts.
        CharSequence qrContent = QrCodeHelper.qrContent;
        if (qrContent == null || qrContent.length() == 0) {
            Toast.makeText(this, "二维码错误！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            System.out.println("codeContent=" + QrCodeHelper.qrContent);
            ((TextView) this.findViewById(R.id.tvTitle)).setText("二维码");
            // generate must run before qrBitmap is read; 280 dp is converted to pixels for the
            // current screen density.
            QrCodeHelper.generate(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 280));
            ((ImageView) this.findViewById(R.id.ivCodePreview)).setImageBitmap(QrCodeHelper.qrBitmap);
            ((ImageView) this.findViewById(R.id.ivCode)).setImageBitmap(QrCodeHelper.qrBitmap);
            showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        }
    }


    @SuppressLint("ResourceType")
    public final void onBtnClick(View v) {
        // Matches the clicked view by identity against btnSave; any other view passed here is
        // ignored.
        if (v == findViewById(R.id.btnSave)) {
            requestStoragePermission();
        }
    }

    @Override
    protected void onSaveRequested() {
        saveImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the helper's static QR state when the screen goes away, so a later launch needs
        // new content.
        QrCodeHelper.reset();
    }

    /**
     * Captures flSaveContent as a bitmap and writes it under the app's save path on a worker
     * thread, then on the UI thread hides the loader, shows a toast and shares the written file
     * path.
     */
    private final void saveImage() {
        showLoading("");
        new Thread(() -> {
            String path = MediaUtils.saveBitmap(CodeEditActivity.this, MediaUtils.captureView(CodeEditActivity.this.findViewById(R.id.flSaveContent)), App.getInstance().getSavePath());
            CodeEditActivity.this.runOnUiThread(() -> {
                hideLoading();
                Toast.makeText(CodeEditActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                FileUtil.shareFile(CodeEditActivity.this, path);
            });
        }).start();
    }

    private final void requestStoragePermission() {
        XXPermissions permissions = XXPermissions.with(this);
        permissions.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        permissions.request(new CodeEditPermissionHandler(this));
    }

    /**
     * Receives the request outcome; only a full grant continues to requestSave, otherwise a toast
     * reports that saving failed.
     */
    static void onPermissionResult(CodeEditActivity activity, List permissions, boolean allGranted) {
        if (allGranted) {
            activity.requestSave();
        } else {
            Toast.makeText(activity, "无法访问本地存储，保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private static final void onBackClicked(CodeEditActivity activity, View it) {
        activity.finish();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts the screen with no extras, through Anko's internal helper and an empty Pair
         * array.
         */
        public final void start(Context context) {
            AnkoInternals.internalStartActivity(context, CodeEditActivity.class, new Pair[0]);
        }
    }
}
