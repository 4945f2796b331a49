/*
 * Shows a searchable grid of wallpapers grouped by category chips, with a feed ad above it. Each
 * chip tap changes the category query and reloads on a background thread. The results are bound on
 * the UI thread only if that query is still current. Item taps and searches are not carried out at
 * once: each stores a pending request and calls showAd, and onResumed later posts
 * handlePendingAction to run whatever is pending.
 */
package qbno.com.dchepjkxgirs.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PermissionUtils;

import java.util.Arrays;
import java.util.List;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import com.app.util.DataRepository;
import qbno.com.dchepjkxgirs.ad.AdActivity;
import qbno.com.dchepjkxgirs.adapter.CheckAdapter;
import qbno.com.dchepjkxgirs.adapter.TypesAdapter;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;
import qbno.com.dchepjkxgirs.entity.DataModel;

public class Bizhi2Activity extends AdActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.check_list)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * These are chip labels only; the query for each position is set in onCategoryClick and can
     * differ from the label, e.g. position 0 queries 女明星.
     */
    private String[] categories = new String[]{"女生", "风景", "动漫", "星空", "其他"};
    private CheckAdapter checkAdapter;
    private TypesAdapter typesAdapter;
    /**
     * Query used for the first load in setupViews, before any chip is tapped.
     */
    private String category = "美女";
    private List<DataModel> dataModels;

    /**
     * Set by an item tap and consumed by handlePendingAction; it takes precedence over a pending
     * search.
     */
    private String pendingImageUrl;
    private int pendingAction = -1;// 1：搜索关键词
    private String searchKeyword;

    private void startLoading() {
        new Thread(() -> fetchWallpapers()).start();
    }

    private void bindWallpapers() {
        // Shows items 60 through 149, at most 90 wallpapers; dataModels must hold at least 150
        // entries or subList throws IndexOutOfBoundsException. The result is a view backed by
        // dataModels.
        typesAdapter.setList(dataModels.subList(60, 150));
    }

    private void fetchWallpapers() {
        // Captured before the lookup so the UI-thread check compares it with whatever category is
        // current when the result arrives; e.g. tapping 风景 then 动漫 quickly keeps only the 动漫
        // result, whichever finishes first.
        String query = category;
        List<DataModel> result = DataRepository.getDataModels(query);
        // Adapter updates must run on the UI thread, so binding is posted back; a load for a
        // query that a later chip has replaced is dropped.
        activity.runOnUiThread(() -> {
            if (query.equals(category)) {
                dataModels = result;
                bindWallpapers();
            }
        });
    }

    private void saveWallpaper(String url) {
        // Uses the shared ImagePreview instance, so its context and image are set again on every
        // call before start.
        ImagePreview browser = ImagePreview.getInstance();
        browser.setContext(activity);
        browser.setImage(url);
        browser.H(true);
        browser.I(true);
        browser.start();
    }

    private void handlePendingAction() {
        if (pendingImageUrl != null) {
            String url = pendingImageUrl;
            // Cleared before asking: a refusal resumes the screen, and onResumed must not ask again.
            pendingImageUrl = null;
            PermissionUtils.requestPermissions(getSupportFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () -> saveWallpaper(url), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (pendingAction == 1) {
            // Reads the box again instead of using searchKeyword, so the text present at resume
            // time is what gets searched.
            String word = search.getText().toString();
            if (TextUtils.isEmpty(word)) {
                showToast("未输入关键词");
            } else {
                SearchActivity.start(context, word, 1);
            }
            QMUIKeyboardHelper.hideKeyboard(search);
        }
        // Reset on every path, so when an image and a search were both pending, the search is
        // dropped and a later resume does nothing.
        pendingAction = -1;
    }

    private void onBackClick(View ignore) {
        finish();
    }

    private void onSearchClick(View v) {
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // An empty keyword shows a toast and skips the ad; only a non-empty one is queued.
        if (TextUtils.isEmpty(searchKeyword)) showToast("未输入关键词");
        else {
            pendingAction = 1;
            showAd();
        }
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        checkAdapter.setCheckPosition(position);
        // A position outside 0 to 4 leaves category unchanged, so the reload repeats the current
        // query.
        switch (position) {
            case 0:
                category = "女明星";
                break;
            case 1:
                category = "风景";
                break;
            case 2:
                category = "动漫";
                break;
            case 3:
                category = "星空";
                break;
            case 4:
                category = "可爱";
                break;
        }
        startLoading();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingImageUrl = typesAdapter.getItem(position).content;
        // The tapped item's content field is the url later passed to ImagePreview.
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void setupViews() {
        loadFeedAd(flFeed);
        topBar.setTitle("键盘壁纸").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        qibSearch.setOnClickListener(this::onSearchClick);
        // 分类
        checkList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this::onCategoryClick);
        // 壁纸
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));
        typesAdapter = new TypesAdapter();
        rv.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener(this::onItemClick);
        startLoading();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Posted so the pending request runs after the resume pass finishes rather than inside it.
        flFeed.post(this::handlePendingAction);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields through Bizhi2Activity_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

}
