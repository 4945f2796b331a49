package qbno.com.dchepjkxgirs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.entity.DataModel;

/**
 * Staggered wallpaper cells: the thumbnail of each result.
 */
public class StagAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public StagAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv_image));
    }
}
