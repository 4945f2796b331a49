package qbno.com.dchepjkxgirs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the feed container, grid and qib1; a missing or mistyped view makes findRequiredViewAsType
 * throw.
 */
public class Tab1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab1Fragment_ViewBinding(Tab1Fragment tab1Fragment, View source) {
        tab1Fragment.flFeed = Utils.findRequiredViewAsType(source, 2131230991, "field 'flFeed'", FrameLayout.class);
        tab1Fragment.rv = Utils.findRequiredViewAsType(source, 2131231374, "field 'rv'", RecyclerView.class);
        tab1Fragment.qib1 = Utils.findRequiredViewAsType(source, 2131231273, "field 'qib1'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
