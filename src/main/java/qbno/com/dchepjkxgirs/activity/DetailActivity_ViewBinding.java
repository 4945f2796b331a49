/*
 * Assigns DetailActivity's top bar and web view from the given root view by id. Butter Knife
 * raises an error naming the field if either view is missing or has the wrong type. unbind does
 * nothing.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.view.ProgressWebView;

public class DetailActivity_ViewBinding implements Unbinder {

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source,
        R.id.top_bar,
         "field 'topBar'",
         QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source,
        R.id.webView,
         "field 'webView'",
         ProgressWebView.class);
  }

  @Override
  public void unbind() {

  }
}
