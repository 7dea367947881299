/*
 * Loads an article page, keeps only its main content and shows it in a web view. initView reads
 * the ArticleModel extra and passes its url to loadArticle, which downloads and edits the page
 * with Jsoup on a new thread and posts the result, or an error tip, back through the top bar's
 * handler so the views are touched on the UI thread.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.entity.ArticleModel;
import mima.privacy.album.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wifi.universal.password.viewer.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        // The close control sits on the right side of the bar and simply finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Expects a serializable ArticleModel under the key model.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);

    }

    private void loadArticle(String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The network fetch runs off the UI thread.
                    Document doc = Jsoup.connect(url).get();
                    Elements eles = doc.getElementsByClass("single-content");

                    // Image sizes are fitted to the page width and links lose their targets before
                    // the content is extracted; the edits are made on the same document, so they
                    // appear in the HTML taken from single-content.
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = doc.getElementsByTag("a");
                    for (Element a : as) {
                        a.removeAttr("href");
                    }
                    // Elements with class reply-read are removed from the document so they do not
                    // appear in the extracted content.
                    Elements reply_reads = doc.getElementsByClass("reply-read");
                    if (reply_reads != null) {
                        reply_reads.remove();
                    }
                    // html() joins the inner HTML of every single-content element; if the page has
                    // none, the web view gets no content.
                    String html = eles.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    // Only an IOException from the fetch lands here; the loading indicator is
                    // cleared and an error tip is shown on the UI thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
