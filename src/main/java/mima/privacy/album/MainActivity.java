/*
 * Main screen that puts four fragments into a pager the user cannot swipe, linked to a bottom tab
 * bar, and shows a banner ad as AdConfig allows. The three views are bound from the layout that
 * getLayoutId returns. initData does setup in a fixed order: fragments and pager, then tabs, then
 * banner. On a first launch it also seeds the SmxcModel table with six album rows that have empty
 * passwords.
 */
package mima.privacy.album;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.ad.AdConfig;
import mima.privacy.album.ad.AdManager;
import mima.privacy.album.base.BaseFragment;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.fragment.HomeFrament;
import mima.privacy.album.fragment.SettingFragment;
import mima.privacy.album.fragment.Tab2Frament;
import mima.privacy.album.fragment.Tab3Frament;

import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

public class MainActivity extends AdActivity {

	/**
	 * Filled by MainActivity_ViewBinding from activity_main and null until that binding runs.
	 */
	@BindView(R.id.pager)
	QMUIViewPager viewPager;
	@BindView(R.id.tabs)
	QMUITabSegment tabSegment;
	@BindView(R.id.bannerView)
	FrameLayout bannerView;

	/**
	 * Position in this list is position in the pager, and it must match the order the tabs are
	 * added in initTabs.
	 */
	private ArrayList<BaseFragment> fragments;
	private Map<Integer, String> mOffsetTagMap = new HashMap<>();
	
	/**
	 * Serves a fixed, already-built list, so getItem hands back the same instance for a position
	 * rather than building a new fragment each time.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {
		
		private List<BaseFragment> fragments;
		
		public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}
		
		@Override
		public int getCount() {
			return fragments.size();
		}
		
		@NonNull
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
		
	}
	
	private void initFragments() {
		fragments = new ArrayList<>();
		fragments.add(new HomeFrament());
		fragments.add(new Tab2Frament());
		fragments.add(new Tab3Frament());
		fragments.add(new SettingFragment());
		
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		// With swiping off, pages change only through the tab bar.
		viewPager.setSwipeable(false);
		// Links tab selection to pager position; the tabs themselves are added afterwards in
		// initTabs, so initFragments must run first.
		tabSegment.setupWithViewPager(viewPager, false);
	}
	
	private void initTabs() {
		// One builder makes all four tabs, so the style set here (bold text, 10sp normal and
		// selected size, no icon scaling or tinting) carries over, and each tab only swaps its
		// drawables and text before build.
		QMUITabBuilder builder = tabSegment.tabBuilder();
		builder.setTypeface(null, Typeface.DEFAULT_BOLD);
		builder.setSelectedIconScale(1.0f);
		builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
		builder.setDynamicChangeIconColor(false);
		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
		builder.setText("首页");
		builder.setDynamicChangeIconColor(false);
		builder.skinChangeWithTintColor(false);
		QMUITab tab1 = builder.build(this);
		
		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
		builder.setText("创建密码");
		builder.setDynamicChangeIconColor(false);
		builder.skinChangeWithTintColor(false);
		QMUITab tab2 = builder.build(this);
		
		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
		builder.setText("私人空间");
		builder.setDynamicChangeIconColor(false);
		builder.skinChangeWithTintColor(false);
		QMUITab tab3 = builder.build(this);
		
		builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
		builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
		builder.setText("我的");
		builder.setDynamicChangeIconColor(false);
		builder.skinChangeWithTintColor(false);
		QMUITab tab4 = builder.build(this);
		
		// Added in the same order as the fragments, so tab index i shows page i; notifyDataChanged
		// makes the segment redraw with them.
		tabSegment.addTab(tab1);
		tabSegment.addTab(tab2);
		tabSegment.addTab(tab3);
		tabSegment.addTab(tab4);
		tabSegment.notifyDataChanged();
	}

	/**
	 * Returns early when ads are disabled. For adType 2 it attaches the AdManager singleton to
	 * this activity and disables it before showBanner fills bannerView.
	 */
	private void initBanner(){
		if(AdConfig.adDisabled){
			return;
		}
		if(AdConfig.adType==2){
			AdManager manager = AdManager.getInstance();
			manager.attach(this);
			manager.setEnabled(false);
		}
		showBanner(bannerView);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}
	
	@Override
    protected void initData() {
		// Applies the fade animations as this activity's transition.
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		initFragments();
		initTabs();
		initBanner();

        // Seeds only when the table is empty, so this runs on a fresh database and later launches
        // skip it. Four of the six rows get the same name, so names cannot tell those rows apart.
        if(LitePal.count(SmxcModel.class)==0){
            SmxcModel model = new SmxcModel();
            model.setName("常用相册");
            model.setPass("");
            model.save();

            SmxcModel model1 = new SmxcModel();
            model1.setName("备用相册");
            model1.setPass("");
            model1.save();

            SmxcModel model2 = new SmxcModel();
            model2.setName("相册1");
            model2.setPass("");
            model2.save();

            SmxcModel model3 = new SmxcModel();
            model3.setName("相册1");
            model3.setPass("");
            model3.save();

            SmxcModel model4 = new SmxcModel();
            model4.setName("相册1");
            model4.setPass("");
            model4.save();

            SmxcModel model5 = new SmxcModel();
            model5.setName("相册1");
            model5.setPass("");
            model5.save();
        }
	}

}
