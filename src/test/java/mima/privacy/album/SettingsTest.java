package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import mima.privacy.album.ad.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** MainActivity showing the 我的 tab. */
    static MainActivity settings() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) m.findViewById(R.id.pager)).setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return m;
    }

    /** Clicks and runs what it posts (ButterKnife's click guard re-enables itself in a post). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the page that the setting with this text starts and returns what its web view loads. */
    static String page(String text) throws Exception {
        MainActivity m = settings();
        click(m.getWindow().getDecorView(), text);
        Activity p = follow(m);
        WebView w = p.findViewById(R.id.webView);
        assertTrue(until(() -> shadowOf(w).getLastLoadedUrl() != null));
        return shadowOf(w).getLastLoadedUrl();
    }

    /** Personalised-ads toggle (persisted, icon follows) and the ICP line. */
    @Test
    public void toggle() {
        MainActivity v = settings();
        ImageView i = v.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(i.getDrawable()).getCreatedFromResId());
        tap(i);
        assertFalse(AdSettings.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        i = settings().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(i.getDrawable()).getCreatedFromResId());
        tap(i);
        assertTrue(AdSettings.isPersonalizedEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(i.getDrawable()).getCreatedFromResId());
        TextView icp = v.findViewById(R.id.tv_provider);
        assertTrue(icp.isShown() && icp.getText().toString().contains("ICP"));
    }

    /** Privacy policy and user agreement from the server, else (error or code != 200) the bundled pages. */
    @Test
    public void policies() throws Exception {
        configServer();
        assertEquals("http://policy.example/m/privacy_policy.html", page("隐私政策"));
        assertEquals("http://policy.example/m/user_agreement.html", page("用户协议"));
        serve("500");
        assertEquals("file:///android_asset/user_agreement.html", page("用户协议"));
        serve("{\"code\":0}");
        assertEquals("file:///android_asset/privacy_policy.html", page("隐私政策"));
    }

    /** Feedback needs some text (blank is none), then reports success and closes. */
    @Test
    public void feedback() throws Exception {
        MainActivity m = settings();
        click(m.getWindow().getDecorView(), "意见反馈");
        Activity f = follow(m);
        ((EditText) f.findViewById(R.id.edit_qq)).setText("  ");
        click(f.getWindow().getDecorView(), "提交");
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.edit_des)).setText("好用");
        click(f.getWindow().getDecorView(), "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }
}
