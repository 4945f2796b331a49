/*
 * Settings tab with about and feedback entries, a personalized-ads switch and a feed ad. The
 * switch icon is set from AdPreferences when the views are built, and each tap flips both the icon
 * and the stored preference.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.activity.AboutActivity;
import qbno.com.dchepjkxgirs.activity.FeedbackActivity;
import qbno.com.dchepjkxgirs.ad.AdFragment;
import qbno.com.dchepjkxgirs.ad.AdPreferences;

public class SetFragment extends AdFragment {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews() {
        // ic_switch_on is shown for enabled and ic_switch_off for disabled, here and in viewClick;
        // both places must agree.
        if (AdPreferences.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_on);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_off);
        }
        loadFeedAd(flFeed);
    }


    /**
     * SetFragment_ViewBinding binds this method to three views, and the switch below tells them
     * apart by id.
     */
    @OnClick
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            default:
                break;
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_feedback:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_personalized_ad:
                boolean isPersonalizedAd;
                // The new value is the opposite of the stored one, not of the icon. For example,
                // if it is enabled before the tap, the off icon is shown and false is stored.
                if (AdPreferences.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_off);
                    isPersonalizedAd = false;
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.ic_switch_on);
                    isPersonalizedAd = true;
                }
                // Stored after the icon is set, so the next initViews shows the same state.
                AdPreferences.setPersonalizedAdEnabled(isPersonalizedAd);
                break;
        }
    }

}
