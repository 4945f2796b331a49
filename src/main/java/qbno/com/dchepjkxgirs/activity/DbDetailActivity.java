/*
 * Shows one DataModel passed in the intent under "model": its title goes in the top bar, and its
 * content field is treated as HTML. The HTML is parsed with Jsoup on a new thread. Each image is
 * made full width with automatic height, and each link loses its href. The resulting markup is
 * handed back to the UI thread through topBar.post, where the loading indicator is hidden and the
 * HTML is loaded into the web view.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdActivity;
import qbno.com.dchepjkxgirs.entity.DataModel;
import qbno.com.dchepjkxgirs.view.ProgressWebView;

public class DbDetailActivity extends AdActivity{

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerContainer)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The caller must put a DataModel under "model"; the title and content are read from it
        // without any null check.
        DataModel dataModel = (DataModel)getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);

        loadHtml(dataModel.content);
    }

    private void loadHtml(String content) {
        showLoading("加载中...");

        // Parsing and rewriting run off the UI thread. Only the final step, which touches views,
        // is posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document parse = Jsoup.parse(content);
                    Elements elements = parse.getElementsByTag("img");
                    for (Element element :
                            elements) {
                        // Removing the inline style keeps any CSS width or height in it from
                        // overriding the width and height attributes set next.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements linkList = parse.getElementsByTag("a");
                    for (Element element :
                            linkList) {
                        // Without href, links keep their text but cannot be followed inside the
                        // web view.
                        element.removeAttr("href");
                    }
                    String html = parse.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, the markup is loaded as a string rather than
                            // from a page address.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }
}
