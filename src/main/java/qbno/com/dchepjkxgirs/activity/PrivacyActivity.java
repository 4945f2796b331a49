/*
 * Builds a policy request from ApiConfig and the channel id and runs it on a plain background
 * thread. The parsed PolicyInfoModel is posted back to the main thread. A loading dialog shows
 * while the request runs. showPolicy always hides it first, then either renders the HTML content
 * or shows a failure tip when the response is missing, unsuccessful or has no content object.
 */
package qbno.com.dchepjkxgirs.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.base.BaseActivity;
import qbno.com.dchepjkxgirs.entity.ApiConfig;
import qbno.com.dchepjkxgirs.entity.ChannelIdConfig;
import qbno.com.dchepjkxgirs.entity.PolicyInfoModel;
import qbno.com.dchepjkxgirs.entity.PolicyModel;

/**
 * The privacy policy (type 0) or user agreement (type 1) of this app's channel, asked from the
 * policy server and shown as HTML.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void setupViews() {
        // Any value other than 0 is titled as the user agreement. The same number is sent
        // unchanged as the type query parameter.
        int type = getIntent().getIntExtra("type", 0);
        topBar = findViewById(R.id.top_bar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showLoading("加载中...");
        new Thread(() -> {
            PolicyInfoModel policy = fetchPolicy(type);
            // Views may be touched only on the main thread, so the result is handed over with
            // runOnUiThread.
            runOnUiThread(() -> showPolicy(policy));
        }).start();
    }

    private PolicyInfoModel fetchPolicy(int type) {
        try {
            URL url = new URL(ApiConfig.baseUrl + ApiConfig.getPolicyInfo + "?type=" + type + "&channelId=" + ChannelIdConfig.getValue());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, PolicyInfoModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showPolicy(PolicyInfoModel policy) {
        hideLoading();
        // The checks run in this order so that getCode and getObj are never called on a null
        // response.
        if (policy == null || policy.getCode() != PolicyModel.SUCCESSCODE || policy.getObj() == null) {
            showErrorTip(topBar, "获取失败，请稍后重试！");
            return;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(policy.getObj().getPrivContent(), Html.FROM_HTML_MODE_LEGACY));
    }
}
