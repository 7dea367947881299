/*
 * Adds or edits an account entry that also carries a picked image path. The save button sets mode
 * 0 and calls showAd. The image button asks for storage permission when needed, then sets mode 1
 * and calls showAd. The work happens in save, which onViewReady posts to the save button: mode 0
 * validates the form and writes the row through LitePal, mode 1 launches the picture picker, and
 * any other mode does nothing. The picker result goes to onImagePicked, which stores the path and
 * shows the image on the button.
 */
package mima.privacy.album.activity;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import com.hjq.permissions.XXPermissions;

import kotlin.Pair;
import kotlin.TuplesKt;

import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.entity.PassMododel;
import mima.privacy.album.util.PermissionHelper;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

public final class AddyxActivity extends AdActivity {
   /**
    * Registered in initViews; while it is null, save's picker branch does nothing.
    */
   private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
   private String pageTitle = "";
   /**
    * Path of the picked or loaded image; save refuses to store an entry while it is empty.
    */
   private String imagePath = "";
   // 0 saves the entry, 1 opens the image picker
   private int mode = -1;
   public static final AddyxActivity.Companion companion = new AddyxActivity.Companion();

   private static final void onBackClick(AddyxActivity target, View view) {
      target.finish();
   }

   /**
    * Mode 0 is set before showAd so the save that onViewReady later posts takes the saving branch.
    */
   private static final void onTextModeClick(AddyxActivity target, View view) {
      target.setMode(0);
      target.showAd();
   }

   private static final void onPickImageClick(AddyxActivity target, View view) {
      // The dialog is shown only when both isGranted calls return false for the two storage
      // permission names. Otherwise mode 1 is set at once and picking goes ahead.
      if (!XXPermissions.isGranted(target.context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(target.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
         QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(target.activity);
         builder.setTitle("授权提醒：使用该功能需要以下权限：");
         builder.setMessage("存储权限/照片权限说明:用于在添加本地图片场景中读取和写入相册和文件内容");
         builder.addAction("取消", (dialog, which) -> onDialogCancel(dialog, which));
         builder.addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> onPermissionGrant(target, dialog, which));
         builder.show();
      } else {
         target.setMode(1);
         target.showAd();
      }
   }

   private static final void onDialogCancel(QMUIDialog dialog, int which) {
      dialog.dismiss();
   }

   private static final void onPermissionGrant(AddyxActivity target, QMUIDialog dialog, int which) {
      // Hands only MANAGE_EXTERNAL_STORAGE to PermissionHelper, with onStorageGranted as the
      // callback that sets mode 1 and calls showAd. The dialog is dismissed right after this call,
      // not after the result arrives.
      PermissionHelper.requestPermissions(target.activity, () -> onStorageGranted(target), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
      dialog.dismiss();
   }

   private static final void onStorageGranted(AddyxActivity target) {
      target.setMode(1);
      target.showAd();
   }

   /**
    * Chooses its work by mode: 1 launches the picker, 0 validates and saves, and anything else
    * returns at once, including the initial -1. Mode is never reset here, so a later call repeats
    * the same branch; for example, it relaunches the picker while mode is still 1.
    */
   private static final void save(AddyxActivity target) {
      int mode = target.getMode();
      boolean imageEmpty = false;
      PassMododel pass;
      if (mode != 0) {
         if (mode != 1) {
            return;
         }

         ActivityResultLauncher<PickerMediaParameter> launcher = target.pickLauncher;
         if (launcher != null) {
            PickerMediaParameter parameter = new PickerMediaParameter();
            parameter.picture();
            // Request code 1 is the one onImagePicked checks before it accepts a result.
            parameter.requestCode(1);
            launcher.launch(parameter);
         }
      } else {
         pass = new PassMododel();
         if (target.getIntent().hasExtra("id")) {
            pass = LitePal.find(PassMododel.class, target.getIntent().getLongExtra("id", 1L));
            // A row deleted since the form opened is saved as a new one.
            if (pass == null) pass = new PassMododel();
         }

         // The checks run in the order account, password, name, image, and the first empty one
         // shows its toast and returns without saving. Unlike AddActivity, the password is always
         // required here.
         int inputId = mima.privacy.album.R.id.etAccount;
         boolean inputEmpty = false;
         CharSequence text = ((EditText)target.findViewById(inputId)).getText();
         if (text == null || text.length() == 0) {
            inputEmpty = true;
         }

         if (inputEmpty) {
            Toast.makeText(target, "账号不能为空", Toast.LENGTH_SHORT).show();
            return;
         }

         inputId = mima.privacy.album.R.id.etPassword;
         inputEmpty = false;
         text = ((EditText)target.findViewById(inputId)).getText();
         if (text == null || text.length() == 0) {
            inputEmpty = true;
         }

         if (inputEmpty) {
            Toast.makeText(target, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
         }

         inputId = mima.privacy.album.R.id.etName;
         inputEmpty = false;
         text = ((EditText)target.findViewById(inputId)).getText();
         if (text == null || text.length() == 0) {
            inputEmpty = true;
         }

         if (inputEmpty) {
            Toast.makeText(target, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
         }

         // The image path String is checked through the same CharSequence variable used for the
         // inputs.
         text = target.getImagePath();
         if (text == null || text.length() == 0) {
            imageEmpty = true;
         }

         if (imageEmpty) {
            Toast.makeText(target, "图片不能为空", Toast.LENGTH_SHORT).show();
            return;
         }

         // inputId still holds etName from the name check, so the title comes from the name field.
         pass.title = ((EditText)target.findViewById(inputId)).getText().toString();
         inputId = mima.privacy.album.R.id.etAccount;
         pass.zh = ((EditText)target.findViewById(inputId)).getText().toString();
         inputId = mima.privacy.album.R.id.etPassword;
         pass.pass = ((EditText)target.findViewById(inputId)).getText().toString();
         pass.type = target.getPageTitle();
         // When an entry is edited and no new image is picked, this writes back the path loaded in
         // initViews.
         pass.img = target.getImagePath();
         pass.save();
         Toast.makeText(target, "保存成功", Toast.LENGTH_SHORT).show();
         target.finish();
      }

   }

   /**
    * Ignores unsuccessful results and any request code other than 1. On success it keeps only the
    * first returned item's path and loads that image into the image button with Glide.
    */
   private static final void onImagePicked(AddyxActivity target, PickerMediaResult result) {
      if (result.isSuccess()) {
         if (result.getRequestCode() == 1) {
            String path = result.getResultData().get(0).getPath();
            target.setImagePath(path);
            Glide.with(target.activity).load(target.getImagePath()).into((QMUIAlphaImageButton)target.findViewById(mima.privacy.album.R.id.btnImage));
         }
      }

   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   public final String getImagePath() {
      return this.imagePath;
   }

   public final int getMode() {
      return this.mode;
   }

   public final void setImagePath(String imagePath) {
      this.imagePath = imagePath;
   }

   public final void setMode(int mode) {
      this.mode = mode;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_addyx;
   }

   @Override
   protected void initViews() {
      // String.valueOf turns a missing "title" extra into the text "null", which is then shown as
      // the title and saved as the type.
      String title = String.valueOf(this.getIntent().getStringExtra("title"));
      this.pageTitle = title;
      ((QMUITopBarLayout)this.findViewById(mima.privacy.album.R.id.topBarLayout)).setTitle(title);
      ((QMUITopBarLayout)this.findViewById(mima.privacy.album.R.id.topBarLayout)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
      ((QMUIAlphaTextView)this.findViewById(mima.privacy.album.R.id.btnSave)).setOnClickListener(view -> onTextModeClick(this, view));
      ((QMUIAlphaImageButton)this.findViewById(mima.privacy.album.R.id.btnImage)).setOnClickListener(view -> onPickImageClick(this, view));
      // The activity result API rejects registration once the activity has started, so this call
      // belongs in setup and cannot move into a click handler.
      this.pickLauncher = this.registerForActivityResult(new PickerMediaContract(), result -> onImagePicked(this, result));
      this.showBanner(this.findViewById(mima.privacy.album.R.id.bannerView), this.findViewById(R.id.bannerView2));
      // For an edit, the form and the image button are filled from the stored row; if the row is
      // gone, the form stays empty and save creates a new row.
      if (this.getIntent().hasExtra("id")) {
         PassMododel pass = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
         if (pass != null) {
            ((EditText)this.findViewById(mima.privacy.album.R.id.etAccount)).setText(pass.zh);
            ((EditText)this.findViewById(mima.privacy.album.R.id.etPassword)).setText(pass.pass);
            ((EditText)this.findViewById(mima.privacy.album.R.id.etName)).setText(pass.title);
            // The stored image is kept unless a new image is picked.
            this.imagePath = pass.img;
            // Glide loads the stored path directly, so the image shows only while the file at that
            // path still exists.
            Glide.with(this.activity).load(pass.img).into((QMUIAlphaImageButton)this.findViewById(mima.privacy.album.R.id.btnImage));
         }
      }

   }

   /**
    * Each time the base class calls this, one save call is queued on the save button, and the
    * current mode decides its branch.
    */
   @Override
   protected void onViewReady() {
      super.onViewReady();
      ((QMUIAlphaTextView)this.findViewById(mima.privacy.album.R.id.btnSave)).post(() -> save(this));
   }

   /**
    * Starts AddyxActivity through Anko's intent helper; a null context starts nothing.
    */
   public static final class Companion {
      /**
       * Edit mode passes both the title and the row id, and initViews and save use that id to load
       * the row.
       */
      public final void startWithId(Context context, long id, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
         }

      }

      /**
       * Add mode passes only the title, so save always builds a new row.
       */
      public final void startWithTitle(Context context, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title)});
         }

      }

      private Companion() {
      }
   }
}
