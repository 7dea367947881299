/*
 * Looks up PwdActivity's top bar, password view and banner container by id and assigns them to the
 * activity's fields. A missing view, or one of the wrong type, throws while binding. The password
 * view's callbacks are attached later in PwdActivity.initView.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mima.privacy.album.view.pwd.PasswordNumberView;

import wifi.universal.password.viewer.R;

public class PwdActivity_ViewBinding implements Unbinder {

  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.passwordNumber = Utils.findRequiredViewAsType(source, R.id.password_number, "field 'passwordNumber'", PasswordNumberView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
