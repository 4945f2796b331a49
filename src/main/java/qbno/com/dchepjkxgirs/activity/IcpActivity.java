/*
 * Shows a fixed layout under a titled top bar whose back button finishes the screen; there is no
 * loading and no state.
 */
package qbno.com.dchepjkxgirs.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.base.BaseActivity;

/**
 * The app's ICP filing text (string icp_info in the layout).
 */
public class IcpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void setupViews() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("ICP备案");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
