/*
 * Every screen goes through a fixed onCreate order: set activity and context, inflate getLayoutId,
 * bind ButterKnife fields, then call setupViews. Subclasses can therefore use the bound views and
 * both fields inside setupViews. The class keeps at most one loading dialog, and shows short tip
 * dialogs that dismiss themselves.
 */
package qbno.com.dchepjkxgirs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds its views and hands over to setupViews; holds the loading and tip
 * dialogs the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The content view must be set before bind, because ButterKnife looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupViews();
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String text) {
        // Dismisses any loading dialog that is still open, so repeated calls never stack loading
        // dialogs.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showErrorTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    private void showTipDialog(View view, int iconType, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        // Dismissal is posted through the given view after 1500 ms. Each call creates its own
        // dialog, so several tips can be open at once.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
