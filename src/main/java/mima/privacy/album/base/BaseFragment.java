/*
 * Inflates getLayoutId without attaching it to the container and binds ButterKnife to that view.
 * Once the view exists, it runs initViews and then initData, and onDestroyView unbinds. The
 * activity field is set in onCreateView, before either hook runs.
 */
package mima.privacy.album.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the tabs: inflates getLayoutId(), binds the views, then runs initViews and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here so initViews and initData, which run later in onViewCreated, can use it.
        activity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks run after the view from onCreateView exists, so getView is usable in them.
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void showTip(View view, String msg) {
        // Shows an info tip through BaseActivity.tip, and a task posted on the view dismisses it
        // 1.5 seconds later.
        view.postDelayed(BaseActivity.tip(activity, QMUITipDialog.Builder.ICON_TYPE_INFO, msg)::dismiss, 1500);
    }
}
