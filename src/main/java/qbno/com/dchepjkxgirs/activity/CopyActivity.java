/*
 * Shows four two-column grids of entries read from four asset folders, one grid per folder.
 * Tapping an entry stores its folder-plus-name path and opens a dialog asking for one character. A
 * valid character is kept as pendingText, and then showAd() is called. Each time onResumed runs,
 * writePendingText passes any pending character and the stored path to CopyWriteActivity, then
 * clears the character. Separately, the text field and its icon open SearchActivity with the typed
 * query, and Enter in the field acts as a tap on the icon.
 */
package qbno.com.dchepjkxgirs.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdActivity;
import qbno.com.dchepjkxgirs.adapter.CopyAdapter;
import qbno.com.dchepjkxgirs.decoration.GridSpaceItemDecoration;

public class CopyActivity extends AdActivity{

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;
    @BindView(R.id.list4)
    RecyclerView list4;


    @BindView(R.id.et_main1)
    EditText et_main1;
    @BindView(R.id.iv_main1)
    ImageView iv_main1;

    /**
     * One adapter per grid, each holding the entry names listed from one asset folder; they are
     * created inside initView's try block.
     */
    private CopyAdapter fontAdapter1;
    private CopyAdapter fontAdapter2;
    private CopyAdapter fontAdapter3;
    private CopyAdapter fontAdapter4;

    /**
     * Prefixes end with a slash so an entry name can be appended directly. For example, an entry
     * "x.ttf" in the first grid gives "fonts/楷/x.ttf".
     */
    private String fontDir1 = "fonts/楷/";
    private String fontDir2 = "fonts/隶/";
    private String fontDir3 = "fonts/行草/";
    private String fontDir4 = "fonts/篆/";

    /**
     * Path of the most recently tapped entry in any grid; each tap overwrites it, and
     * writePendingText reads it.
     */
    private String selectedFontPath;
    /**
     * Empty means there is nothing to open. The dialog's confirm button sets it to one character,
     * and writePendingText resets it to empty after the handoff, so a later resume does not open
     * the same text again.
     */
    private String pendingText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("书法临摹");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        et_main1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-up half of Enter, so one key press triggers one search
                // rather than two. Returning false lets the field still handle the key itself.
                if(i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    iv_main1.performClick();
                }
                return false;
            }
        });

        iv_main1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String paramsContent = et_main1.getText().toString();
                // There is no trim, so a query of only spaces still starts a search.
                if(!paramsContent.isEmpty()) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("paramsContent", paramsContent);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "请输入汉字再进行查询！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        initView();
    }

    private void initView() {
        list1.setLayoutManager(new GridLayoutManager(activity, 2));
        list2.setLayoutManager(new GridLayoutManager(activity, 2));
        list3.setLayoutManager(new GridLayoutManager(activity, 2));
        list4.setLayoutManager(new GridLayoutManager(activity, 2));

        // Each grid gets the same decoration, built from the column count of 2 and the values 15
        // and 10, converted from dp to pixels for the current screen.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        list2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        list3.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        list4.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));

        try {
            // AssetManager.list takes the folder path without a trailing slash and returns bare
            // entry names, not full paths, which is why the folder is also passed to the adapter
            // and prepended again on tap.
            List<String> list11 = Arrays.asList(context.getAssets().list("fonts/楷"));
            fontAdapter1 = new CopyAdapter(list11, "fonts/楷");
            list1.setAdapter(fontAdapter1);

            List<String> list12 = Arrays.asList(context.getAssets().list("fonts/隶"));
            fontAdapter2 = new CopyAdapter(list12, "fonts/隶");
            list2.setAdapter(fontAdapter2);

            List<String> list13 = Arrays.asList(context.getAssets().list("fonts/行草"));
            fontAdapter3 = new CopyAdapter(list13, "fonts/行草");
            list3.setAdapter(fontAdapter3);

            List<String> list14 = Arrays.asList(context.getAssets().list("fonts/篆"));
            fontAdapter4 = new CopyAdapter(list14, "fonts/篆");
            list4.setAdapter(fontAdapter4);
        } catch (IOException e) {
            // The error is only printed; any grid whose folder had not been listed yet is left
            // without an adapter.
            e.printStackTrace();
        }

        // Each listener looks up the tapped name in its own adapter and stores the full path
        // before opening the dialog, so the dialog's confirm handler does not need to know which
        // grid was used.
        fontAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String item = fontAdapter1.getItem(position);
                selectedFontPath = fontDir1 + item;
                showInputDialog();
            }
        });

        fontAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String item = fontAdapter2.getItem(position);
                selectedFontPath = fontDir2 + item;
                showInputDialog();
            }
        });

        fontAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String item = fontAdapter3.getItem(position);
                selectedFontPath = fontDir3 + item;
                showInputDialog();
            }
        });

        fontAdapter4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String item = fontAdapter4.getItem(position);
                selectedFontPath = fontDir4 + item;
                showInputDialog();
            }
        });
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Posting to list1 queues writePendingText on the UI thread's message queue, so it runs
        // after the resume callback has returned.
        list1.post(()->{
            writePendingText();
        });
    }

    private void writePendingText() {
        // The guard makes resumes with nothing pending do nothing. The text is cleared only after
        // the start call, so it is used once.
        if (!pendingText.isEmpty()) {
            CopyWriteActivity.Companion.start(context, pendingText, selectedFontPath);
            pendingText = "";
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Builds a text dialog with two actions. The cancel action only closes it. The confirm action
     * accepts exactly one char of input; on other input it shows a toast and leaves the dialog
     * open.
     */
    private void showInputDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("Tip：");
        builder.setPlaceholder("输入想要临摹的文字");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(final QMUIDialog dialog, int index) {
                String s = builder.getEditText().getText().toString();
                if (s.isEmpty()) {
                    Toast.makeText(context, "请输入文字", Toast.LENGTH_SHORT).show();
                } else if (s.length() == 1) {
                    pendingText = s;
                    // the pending text is opened once the activity resumes after the ad
                    showAd();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "只能输入一个字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.create().show();
    }
}
