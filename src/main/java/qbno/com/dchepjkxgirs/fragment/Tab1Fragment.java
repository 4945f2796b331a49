/*
 * Shows a two-column grid of drawable images and a button, each of which leads to
 * DrawImageActivity after a storage permission request. A tap stores its choice in action, 1 for
 * the button and 2 for a grid item, whose address goes in doUrl, and then calls showAd. onRetu,
 * run from onLazyLoad, makes the request, opens the chosen image from its callback, and clears
 * action.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.PermissionUtils;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.activity.DrawImageActivity;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.adapter.DrawAdapter;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;
import qbno.com.dchepjkxgirs.entity.IconModel;

public class Tab1Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib1)
    ImageView qib1;

    private int action = -1;
    private DrawAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns, spaced 17dp and 20dp, converted to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 17), QMUIDisplayHelper.dp2px(context, 20)));
        adapter = new DrawAdapter(IconModel.getData10());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            doUrl = adapter.getItem(position);
            action = 2;
            showAd();
        });

        qib1.setOnClickListener(view -> {
            action = 1;
            showAd();
        });

    }


    /**
     * Set only by grid taps; the button path opens a fixed image instead.
     */
    private String doUrl;

    @Override
    protected void onLazyLoad() {
        flFeed.post(this::onRetu);
    }

    private void onRetu() {
        if (action != -1) {
            if (action == 1) {
                // The activity is started from the callback passed here, not directly.
                PermissionUtils.requestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () -> {
                    DrawImageActivity.Companion.start(context, "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202103%2F09%2F20210309144717_2055f.thumb.400_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1722690798&t=5998bbd5278648557350d88a268e64af");
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (action == 2) {
                PermissionUtils.requestPermissions(getChildFragmentManager(), activity, App.getContext().getString(R.string.need_permission_hint), () -> {
                    DrawImageActivity.Companion.start(context, doUrl);
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        // Cleared as soon as the request is made, not when it resolves, so each tap leads to one
        // request.
        action = -1;
    }

}
