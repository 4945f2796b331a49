/*
 * Shows an info screen: setupViews fills the top bar and version text, and onClick, wired by the
 * generated binding, routes taps on four views to other screens.
 */
package qbno.com.dchepjkxgirs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        // The right-hand image button closes this screen through onBackClick.
        topBar.addRightImageButton(R.mipmap.ic_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        version.setText("V1.0.1");
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onClick(View view) {
        // The privacy and agreement rows open the same PrivacyActivity with 0 and 1 respectively;
        // the id text and tv_icp both open IcpActivity, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_privacy:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.rl_agreement:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.id:
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

}
