/*
 * Connects NetSelectActivity to its layout: the constructor assigns netRecycler from the source
 * view, and unbind nulls that field through the remembered target.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds rc_net to netRecycler. unbind clears it and may run only once.
 */
public class NetSelectActivity_ViewBinding implements Unbinder {
  private NetSelectActivity target;

  @UiThread
  public NetSelectActivity_ViewBinding(NetSelectActivity target, View source) {
    this.target = target;

    // The description string names the field in the error that Butterknife raises when rc_net is
    // absent or is not a RecyclerView.
    target.netRecycler = Utils.findRequiredViewAsType(source, R.id.rc_net, "field 'netRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netRecycler = null;
  }
}
