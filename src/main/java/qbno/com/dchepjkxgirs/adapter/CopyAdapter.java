/*
 * Lists the font file names of one asset folder and previews each in its own typeface.
 */
package qbno.com.dchepjkxgirs.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import qbno.com.dchepjkxgirs.R;

/**
 * The font files of one asset folder: each by name, with a sample drawn in that font.
 */
public class CopyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String dir;

    public CopyAdapter(List<String> data, String dir) {
        super(R.layout.item_copy, data);
        this.dir = dir;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Every name must contain a dot, otherwise lastIndexOf gives -1 and substring throws. For
        // example, "kai.ttf" shows as "kai".
        holder.setText(R.id.tv_font_name, item.substring(0, item.lastIndexOf('.')));
        TextView sample = holder.getView(R.id.tv_font_sample);
        // Loads the typeface from assets again on every bind; dir is a folder relative to the
        // assets root.
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), dir + "/" + item));
    }
}
