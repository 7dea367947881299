/*
 * Smoke-checks three screens: AboutActivity's version text, ArticleDetailActivity's fetched and
 * filtered article, and SimplePlayer's video playback. to builds an explicit intent on the
 * Robolectric application. video searches the view tree depth-first for the first VideoView.
 */
package mima.privacy.album;

import static mima.privacy.album.Support.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import mima.privacy.album.activity.AboutActivity;
import mima.privacy.album.activity.ArticleDetailActivity;
import mima.privacy.album.activity.SimplePlayer;
import mima.privacy.album.entity.ArticleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import wifi.universal.password.viewer.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static Intent to(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    static VideoView video(View v) {
        // The loop condition tests for ViewGroup on every pass, so a leaf view skips the loop and
        // returns null.
        if (v instanceof VideoView p) return p;
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            VideoView p = video(g.getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** AboutActivity shows the version. */
    @Test
    public void about() throws Exception {
        // find matches the whole text, so the label must read exactly "V5.2".
        assertNotNull(find(open(to(AboutActivity.class)).getWindow().getDecorView(), "V5.2"));
    }

    /** ArticleDetailActivity shows the page's article body without links; a failed fetch shows an error tip. */
    @Test
    public void article() throws Exception {
        // Text outside the single-content div, a link and an img with an inline style test the
        // filtering: only the div body is kept, href and style are removed, link text stays and
        // the image gets width="100%".
        serve("<html><body><p>head</p><div class=\"single-content\"><p>正文</p><a href=\"http://x.example/\">链接</a>"
                + "<img style=\"width:9px\" src=\"a.png\"></div></body></html>");
        // The article's URL host does not matter, because the request goes through the proxy to
        // the local server.
        Intent i = to(ArticleDetailActivity.class).putExtra("model", new ArticleModel("t", "", "http://news.example/a.html"));
        WebView w = open(i).findViewById(R.id.webView);
        assertTrue(until(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null));
        String html = shadowOf(w).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("正文") && html.contains("链接") && html.contains("width=\"100%\""));
        assertFalse(html, html.contains("href") || html.contains("style") || html.contains("head"));
        // With HTTP 500 the screen stays open and shows a dialog with the 加载失败，请重试！ tip.
        serve("500");
        Activity a = open(i);
        assertTrue(until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && find(d.getWindow().getDecorView(), "加载失败，请重试！") != null;
        }));
        assertFalse(a.isFinishing());
    }

    /** SimplePlayer shows the title and starts playing the raw video. */
    @Test
    public void player() throws Exception {
        // rawId gives the raw video by name, and the title extra is shown on the screen.
        Activity a = open(to(SimplePlayer.class).putExtra("title", "教程").putExtra("rawId", "demo"));
        assertNotNull(find(a.getWindow().getDecorView(), "教程"));
        ShadowVideoView v = shadowOf(video(a.getWindow().getDecorView()));
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
    }
}
