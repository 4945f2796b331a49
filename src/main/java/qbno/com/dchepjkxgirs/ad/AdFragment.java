/*
 * Base for the tab fragments. It inflates getLayoutId, binds ButterKnife fields to the inflated
 * view, then calls initViews once the view exists. context and activity are set in onAttach,
 * before any view callback, so subclasses can use them in initViews. showAd runs onLazyLoad
 * immediately, and loadFeedAd leaves its container empty.
 */
package qbno.com.dchepjkxgirs.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Ad stand-in for the tabs: showAd() reports the ad closed at once and runs onLazyLoad(); the
 * feed slot stays empty.
 */
public abstract class AdFragment extends Fragment {

    protected FragmentActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Runs when the ad closes.
     */
    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Once onAttach has received a context, the host activity exists, so requireActivity
        // returns it.
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here, after onCreateView has returned, so the bound views are already in
        // place.
        initViews();
    }

    protected void showAd() {
        onLazyLoad();
    }

    protected void loadFeedAd(ViewGroup feedContainer) {
        // stand-in: the feed slot stays empty
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
