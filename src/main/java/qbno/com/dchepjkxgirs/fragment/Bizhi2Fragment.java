/*
 * Shows a category-filtered wallpaper grid with a keyword search box, and loads the wallpapers off
 * the main thread. Tapping a category chip sets the query in category and starts a background
 * fetch. The result is bound on the main thread only if that query is still the chosen one.
 * Tapping a wallpaper stores its address in url, and tapping search sets action to 1; both then
 * call showAd. onRetu, run from onLazyLoad, acts on whichever request is stored and then clears
 * it.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.quexin.pickmedialib.PermissionUtils;

import java.util.Arrays;
import java.util.List;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.activity.SearchActivity;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.adapter.CheckAdapter;
import qbno.com.dchepjkxgirs.adapter.TypesAdapter;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;
import qbno.com.dchepjkxgirs.entity.DataModel;
import com.app.util.DataRepository;

public class Bizhi2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.check_list)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    /**
     * Chip labels only; the query each position sends comes from the switch in the chip listener.
     */
    private String[] categories = {"动漫", "青春", "可爱", "科幻", "其他"};
    private CheckAdapter checkAdapter;
    /**
     * Starts on the query for chip 0, which initViews loads before any tap.
     */
    private String category = "动漫";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        // An empty box only shows a toast and leaves action as it was, so onRetu opens no search
        // for it.
        qibSearch.setOnClickListener(view -> {
            searchKeyword = search.getText().toString();
            QMUIKeyboardHelper.hideKeyboard(search);
            if (TextUtils.isEmpty(searchKeyword)) {
                showToast("未输入关键词");
                return;
            } else {
                action = 1;
                showAd();
            }
        });

        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkAdapter.setCheckPosition(position);
            // The query for each chip is set here rather than read from categories, so editing a
            // label does not change what loads.
            switch (position) {
                case 0:
                    category = "动漫";
                    break;
                case 1:
                    category = "游戏";
                    break;
                case 2:
                    category = "卡通";
                    break;
                case 3:
                    category = "科幻";
                    break;
                case 4:
                    category = "风景";
                    break;
            }
            startLoading();
        });

        // Three columns, spaced 18dp and 20dp, converted to pixels for this screen.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 18), QMUIDisplayHelper.dp2px(context, 20)));
        typesAdapter = new TypesAdapter();
        rv.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The image address is kept in url until onRetu opens it.
            url = typesAdapter.getItem(position).content;
            showAd();
        });

        // Loads the starting category so the grid is filled before the first chip tap.
        startLoading();
    }

    private String searchKeyword;
    /**
     * Set by a grid tap and checked first in onRetu, so a stored image is opened ahead of a
     * pending search.
     */
    private String url;
    // 1 = a search is waiting to be opened
    private int action = -1;

    @Override
    protected void onLazyLoad() {
        // Posting defers onRetu to the main thread's queue instead of running it inside this
        // callback.
        flFeed.post(this::onRetu);
    }

    private void onRetu() {
        if (url != null) {
            // Copied to a local because url is cleared before the permission callback runs.
            String image = url;
            // Cleared before asking, so a refused image does not stand in the way of a search.
            url = null;
            PermissionUtils.requestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () -> {
                ImagePreview view = ImagePreview.getInstance();
                view.setContext(activity);
                view.setImage(image);
                view.H(true);
                view.I(true);
                view.start();
            }, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (action == 1) {
            // The box is read again here, so the text present now is what gets searched; if it has
            // since been emptied, only a toast is shown.
            searchKeyword = search.getText().toString();
            if (TextUtils.isEmpty(searchKeyword)) {
                showToast("未输入关键词");
            } else {
                SearchActivity.start(context, searchKeyword, 1);
            }
            QMUIKeyboardHelper.hideKeyboard(search);
        }
        // Reset on every path, so a search request is acted on at most once.
        action = -1;
    }

    private void startLoading() {
        // Starts a new thread on each call; when loads overlap, the check in fetchWallpapers
        // decides which result is shown.
        new Thread(this::fetchWallpapers).start();
    }

    private List<DataModel> dataModels;
    private TypesAdapter typesAdapter;

    private void bindWallpapers() {
        // Shows entries 3 to 59, which is 57 items, so the fetched list must hold at least 60.
        typesAdapter.setList(dataModels.subList(3, 60));
    }

    private void fetchWallpapers() {
        // Runs on the worker thread; dataModels reaches the main thread only through runOnUiThread,
        // and only while its query is still the chosen one.
        String query = category;
        List<DataModel> result = DataRepository.getDataModels(query);
        activity.runOnUiThread(() -> {
            // Example: chip 1 and then chip 4 are tapped quickly. When the 游戏 result arrives,
            // category is already 风景, so that result is dropped and only the 风景 result is shown.
            if (query.equals(category)) {
                dataModels = result;
                bindWallpapers();
            }
        });
    }

}
