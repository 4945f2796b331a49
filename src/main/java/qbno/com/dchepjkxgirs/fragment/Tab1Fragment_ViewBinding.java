/*
 * Fills Tab1Fragment's feed container, grid and button fields from the layout by id, and fails at
 * bind time if any is missing or of another type. Click handling is set up in the fragment itself.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qbno.com.dchepjkxgirs.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab1Fragment_ViewBinding(Tab1Fragment tab1Fragment, View source) {
        tab1Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab1Fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        tab1Fragment.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", ImageView.class);
    }

    /**
     * unbind does nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
