/*
 * Looks up DbDetailActivity's top bar, web view and banner container in the given root view by id
 * and assigns each to its field. Butter Knife's lookup raises an error naming the field when a
 * view is missing or has another type. unbind does nothing.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {

  /**
   * All three lookups run in the constructor, so a missing view fails as soon as the binding is
   * built.
   */
  @UiThread
  public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source,
        R.id.top_bar,
         "field 'topBar'",
         QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source,
        R.id.webView,
         "field 'webView'",
         ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source,
        R.id.bannerContainer,
         "field 'bannerView'",
         ViewGroup.class);
  }

  @Override
  public void unbind() {

  }
}
