/*
 * Looks up the two views that DownLoadFileActivity declares with @BindView in a source view,
 * writes them into its fields, and clears them again on unbind.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class DownLoadFileActivity_ViewBinding implements Unbinder {
  private DownLoadFileActivity target;

  @UiThread
  public DownLoadFileActivity_ViewBinding(DownLoadFileActivity target, View source) {
    this.target = target;

    target.downRc = Utils.findRequiredViewAsType(source, R.id.down_rc, "field 'downRc'", RecyclerView.class);
    target.downTw = Utils.findRequiredViewAsType(source, R.id.down_tw, "field 'downTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFileActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downRc = null;
    target.downTw = null;
  }
}
