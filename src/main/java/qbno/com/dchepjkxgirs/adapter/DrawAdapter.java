/*
 * Loads each image URL into an item_image cell with Glide.
 */
package qbno.com.dchepjkxgirs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import qbno.com.dchepjkxgirs.R;

/**
 * Drawing templates by image URL.
 */
public class DrawAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrawAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide cancels the earlier request on a reused ImageView, so a recycled cell does not
        // show an older URL's image.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_image));
    }
}
