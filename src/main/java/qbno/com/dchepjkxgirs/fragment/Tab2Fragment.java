/*
 * Shows wallpapers for a chosen category in a three-column staggered grid and previews a tapped
 * one full screen. A chip tap sets category and starts a worker-thread fetch for it.
 * fetchWallpapers binds the result on the main thread only if that category is still the chosen
 * one. A grid tap asks for storage permission; its callback stores the image in doUrl and calls
 * showAd. navigateByClick, run from onLazyLoad, opens the preview and clears doUrl.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.quexin.pickmedialib.PermissionUtils;

import java.util.Arrays;
import java.util.List;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.adapter.CheckAdapter;
import qbno.com.dchepjkxgirs.adapter.StagAdapter;
import qbno.com.dchepjkxgirs.entity.DataModel;
import com.app.util.DataRepository;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.check_list)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The labels also serve as queries, because the chip listener reads the tapped label back from
     * the adapter.
     */
    private String[] categories = {"浪漫", "可爱", "游戏", "清新", "动漫"};
    private CheckAdapter checkAdapter;
    /**
     * The first load uses this value, which is not one of the chip labels.
     */
    private String category = "美女";

    @Override
    protected int getLayoutId() {
        // Same layout as Bizhi2Fragment; this class binds only the feed, the chip list and the
        // grid from it.
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);

        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkAdapter.setCheckPosition(position);
            category = checkAdapter.getItem(position);
            // category is passed in, so each load fetches the category chosen at tap time.
            startLoading(category);
        });

        rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        staggeredAdapter = new StagAdapter();
        rv.setAdapter(staggeredAdapter);
        staggeredAdapter.setOnItemClickListener((adapter, view, position) -> {
            PermissionUtils.requestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () -> {
                // doUrl is set only inside the permission callback, so navigateByClick has nothing
                // to open until that callback has run.
                doUrl = staggeredAdapter.getItem(position).content;
                showAd();
            }, "android.permission.WRITE_EXTERNAL_STORAGE");
        });

        startLoading(category);
    }


    private String doUrl;

    @Override
    protected void onLazyLoad() {
        // Posted so it runs from the main thread's queue after the current callback.
        flFeed.post(this::navigateByClick);
    }

    private void navigateByClick() {
        if (doUrl != null) {
            ImagePreview view = ImagePreview.getInstance();
            view.setContext(requireContext());
            view.setImage(doUrl);
            view.H(true);
            view.I(true);
            view.start();
        }
        // Cleared on every path, so one tap opens at most one preview.
        doUrl = null;
    }


    private void startLoading(String category) {
        new Thread(() -> fetchWallpapers(category)).start();
    }

    private List<DataModel> dataModels;
    private StagAdapter staggeredAdapter;

    private void bindWallpapers() {
        // Shows entries 60 to 149, which is 90 items, so the fetched list must hold at least 150.
        staggeredAdapter.setList(dataModels.subList(60, 150));
    }

    private void fetchWallpapers(String category) {
        List<DataModel> result = DataRepository.getDataModels(category);
        // A load for a chip that a later tap has replaced is dropped.
        activity.runOnUiThread(() -> {
            // The parameter is the query this thread fetched, and this.category is the current
            // choice. Example: tap 可爱 and then 游戏. The 可爱 result arrives while this.category is
            // 游戏, so it is dropped.
            if (category.equals(this.category)) {
                dataModels = result;
                bindWallpapers();
            }
        });
    }


}
