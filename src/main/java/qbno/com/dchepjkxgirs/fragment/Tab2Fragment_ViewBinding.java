/*
 * Fills Tab2Fragment's feed container, chip list and grid fields from the layout by id, and fails
 * at bind time if any is missing or of another type.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qbno.com.dchepjkxgirs.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View source) {
        tab2Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab2Fragment.checkList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkList'", RecyclerView.class);
        tab2Fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * unbind does nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
