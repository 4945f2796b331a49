/*
 * Lists poems from DataRepository and routes three shortcut buttons and list taps to other
 * screens. A tap records its target, either the clicked view's id in action or the picked article,
 * and then calls showAd. onRetu, run from onLazyLoad, starts the matching activity and clears both
 * fields. The list is loaded on a worker thread and handed to the adapter on the main thread.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.activity.CopyActivity;
import qbno.com.dchepjkxgirs.activity.HanToPinyinActivity;
import qbno.com.dchepjkxgirs.activity.WriteTypeActivity;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.adapter.ArticleAdapter;
import qbno.com.dchepjkxgirs.entity.WordModel;
import com.app.util.DataRepository;
import com.app.util.MiscUtils;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the id of a clicked shortcut view, or -1 when no shortcut is pending.
     */
    private int action = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            pickedArticle = adapter.getItem(position);
            showAd();
        });
        // Posted so the load starts after initViews has returned.
        flFeed.post(this::startLoading);
    }


    private WordModel pickedArticle;
    private ArticleAdapter adapter;

    @Override
    protected void onLazyLoad() {
        flFeed.post(this::onRetu);
    }

    private void onRetu() {
        // A pending shortcut takes priority over a picked article; both are cleared below on every
        // path.
        if (action != -1) {
            if (action == R.id.qib1) {
                Intent intent = new Intent(getContext(), WriteTypeActivity.class);
                // Passes the random entry drawn in onResume, not an item from the list.
                intent.putExtra("type", wordModel);
                startActivity(intent);
            } else if (action == R.id.qib2) {
                startActivity(new Intent(context, HanToPinyinActivity.class));
            } else if (action == R.id.qib3) {
                startActivity(new Intent(context, CopyActivity.class));
            }
        } else if (pickedArticle != null) {
            Intent intent = new Intent(getContext(), WriteTypeActivity.class);
            intent.putExtra("type", pickedArticle);
            startActivity(intent);
        }
        pickedArticle = null;
        action = -1;
    }


    /**
     * No ids are given here; HomeFragment_ViewBinding attaches this method to qib1, qib2 and qib3.
     */
    @OnClick
    public void onClick(View view) {
        action = view.getId();
        showAd();
    }

    private List<WordModel> wordModels;

    private void bindPoems() {
        adapter.setList(wordModels);
    }

    private void fetchPoems() {
        // Takes entries 150 to 299, which is 150 items, so the repository must return at least
        // 300. The field is assigned before the post, so bindPoems sees the new list.
        wordModels = DataRepository.getWordModels().subList(150, 300);
        activity.runOnUiThread(this::bindPoems);
    }

    private void startLoading() {
        new Thread(this::fetchPoems).start();
    }


    // Random entry opened by the first shortcut button
    private WordModel wordModel;

    @Override
    public void onResume() {
        super.onResume();
        // Drawn again each time the fragment resumes, using the index MiscUtils.randomInt returns
        // for 200 and 500, so the list must be long enough for that index.
        wordModel = DataRepository.getWordModels().get(MiscUtils.randomInt(200, 500));
    }


}
