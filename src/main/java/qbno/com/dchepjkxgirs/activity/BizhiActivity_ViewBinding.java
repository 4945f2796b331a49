/*
 * Finds each view by id under the root and casts it into the activity's field; a missing id fails
 * while the binding is built.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;

/**
 * Binds only rv and topBar. The back and item listeners are set in BizhiActivity.setupViews.
 */
public class BizhiActivity_ViewBinding implements Unbinder {
    @UiThread
    public BizhiActivity_ViewBinding(BizhiActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * Does nothing, so both fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
