/*
 * Binds WordModel items to item_article rows.
 */
package qbno.com.dchepjkxgirs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.entity.WordModel;

/**
 * Poem rows: title, writer and dynasty, and the first line of the content.
 */
public class ArticleAdapter extends BaseQuickAdapter<WordModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, WordModel item) {
        // dynasty and content must be non-null. The writer gets a bracketed dynasty prefix only
        // when dynasty is non-empty. split keeps only the text before the first newline, so "a\nb"
        // shows "a".
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_writer, item.dynasty.isEmpty() ? item.writer : "[" + item.dynasty + "] " + item.writer)
                .setText(R.id.tv_content, item.content.split("\n")[0]);
    }
}
