/*
 * Assigns YWZNFragment's ywznRc field from the ywzn_rc view in the inflated layout and clears it
 * again later. The constructor fails if that view is missing or has another type. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.melriza.lib_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_new.R;

public class YWZNFragment_ViewBinding implements Unbinder {
  private YWZNFragment target;

  @UiThread
  public YWZNFragment_ViewBinding(YWZNFragment target, View source) {
    this.target = target;

    target.ywznRc = Utils.findRequiredViewAsType(source, R.id.ywzn_rc, "field 'ywznRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YWZNFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ywznRc = null;
  }
}
