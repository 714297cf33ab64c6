/*
 * Connects RepayPlanActivity's two bound fields to views in its layout, and detaches them again in
 * unbind.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepayPlanActivity_ViewBinding implements Unbinder {
  private RepayPlanActivity target;

  @UiThread
  public RepayPlanActivity_ViewBinding(RepayPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.repayPlanRc = Utils.findRequiredViewAsType(source, R.id.repayPlan_rc, "field 'repayPlanRc'", RecyclerView.class);
    target.repayPlanTv = Utils.findRequiredViewAsType(source, R.id.repayPlan_tv, "field 'repayPlanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanActivity target = this.target;
    // A second unbind call throws here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repayPlanRc = null;
    target.repayPlanTv = null;
  }
}
