/*
 * Looks up each view CopyActivity binds in the given root view by its id and assigns it to the
 * matching field, checking that each view exists and has the expected type. Butter Knife's
 * findRequiredViewAsType raises an error naming the field when either check fails. unbind has an
 * empty body, so the activity keeps its view references afterward.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;

public class CopyActivity_ViewBinding implements Unbinder {

  /**
   * The target's fields must be accessible from this package, which is why the activity declares
   * them without private.
   */
  @UiThread
  public CopyActivity_ViewBinding(CopyActivity target, View source) {
    target.et_main1 = Utils.findRequiredViewAsType(source,
        R.id.et_main1,
         "field 'et_main1'",
         EditText.class);
    target.iv_main1 = Utils.findRequiredViewAsType(source,
        R.id.iv_main1,
         "field 'iv_main1'",
         ImageView.class);
    target.list1 = Utils.findRequiredViewAsType(source,
        R.id.list1,
         "field 'list1'",
         RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source,
        R.id.list2,
         "field 'list2'",
         RecyclerView.class);
    target.list3 = Utils.findRequiredViewAsType(source,
        R.id.list3,
         "field 'list3'",
         RecyclerView.class);
    target.list4 = Utils.findRequiredViewAsType(source,
        R.id.list4,
         "field 'list4'",
         RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source,
        R.id.top_bar,
         "field 'topBar'",
         QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {

  }
}
