/*
 * Gives screens an ad-shaped hook. showAd calls onAdClosed straight away, which runs saveGraffiti
 * and then onResumed, so a subclass's after-ad work finishes within the same call. onResumed also
 * runs on every onResume. The banner and feed loaders leave the containers passed to them
 * untouched.
 */
package qbno.com.dchepjkxgirs.ad;

import android.view.ViewGroup;

import qbno.com.dchepjkxgirs.base.BaseActivity;

/**
 * Ad stand-in: there is no ad network here. showAd() reports the interstitial closed at once and
 * runs the after-ad hooks (saveGraffiti, onResumed); banner and feed slots stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * A screen that shows no ads returns false; its actions still run.
     */
    protected boolean isAdEnabled() {
        return true;
    }

    protected void showAd() {
        // with ads enabled the interstitial would show here; the stand-in closes it at once
        onAdClosed();
    }

    private void onAdClosed() {
        // Subclasses that override both hooks can rely on this order: saving runs before the
        // resume hook.
        saveGraffiti();
        onResumed();
    }

    /**
     * Runs when the ad closes; CopyWriteActivity saves its picture here.
     */
    protected void saveGraffiti() {
    }

    /**
     * Runs on every resume and when the ad closes.
     */
    protected void onResumed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the activity is already resumed when subclasses refresh.
        onResumed();
    }

    protected void showBannerAds(ViewGroup adContainer, ViewGroup bannerContainer) {
        // stand-in: the banner slots stay empty
    }

    protected void loadFeedAd(ViewGroup feedContainer) {
        // stand-in: the feed slot stays empty
    }
}
