/*
 * Binds PictureDetailsActivity's views once its layout is inflated. Each required view is looked
 * up by id in source and stored in one of the activity's fields. Clicks on both the open button
 * and the delete view go to the activity's one onViewClick handler. Because the findRequired
 * lookups are used, a layout that lacks any of these ids throws while binding instead of leaving a
 * null field.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.shinichi.library.view.photoview.PhotoView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.universal.password.viewer.R;

public class PictureDetailsActivity_ViewBinding implements Unbinder {

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    // The view is looked up once as a plain View, so the same object serves both the cast field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.qib_open, "field 'openDetails' and method 'onViewClick'");
    target.openDetails = Utils.castView(view, R.id.qib_open, "field 'openDetails'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener ignores a second click that lands before the first has been
    // posted. onViewClick must branch on v's id, since both views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'detailsLayout'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // qtv_del is not kept in a field; only its click is bound, reusing the view variable.
    view = Utils.findRequiredView(source, R.id.qtv_del, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
