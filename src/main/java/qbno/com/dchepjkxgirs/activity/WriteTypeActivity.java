/*
 * Reads a serialized WordModel from the type extra and fills the title, writer line, content and
 * one combined notes field. The notes field joins the translation, appreciation and remark, each
 * under its own heading, and skips the empty ones. It is hidden when all three are empty.
 */
package qbno.com.dchepjkxgirs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.base.BaseActivity;
import qbno.com.dchepjkxgirs.entity.WordModel;

/**
 * One poem from the "type" extra: title, writer and dynasty, content, and its translation,
 * appreciation and remark where it has them.
 */
public class WriteTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_type;
    }

    @Override
    protected void setupViews() {
        // The extra is required, because the lines below read model fields without a null check.
        WordModel model = (WordModel) getIntent().getSerializableExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(model.type);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(model.title);
        ((TextView) findViewById(R.id.tv_writer)).setText(TextUtils.isEmpty(model.dynasty) ? model.writer : "[" + model.dynasty + "] " + model.writer);
        ((TextView) findViewById(R.id.tv_content)).setText(model.content);
        StringBuilder more = new StringBuilder();
        appendPart(more, "译文", model.translation);
        appendPart(more, "赏析", model.appreciation);
        appendPart(more, "注释", model.remark);
        TextView tvMore = findViewById(R.id.tv_more);
        // trim drops the two trailing newlines added after the last part. For example, with only a
        // translation the builder holds heading, newline, text and two newlines, and just the
        // first three remain. The length is zero only when no part was added.
        tvMore.setText(more.toString().trim());
        tvMore.setVisibility(more.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private static void appendPart(StringBuilder text, String heading, String part) {
        if (!TextUtils.isEmpty(part)) {
            // Each part ends with a blank line, which separates it from the next heading.
            text.append(heading).append('\n').append(part).append("\n\n");
        }
    }
}
