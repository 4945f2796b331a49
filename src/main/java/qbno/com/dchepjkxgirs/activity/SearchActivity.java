/*
 * Shows image search results for a keyword in a three-column grid. The search runs on a plain
 * background thread through DataRepository.getDataModels, and the adapter gets the list on the
 * main thread. An unreachable search leaves the grid empty. Tapping a cell opens ImagePreview with
 * that result's content field.
 */
package qbno.com.dchepjkxgirs.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.app.util.DataRepository;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.adapter.TypesAdapter;
import qbno.com.dchepjkxgirs.base.BaseActivity;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;
import qbno.com.dchepjkxgirs.entity.DataModel;

/**
 * Image results for the keyword in "paramsContent"; a tap previews the image.
 */
public class SearchActivity extends BaseActivity {

    private TypesAdapter adapter;

    public static void start(Context context, String word, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("paramsContent", word);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupViews() {
        String word = getIntent().getStringExtra("paramsContent");
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(word);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        // context and activity come from BaseActivity.onCreate, which sets them before it calls
        // setupViews.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Uses 10 dp gaps in both directions, converted to pixels for this screen's density. The
        // span count must match the layout manager's 3 so that each cell's column is computed
        // correctly.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new TypesAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(activity);
            // getItem reads the adapter's current list, so taps can resolve only after the results
            // have been set.
            preview.setImage(adapter.getItem(position).content);
            preview.start();
        });
        new Thread(() -> {
            List<DataModel> results = DataRepository.getDataModels(word);
            // Replaces the adapter's list on the main thread; an empty result simply leaves the
            // grid blank.
            runOnUiThread(() -> adapter.setList(results));
        }).start();
    }
}
