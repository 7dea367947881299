/*
 * Binds PrivacyActivity's WebView and top bar from the inflated layout by id, and throws while
 * binding if either view is missing. No click listeners are bound here.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.universal.password.viewer.R;

public class PrivacyActivity_ViewBinding implements Unbinder {

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
