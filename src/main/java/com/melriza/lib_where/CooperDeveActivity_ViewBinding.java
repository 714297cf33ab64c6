/*
 * Binds the five views of CooperDeveActivity's layout into its package-visible fields, and acts as
 * the Unbinder for them. The constructor resolves each id in the source view and throws if a view
 * is missing or of another type, so the layout must contain all five. unbind nulls the same
 * fields.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class CooperDeveActivity_ViewBinding implements Unbinder {
  private CooperDeveActivity target;

  @UiThread
  public CooperDeveActivity_ViewBinding(CooperDeveActivity target, View source) {
    this.target = target;

    target.cdSearch = Utils.findRequiredViewAsType(source, R.id.cd_search, "field 'cdSearch'", SearchView.class);
    target.cdHint = Utils.findRequiredViewAsType(source, R.id.cd_hint, "field 'cdHint'", TextView.class);
    target.cdLl = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cdLl'", LinearLayout.class);
    target.recyclerCooper = Utils.findRequiredViewAsType(source, R.id.recycler_cooper, "field 'recyclerCooper'", RecyclerView.class);
    target.twCooper = Utils.findRequiredViewAsType(source, R.id.tw_cooper, "field 'twCooper'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperDeveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any field makes a second unbind throw at once, instead of
    // nulling fields of an activity already released.
    this.target = null;

    target.cdSearch = null;
    target.cdHint = null;
    target.cdLl = null;
    target.recyclerCooper = null;
    target.twCooper = null;
  }
}
