/*
 * Adds or edits one stored account entry of a category. The Companion starts the screen with a
 * "title" extra and, for an existing row, an "id" extra. initViews fills the form from that row,
 * relabels or hides fields by title and wires the buttons; the save button's click only calls
 * showAd. The actual saving happens in save, which onViewReady posts to the save button; save
 * validates the inputs in order and writes the row through LitePal.
 */
package mima.privacy.album.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.entity.PassMododel;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

public final class AddActivity extends AdActivity {
   /**
    * Single Companion instance through which other screens start this activity.
    */
   public static final AddActivity.Companion companion = new AddActivity.Companion();
   /**
    * Category title read from the "title" extra in initViews and stored as the entry's type on
    * save; it stays empty until initViews runs.
    */
   private String pageTitle = "";

   private static final void onBackClick(AddActivity target, View view) {
      target.finish();
   }

   private static final void onNextClick(AddActivity target, View view) {
      target.showAd();
   }

   /**
    * Loads the row named by the "id" extra, or starts a new one. It then checks account, password
    * and name in that order, and the first empty field shows a toast and stops without saving. On
    * success it copies the three fields and the page title into the row, saves it and closes the
    * screen.
    */
   private static final void save(AddActivity target) {
      PassMododel pass = new PassMododel();
      if (target.getIntent().hasExtra("id")) {
         pass = LitePal.find(PassMododel.class, target.getIntent().getLongExtra("id", 1L));
         // A row deleted since the form opened is saved as a new one.
         if (pass == null) pass = new PassMododel();
      }

      int inputId = mima.privacy.album.R.id.etAccount;
      boolean empty = false;
      CharSequence text = ((EditText)target.findViewById(inputId)).getText();
      if (text == null || text.length() == 0) {
         empty = true;
      }

      if (empty) {
         Toast.makeText(target, "账号不能为空", Toast.LENGTH_SHORT).show();
      } else {
         inputId = mima.privacy.album.R.id.etPassword;
         empty = false;
         text = ((EditText)target.findViewById(inputId)).getText();
         if (text == null || text.length() == 0) {
            empty = true;
         }

         // Only a shown password field is required; initViews hides it for the ID, passport and
         // bank card types.
         if (empty && target.findViewById(inputId).getVisibility() == View.VISIBLE) {
            Toast.makeText(target, "密码不能为空", Toast.LENGTH_SHORT).show();
         } else {
            inputId = mima.privacy.album.R.id.etName;
            empty = false;
            text = ((EditText)target.findViewById(inputId)).getText();
            if (text == null || text.length() == 0) {
               empty = true;
            }

            if (empty) {
               Toast.makeText(target, "名称不能为空", Toast.LENGTH_SHORT).show();
            } else {
               // inputId still holds etName from the last check, so the title comes from the name
               // field.
               pass.title = ((EditText)target.findViewById(inputId)).getText().toString();
               inputId = mima.privacy.album.R.id.etAccount;
               pass.zh = ((EditText)target.findViewById(inputId)).getText().toString();
               inputId = mima.privacy.album.R.id.etPassword;
               // A hidden password field is still read here, so an edited ID, passport or bank
               // card entry keeps whatever initViews loaded into it.
               pass.pass = ((EditText)target.findViewById(inputId)).getText().toString();
               // The type comes from pageTitle, so an entry is saved under the category the screen
               // was opened with.
               pass.type = target.getPageTitle();
               pass.save();
               Toast.makeText(target, "保存成功", Toast.LENGTH_SHORT).show();
               target.finish();
            }
         }
      }
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_add;
   }

   @Override
   protected void initViews() {
      ((QMUITopBarLayout)this.findViewById(mima.privacy.album.R.id.topBarLayout)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
      // The form is prefilled before the title switch hides fields, so hidden fields keep their
      // loaded text.
      if (this.getIntent().hasExtra("id")) {
         PassMododel pass = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
         if (pass != null) {
            ((EditText)this.findViewById(mima.privacy.album.R.id.etAccount)).setText(pass.zh);
            ((EditText)this.findViewById(mima.privacy.album.R.id.etPassword)).setText(pass.pass);
            ((EditText)this.findViewById(mima.privacy.album.R.id.etName)).setText(pass.title);
         }
      }

      // String.valueOf turns a missing "title" extra into the text "null". That matches no case,
      // leaves the layout's labels and becomes the top bar title and saved type.
      String title = String.valueOf(this.getIntent().getStringExtra("title"));
      this.pageTitle = title;
      switch (title) {
      // The ID, passport and bank card types hide both the password field and its label.
      case "证件":
         this.findViewById(mima.privacy.album.R.id.etPassword).setVisibility(View.GONE);
         this.findViewById(mima.privacy.album.R.id.tvPassword).setVisibility(View.GONE);
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("证件账号");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("证件名称");
         break;
      case "护照":
         this.findViewById(mima.privacy.album.R.id.etPassword).setVisibility(View.GONE);
         this.findViewById(mima.privacy.album.R.id.tvPassword).setVisibility(View.GONE);
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("护照ID");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("护照名称");
         break;
      // Common passwords and email keep the password field shown and use the generic account,
      // password and name labels.
      case "常用密码":
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("账号");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("名称");
         break;
      case "邮箱":
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("账号");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("名称");
         break;
      case "银行卡":
         this.findViewById(mima.privacy.album.R.id.etPassword).setVisibility(View.GONE);
         this.findViewById(mima.privacy.album.R.id.tvPassword).setVisibility(View.GONE);
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("卡号");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("银行名称");
         break;
      // Websites keep the password field shown; only the name label changes, to the site name.
      case "网站":
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvAccount)).setText("账号");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvPassword)).setText("密码");
         ((TextView)this.findViewById(mima.privacy.album.R.id.tvName)).setText("网址名称");
         break;
      default:
         break;
      }

      ((QMUITopBarLayout)this.findViewById(mima.privacy.album.R.id.topBarLayout)).setTitle(this.pageTitle);
      ((QMUIAlphaTextView)this.findViewById(mima.privacy.album.R.id.btnSave)).setOnClickListener(view -> onNextClick(this, view));
      this.showBanner(this.findViewById(mima.privacy.album.R.id.bannerView), this.findViewById(R.id.bannerView2));
   }

   /**
    * The save button's post queues save to run on the main thread after onViewReady returns,
    * rather than calling it inside this callback.
    */
   @Override
   protected void onViewReady() {
      super.onViewReady();
      ((QMUIAlphaTextView)this.findViewById(mima.privacy.album.R.id.btnSave)).post(() -> save(this));
   }

   /**
    * Starts AddActivity through Anko's intent helper; a null context starts nothing.
    */
   public static final class Companion {
      /**
       * Edit mode passes both the title and the row id, and initViews and save use that id to load
       * the row.
       */
      public final void startWithId(Context context, long id, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
         }

      }

      /**
       * Add mode passes only the title, so save always builds a new row.
       */
      public final void startWithTitle(Context context, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title)});
         }

      }

      private Companion() {
      }
   }
}
