/*
 * Wires AboutActivity to its inflated views. The constructor looks up each view under the source
 * root, stores three of them in the activity's fields, and attaches debouncing click listeners
 * that forward to the activity's single onClick method. A missing id makes the lookup fail during
 * construction, and each description string names the field or method in that error.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // The id view is looked up once and used both for the field and for its click listener.
        View view = Utils.findRequiredView(source, R.id.id, "field 'id' and method 'onClick'");
        target.id = Utils.castView(view, R.id.id, "field 'id'", TextView.class);
        // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick,
        // which then picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_icp, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Does nothing: the fields stay assigned and the listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
