/*
 * Binds category strings to item_check chips and colours the chip at checkPosition.
 */
package qbno.com.dchepjkxgirs.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import qbno.com.dchepjkxgirs.R;

/**
 * Category chips; the checked one is highlighted.
 */
public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The first chip starts out checked.
     */
    private int checkPosition = 0;

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Rebinds every row, so the old chip loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Compares layout positions, so the highlight follows position rather than text, and
        // duplicate labels stay distinct.
        boolean checked = holder.getLayoutPosition() == checkPosition;
        holder.setText(R.id.tv_check, item)
                .setTextColor(R.id.tv_check, checked ? Color.WHITE : Color.DKGRAY)
                .setBackgroundColor(R.id.tv_check, checked ? Color.parseColor("#3C7BC7") : Color.parseColor("#EEEEEE"));
    }
}
