/*
 * Connects AlbumActivity's annotated fields and its add-button click to views in the inflated
 * layout. Each required lookup by id fails with an error naming the field or method if the view is
 * missing or of another type.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.universal.password.viewer.R;

public class AlbumActivity_ViewBinding implements Unbinder {

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // Only the qib_add view is wired; its clicks are debounced and then call onViewClick, which
    // checks the same id.
    Utils.findRequiredView(source, R.id.qib_add, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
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
