/*
 * Binds colour ints to swatches and frames the checked one.
 */
package qbno.com.dchepjkxgirs.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import qbno.com.dchepjkxgirs.R;

/**
 * Colour swatches; the checked one gets a dark frame.
 */
public class TxtColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 matches no position, so no swatch starts out framed.
     */
    private int checkPosition = -1;

    public TxtColorAdapter(List<Integer> data) {
        super(R.layout.item_color, data);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setBackgroundColor(R.id.view_color, item);
        // The row background shows as a frame around the inner colour view: dark grey for the
        // checked row, transparent for all others.
        holder.itemView.setBackgroundColor(holder.getLayoutPosition() == checkPosition ? Color.DKGRAY : Color.TRANSPARENT);
    }
}
