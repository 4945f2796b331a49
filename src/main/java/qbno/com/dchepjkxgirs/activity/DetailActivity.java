/*
 * Shows an ArticleModel passed in the intent under "model": its title goes in the top bar, and the
 * text read from its filePath through MiscUtils.readAssetText is treated as HTML. On a new thread,
 * Jsoup makes each image full width with automatic height, removes each link's href and removes
 * every element with class "reply-read". The rewritten HTML is posted to the UI thread and loaded
 * into the web view. If any step of the parsing and rewriting throws, the UI thread instead hides
 * the loading indicator and shows an error tip.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdActivity;
import qbno.com.dchepjkxgirs.entity.ArticleModel;
import com.app.util.MiscUtils;
import qbno.com.dchepjkxgirs.view.ProgressWebView;

public class DetailActivity extends AdActivity{

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The caller must supply an ArticleModel under "model"; its title and filePath are used
        // without a null check.
        ArticleModel model = (ArticleModel)getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        // The asset text is read on the UI thread, before loadHtml starts its worker thread.
        String content = MiscUtils.readAssetText(model.filePath);
        loadHtml(content);
    }

    private void loadHtml(String content) {
        showLoading("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document parse = Jsoup.parse(content);
                    Elements elements = parse.getElementsByTag("img");
                    for (Element element :
                            elements) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements linkList = parse.getElementsByTag("a");
                    for (Element element :
                            linkList) {
                        element.removeAttr("href");
                    }

                    // Jsoup's Elements.remove() detaches every matched element from the document,
                    // so these blocks do not appear in the markup built next. When nothing
                    // matches, the list is empty and the call has no effect.
                    Elements removeList = parse.getElementsByClass("reply-read");
                    if(null != removeList) {
                        removeList.remove();
                    }

                    // The HTML is serialized after all three rewrites, so the web view receives
                    // the images, links and removed blocks in their changed state.
                    String html = parse.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the parsing and rewriting above lands here. The recovery
                    // is posted because hideLoading and showErrorTip touch views and must run on
                    // the UI thread.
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

    private void onBackClick(View v) {
        finish();
    }
}
