package qbno.com.dchepjkxgirs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.activity.AboutActivity;
import qbno.com.dchepjkxgirs.activity.FeedbackActivity;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.ad.AdPreferences;

/**
 * Settings page: about, feedback and the personalized-ad switch.
 */
public class SetFragment extends AdFragment {

    @BindView(2131231521)
    QMUITopBarLayout topBar;
    @BindView(2131230991)
    FrameLayout flFeed;
    @BindView(2131231290)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return 2131427426;
    }

    @Override
    protected void initViews() {
        // 2131558521 is shown for enabled and 2131558520 for disabled, here and in viewClick; both
        // places must agree.
        if (AdPreferences.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(2131558521);
        } else {
            qibPersonalizedAd.setImageResource(2131558520);
        }
        loadFeedAd(flFeed);
    }


    @OnClick
    public void viewClick(View view) {
        Intent intent;
        // Only ids wired in SetFragment_ViewBinding reach here; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            default:
                break;
            case 2131231276:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case 2131231278:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case 2131231290:
                boolean isPersonalizedAd;
                // The icon and the stored value are flipped together so the icon matches the saved
                // state.
                if (AdPreferences.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(2131558520);
                    isPersonalizedAd = false;
                } else {
                    qibPersonalizedAd.setImageResource(2131558521);
                    isPersonalizedAd = true;
                }
                AdPreferences.setPersonalizedAdEnabled(isPersonalizedAd);
                break;
        }
    }

}
