/*
 * Drives the app's launch under Robolectric, from StartActivity's consent dialog through
 * LauncherActivity's config request to MainActivity. Config answers come from a local HTTP server
 * that Support installs as the JVM proxy, so every request reaches it. AdConfig and AdActivity
 * keep their state in static fields that survive between tests, so each test first sets the fields
 * it asserts. The launch helper serves the given bodies, waits until ads are closed, and checks
 * that MainActivity comes next.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import mima.privacy.album.activity.LauncherActivity;
import mima.privacy.album.activity.StartActivity;
import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.ad.AdConfig;
import mima.privacy.album.entity.SmxcModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static StartActivity start() {
        // Names the package and class explicitly so the launcher intent resolves; setup() takes
        // the activity through create, start and resume.
        return Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("wifi.universal.password.viewer", StartActivity.class.getName())).setup().get();
    }

    /** Runs LauncherActivity against the bodies; true if ads were closed before it started MainActivity. */
    static boolean launch(String... bodies) throws Exception {
        // serve also clears requests, so the request counts in retries cover only this launch.
        serve(bodies);
        // Reset first, or until would pass at once on a value left by an earlier launch.
        AdConfig.adClosed = false;
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(until(() -> AdConfig.adClosed));
        // peek leaves the intent queued for next() below; null here means nothing had started yet
        // when ads closed.
        boolean early = shadowOf(a).peekNextStartedActivity() == null;
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        return early;
    }

    /** Consent dialog, config from the server, MainActivity with four tabs and six albums seeded once. */
    @Test
    public void launch() throws Exception {
        // Seed values the server config must replace, so the asserts on adMode, adInterval,
        // adClosed and showSplash show the config was applied.
        configServer();
        AdConfig.adMode = 0;
        AdConfig.adClosed = AdConfig.showSplash = false;
        AdActivity.adInterval = 1;
        Activity a = start();
        // Refusing consent finishes the activity and starts nothing.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        a = start();
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "同意");
        // Two hops, StartActivity to LauncherActivity to MainActivity.
        MainActivity m = follow(follow(a));
        assertEquals(1, AdConfig.adMode);
        assertEquals(180000, AdActivity.adInterval);
        assertTrue(AdConfig.adClosed && AdConfig.showSplash);
        QMUITabSegment tabs = m.findViewById(R.id.tabs);
        String t = "";
        // Each tab label is followed by one space, which is why the expected string ends with a
        // space.
        for (int i = 0; i < tabs.getTabCount(); i++) t += tabs.getTab(i).getText() + " ";
        assertEquals("首页 创建密码 私人空间 我的 ", t);
        assertEquals(6, LitePal.count(SmxcModel.class));
        // A second MainActivity keeps the count at 6, so the albums are seeded only once.
        open(new Intent(m, MainActivity.class));
        assertEquals(6, LitePal.count(SmxcModel.class));
        a = start();
        // No new dialog appears on this third start; consent is remembered and the launch goes
        // straight to LauncherActivity.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** LauncherActivity's config rules: closeAd, adMode, adDelay, zol/splash, code != 200. */
    @Test
    public void rules() throws Exception {
        AdActivity.adInterval = 1;
        AdConfig.showSplash = false;
        // adMode "9" with vacation 4 leaves the mode at 4, and an adDelay of "x" leaves the
        // interval at 1; ads were not closed before MainActivity started.
        assertFalse(launch("{\"code\":200,\"vacation\":4,\"obj\":{\"adMode\":\"9\",\"adDelay\":\"x\"}}"));
        assertEquals(4, AdConfig.adMode);
        assertEquals(1, AdActivity.adInterval);
        assertTrue(AdConfig.showSplash);
        // closeAd 1 makes launch return true, and huawei "5.2" with zol "1" turns the splash off.
        assertTrue(launch("{\"code\":200,\"closeAd\":1,\"obj\":{\"huawei\":\"5.2\",\"zol\":\"1\",\"adMode\":\"2\"}}"));
        assertEquals(2, AdConfig.adMode);
        assertFalse(AdConfig.showSplash);
        // With huawei "5.1" and the same zol, the splash stays on.
        launch("{\"code\":200,\"obj\":{\"huawei\":\"5.1\",\"zol\":\"1\"}}");
        assertTrue(AdConfig.showSplash);
        // A body with code 500 applies nothing: adMode goes back to 0 and the adDelay of 7 is
        // ignored.
        assertTrue(launch("{\"code\":500,\"closeAd\":1,\"vacation\":3,\"obj\":{\"adMode\":\"5\",\"adDelay\":\"7\"}}"));
        assertEquals(0, AdConfig.adMode);
        assertEquals(1, AdActivity.adInterval);
    }

    /** Failed config requests are retried: three in all, then MainActivity; a retry that succeeds applies. */
    @Test
    public void retries() throws Exception {
        // The last answer repeats, so all three tries get HTTP 500.
        launch("500");
        assertEquals(3, requests.size());
        AdConfig.adMode = 0;
        // The first try fails and the second succeeds, so only two requests are made and adMode 2
        // is applied.
        launch("500", "{\"code\":200,\"obj\":{\"adMode\":\"2\"}}");
        assertEquals(2, requests.size());
        assertEquals(2, AdConfig.adMode);
    }
}
