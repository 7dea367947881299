/*
 * Shows the pictures stored for one album in a three-column grid and keeps the database in step
 * with it. The album is chosen by the integer type extra, which filters XcModel rows and, as index
 * type - 1, selects the SmxcModel row whose empty path is filled with the first picture added.
 * Rows load only once MANAGE_EXTERNAL_STORAGE is granted, either at start, after the permission
 * dialog or in the base class recheck. Picked images are added without duplicates, missing files
 * are pruned on tap, and a RESULT_OK from the detail screen deletes the tapped row; each change
 * ends with updateEmptyView.
 */
package mima.privacy.album.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import mima.privacy.album.util.PermissionHelper;
import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.adapter.Tab2Adapter;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.entity.XcModel;

import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

@SuppressLint("NonConstantResourceId")
public class AlbumActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.recycler_picture)
    RecyclerView recyclerPicture;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Album key read from the intent, defaulting to 1. It is passed as a string query argument for
     * XcModel and used as type - 1 to index smxcModels, so type 1 maps to the first SmxcModel row.
     */
    int type = 1;
    /**
     * All SmxcModel rows, loaded in initView and reloaded after a row's path is filled in
     * onPickMediaResult.
     */
    List<SmxcModel> smxcModels;
    private Tab2Adapter adapter;

    /**
     * Adapter position of the picture opened in the detail screen; onDetailResult deletes the row
     * at this position, so it must still point at the same item when the result arrives.
     */
    private int clickedPosition = 0;

    private ActivityResultLauncher<PickerMediaParameter> pickMediaLauncher;
    private ActivityResultLauncher<Intent> detailLauncher;

    /**
     * Opens the album screen; name becomes the top bar title and type picks which album's rows are
     * listed.
     */
    public static void start(Context context, String name, int type) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);

        topBar.setTitle(name);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        smxcModels = LitePal.findAll(SmxcModel.class);
        // registerForActivityResult must be called before the activity is started, so both
        // launchers are created here rather than when they are first needed.
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickMediaResult);
        detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDetailResult);

        adapter = new Tab2Adapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerPicture.setAdapter(adapter);
        // Rows are read only when all-files access is granted; otherwise the empty view offers a
        // button that opens the permission explanation dialog.
        if (XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadPictures();
        } else {
            emptyView.show(false, "", "未授予储存权限，无法获取本地数据", "去授权", this::showPermissionDialog);
        }
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 复写父类方法
     */
    @Override
    protected void onPermissionRecheck() {
        // Hook from the base class; after the parent's handling, the grid is filled if the storage
        // permission has been granted since the screen opened.
        super.onPermissionRecheck();
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            loadPictures();
        }
    }

    @OnClick(R.id.qib_add)
    public void onViewClick(View v) {
        if (v.getId() == R.id.qib_add) {
            // Opens the picker limited to pictures and at most 100 selections; the choice arrives
            // in onPickMediaResult.
            PickerMediaParameter parameter = new PickerMediaParameter();
            parameter.picture();
            parameter.max(100);
            pickMediaLauncher.launch(parameter);
        }
    }

    /**
     * Hides the permission prompt and lists this album's rows. The type is turned into a string
     * because the where arguments are strings; with no rows the adapter shows the shared empty
     * layout instead.
     */
    private void loadPictures() {
        emptyView.hide();
        List<XcModel> xcModels = LitePal.where("type = ?", type + "").find(XcModel.class);
        if (xcModels.size() > 0) {
            adapter.setList(xcModels);
        } else {
            adapter.setEmptyView(R.layout.empty_view);
        }
        updateEmptyView();
    }

    /**
     * The first action only closes the dialog; the second goes on to onPermissionConfirmed.
     */
    private void showPermissionDialog(View v) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("授权提醒：使用该功能需要以下权限：")
                .setMessage("存储权限/照片权限说明:用于在添加本地书籍场景中读取和写入相册和文件内容")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", this::onPermissionConfirmed)
                .show();
    }

    /**
     * Requests the storage permission through PermissionHelper with reloadData as the callback,
     * then closes the dialog.
     */
    private void onPermissionConfirmed(QMUIDialog dialog, int i) {
        PermissionHelper.requestPermissions(mActivity, this::reloadData,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void reloadData() {
        loadPictures();
    }

    /**
     * A tap on a picture whose file no longer exists drops it from both the adapter and the
     * database instead of opening it. Otherwise the position is kept for onDetailResult and the
     * detail screen receives the file path and DetailsType 1001.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        XcModel model = this.adapter.getItem(position);
        File file = new File(model.getPath());
        if (!file.exists()) {
            showToast("图片好像删除了！");
            this.adapter.removeAt(position);
            LitePal.delete(XcModel.class, model.getId());
            updateEmptyView();
        } else {
            clickedPosition = position;
            Intent intent = new Intent(this, PictureDetailsActivity.class);
            intent.putExtra("MediaModel", model.getPath());
            intent.putExtra("DetailsType", 1001);
            detailLauncher.launch(intent);
        }
    }

    /**
     * Only RESULT_OK from the detail screen removes the item. The database row is deleted first
     * because its id is read through adapter.getItem, which would return another item once
     * removeAt has run.
     */
    private void onDetailResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // 删除 数据库
            LitePal.delete(XcModel.class, adapter.getItem(clickedPosition).getId());
            adapter.removeAt(clickedPosition);
            updateEmptyView();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * For each picked file a row is saved only if no XcModel with the same path and type exists,
     * so picking the same picture twice adds it once.
     */
    private void onPickMediaResult(PickerMediaResult result) {
        if (result.isSuccess()) {
            List<MediaModel> mediaList = result.getResultData();
            for (MediaModel media : mediaList) {
                int count = LitePal.where("path = ? and type = ?", media.getPath(), type + "")
                        .count(XcModel.class);
                if (count == 0) {
                    XcModel xcModel = new XcModel();
                    xcModel.setType(type);
                    xcModel.setPath(media.getPath());
                    xcModel.save();

                    // While the album's SmxcModel at index type - 1 has an empty path, the first
                    // newly saved picture fills it; for example type 2 updates smxcModels.get(1).
                    // The list is then reloaded so later picks see the stored path and leave it
                    // unchanged.
                    if (TextUtils.isEmpty(smxcModels.get(type - 1).getPath())) {
                        SmxcModel smxcModel = smxcModels.get(type - 1);
                        smxcModel.setPath(media.getPath());
                        smxcModel.update(smxcModel.getId());
                        smxcModels = LitePal.findAll(SmxcModel.class);
                    }
                }
            }
            // The grid is rebuilt from the database after the loop, so it holds both the new rows
            // and those already present.
            adapter.setList(LitePal.where("type = ?", type + "")
                    .find(XcModel.class));
            updateEmptyView();
        }
    }

    /**
     * Makes the grid visible when it has items; with none it shows the empty layout through the
     * adapter.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            recyclerPicture.setVisibility(View.VISIBLE);
        } else {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}
