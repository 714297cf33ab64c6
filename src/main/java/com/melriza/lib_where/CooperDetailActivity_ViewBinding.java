/*
 * Binds recycler_cooper_detail from the source view into CooperDetailActivity's field, and throws
 * if that view is missing or of another type. unbind nulls the field and clears target first, so a
 * second call throws IllegalStateException.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CooperDetailActivity_ViewBinding implements Unbinder {
  private CooperDetailActivity target;

  @UiThread
  public CooperDetailActivity_ViewBinding(CooperDetailActivity target, View source) {
    this.target = target;

    target.recyclerCooper = Utils.findRequiredViewAsType(source, R.id.recycler_cooper_detail, "field 'recyclerCooper'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCooper = null;
  }
}
