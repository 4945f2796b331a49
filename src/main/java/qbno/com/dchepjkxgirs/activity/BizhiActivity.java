/*
 * Shows a grid of wallpapers for one category chosen by the int extra type. setupViews builds the
 * grid and posts loadItems. loadItems sets the title, fetches and slices the list on the UI
 * thread, then binds it 500 ms later. Tapping an item requests storage permission with a callback
 * that opens that item's image in ImagePreview.
 */
package qbno.com.dchepjkxgirs.activity;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import com.app.util.DataRepository;
import qbno.com.dchepjkxgirs.ad.AdActivity;
import qbno.com.dchepjkxgirs.adapter.TypesAdapter;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;
import qbno.com.dchepjkxgirs.entity.DataModel;

public class BizhiActivity extends AdActivity {

    private int category;// 0 女生，1 女生壁纸，2 风景，3 星空，4 动漫
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TypesAdapter typesAdapter;
    /**
     * Starts empty, so a type outside 0 to 4 binds an empty grid and leaves the title unset.
     */
    private List<DataModel> items = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    private void saveItem(int position) {
        ImagePreview browser = ImagePreview.getInstance();
        browser.setContext(activity);
        browser.setImage(typesAdapter.getItem(position).img);
        browser.H(true);
        browser.I(true);
        browser.start();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is captured at the tap and read from the adapter only when the permission
        // callback runs.
        PermissionUtils.requestPermissions(getSupportFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () ->
                saveItem(position), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void refreshAdapter() {
        // setList replaces the adapter's whole contents with items.
        typesAdapter.setList(items);
    }

    /* 加载列表 */
    private void loadItems() {
        // Each case needs enough results for its slice, e.g. 星空 takes indices 30 to 100, which is
        // 71 items, so the lookup must return at least 101 or subList throws
        // IndexOutOfBoundsException. Each slice is a view backed by the returned list.
        switch (category) {
            case 0:
                topBar.setTitle("女生");
                items = DataRepository.getDataModels("美女").subList(10, 80);
                break;
            case 1:
                topBar.setTitle("女生壁纸");
                items = DataRepository.getDataModels("女").subList(30, 80);
                break;
            case 2:
                topBar.setTitle("风景壁纸");
                items = DataRepository.getDataModels("风景").subList(30, 80);
                break;
            case 3:
                topBar.setTitle("星空壁纸");
                items = DataRepository.getDataModels("星空").subList(30, 101);
                break;
            case 4:
                topBar.setTitle("动漫壁纸");
                items = DataRepository.getDataModels("动漫").subList(30, 80);
                break;
        }
        // Binding waits 500 ms after the list is sliced; items is read when the delayed task runs.
        topBar.postDelayed(() -> {
            refreshAdapter();
        }, 500);
    }

    private void scheduleLoad() {
        // Posted so loading runs on the UI thread after setupViews returns.
        topBar.post(this::loadItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    @Override
    protected void setupViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        getIntent().getStringExtra("title");
        // Defaults to -1 when the extra is absent, which matches no case in loadItems.
        category = getIntent().getIntExtra("type", -1);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));
        typesAdapter = new TypesAdapter();
        rv.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener(this::onItemClick);
        scheduleLoad();
    }

}
