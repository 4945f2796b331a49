package qbno.com.dchepjkxgirs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and feed container and routes three clicks to viewClick, whose switch uses the
 * same ids.
 */
public class SetFragment_ViewBinding implements Unbinder {
    @UiThread
    public SetFragment_ViewBinding(SetFragment setFragment, View source) {
        setFragment.topBar = Utils.findRequiredViewAsType(source, 2131231521, "field 'topBar'", QMUITopBarLayout.class);
        setFragment.flFeed = Utils.findRequiredViewAsType(source, 2131230991, "field 'flFeed'", FrameLayout.class);
        // One lookup serves both the field and the click listener; castView then checks the type
        // and throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, 2131231290, "field 'qibPersonalizedAd' and method 'viewClick'");
        setFragment.qibPersonalizedAd = Utils.castView(view, 2131231290, "field 'qibPersonalizedAd'", ImageView.class);
        // Debounced like the other two, so a fast double tap toggles the setting once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231278, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231276, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
