/*
 * Gives every screen the same start-up order. onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, then calls initView, initViews and initData, and onDestroy unbinds.
 * onRestart calls onPermissionRecheck. The shared tip helper builds and shows QMUI tip dialogs,
 * and BaseFragment reuses it.
 */
package mima.privacy.album.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the screens: shows getLayoutId(), binds the views, then runs initView, initViews and
 * initData (a subclass overrides the one it needs).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both names hold this screen and are set at the start of onCreate, before any hook runs.
     */
    protected Activity activity, mActivity;
    protected Context context, mContext;
    private Unbinder unbinder;
    /**
     * Holds the dialog from the latest showLoading. hideLoading dismisses only that one.
     */
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    /**
     * Runs when the screen comes back (e.g. from the settings page where a permission was granted).
     */
    protected void onPermissionRecheck() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        context = mContext = this;
        // The layout must be set before ButterKnife.bind, because binding finds the views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The three hooks run after binding, so each one can use the bound views.
        initView();
        initViews();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onPermissionRecheck();
    }

    @Override
    protected void onDestroy() {
        // Unbinding here clears the bound view fields before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String msg) {
        loading = tip(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    protected void hideLoading() {
        // The field is null until showLoading runs, so hideLoading before that does nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void showErrorTip(View view, String msg) {
        // The fail tip shows at once, and a task posted on the given view dismisses it 1.5 seconds
        // later.
        view.postDelayed(tip(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg)::dismiss, 1500);
    }

    /**
     * Package-private so BaseFragment can build its tips. The dialog is already showing when it is
     * returned.
     */
    static QMUITipDialog tip(Context context, int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        return dialog;
    }
}
