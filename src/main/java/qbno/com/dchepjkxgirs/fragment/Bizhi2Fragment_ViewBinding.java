/*
 * Fills Bizhi2Fragment's five view fields from the inflated layout by id. Each view is looked up
 * and cast as required, so a missing view or a wrong type fails at bind time rather than at first
 * use.
 */
package qbno.com.dchepjkxgirs.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import qbno.com.dchepjkxgirs.R;

public class Bizhi2Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Bizhi2Fragment_ViewBinding(Bizhi2Fragment bizhi2Fragment, View source) {
        bizhi2Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        bizhi2Fragment.checkList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkList'", RecyclerView.class);
        bizhi2Fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        bizhi2Fragment.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        bizhi2Fragment.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    /**
     * unbind does nothing, so the fragment's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
