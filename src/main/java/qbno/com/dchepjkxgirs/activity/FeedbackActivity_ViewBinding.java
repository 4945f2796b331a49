/*
 * Assigns FeedbackActivity's top bar and two text fields from the given root view, and attaches
 * btnSubmit's click handler to onViewClick. Every lookup raises a Butter Knife error naming the
 * field or method if the view is missing. unbind is empty, so the fields and the click listener
 * stay in place.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source,
        R.id.top_bar,
         "field 'topBar'",
         QMUITopBarLayout.class);
    target.editDes = Utils.findRequiredViewAsType(source,
        R.id.editDes,
         "field 'editDes'",
         EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source,
        R.id.editPhone,
         "field 'editPhone'",
         EditText.class);
    // The submit view is looked up only to attach the listener; it is not stored in a field.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
