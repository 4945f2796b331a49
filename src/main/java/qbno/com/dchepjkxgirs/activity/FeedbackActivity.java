/*
 * Collects a description and a phone entry and checks them when the submit button is tapped. It
 * shows an error toast if both are blank. Otherwise it shows a thank-you toast and closes the
 * screen.
 */
package qbno.com.dchepjkxgirs.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdActivity;

public class FeedbackActivity extends AdActivity{

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.editDes)
    EditText editDes;

    @BindView(R.id.editPhone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        // The back button is added from a local image with the top bar's left-back id, and tapping
        // it closes the activity.
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_back).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The generated binding wires btnSubmit to this method, so its switch only sees that id.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // Blank means empty after trim. Only both blank is rejected: a phone entry with an
                // empty description, for example, passes.
                if(des.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(activity, "必填项未填写", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功，非常感谢您的意见反馈，我们会及时查阅改进！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
