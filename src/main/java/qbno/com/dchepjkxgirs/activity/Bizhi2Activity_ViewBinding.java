/*
 * Fills Bizhi2Activity's view fields by finding each id under the given root and casting the view
 * to the field's type. A missing id or a wrong type fails the lookup while the binding is built.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;

/**
 * Binds six fields only. Click listeners for these views are set in Bizhi2Activity.setupViews
 * instead.
 */
public class Bizhi2Activity_ViewBinding implements Unbinder {
    @UiThread
    public Bizhi2Activity_ViewBinding(Bizhi2Activity target, View source) {
        // Each lookup is independent, so the order of these assignments does not matter.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkList'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    /**
     * Does nothing; the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
