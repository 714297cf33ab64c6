/*
 * Binds the repayment-way screen's views into fields of RepayWayChangeActivity and wires its
 * submit button, then undoes both in unbind. The constructor looks up each required view by id
 * under the given root. The quoted description passed with each lookup names the field in the
 * error ButterKnife raises when that view is missing or has the wrong type. Debounced clicks on
 * submit go to onViewClicked. unbind works once per binding, since it nulls target and a second
 * call throws.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class RepayWayChangeActivity_ViewBinding implements Unbinder {
  private RepayWayChangeActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to target.
   */
  private View submitView;

  @UiThread
  public RepayWayChangeActivity_ViewBinding(final RepayWayChangeActivity target, View source) {
    this.target = target;

    View view;
    target.repayWayNoListView = Utils.findRequiredViewAsType(source, R.id.repayWay_NoListView, "field 'repayWayNoListView'", NoListview.class);
    target.repayWayRg = Utils.findRequiredViewAsType(source, R.id.repayWay_rg, "field 'repayWayRg'", RadioGroup.class);
    target.repayWayGone = Utils.findRequiredViewAsType(source, R.id.repayWay_gone, "field 'repayWayGone'", LinearLayout.class);
    target.repayRbA = Utils.findRequiredViewAsType(source, R.id.repay_rb_a, "field 'repayRbA'", RadioButton.class);
    target.repayRbB = Utils.findRequiredViewAsType(source, R.id.repay_rb_b, "field 'repayRbB'", RadioButton.class);
    // Looked up untyped first so the same view serves both as the field value and as the listener
    // host.
    view = Utils.findRequiredView(source, R.id.repayWay_submit, "field 'repayWaySubmit' and method 'onViewClicked'");
    target.repayWaySubmit = Utils.castView(view, R.id.repayWay_submit, "field 'repayWaySubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one press does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayWayChangeActivity target = this.target;
    // A null target means unbind already ran, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repayWayNoListView = null;
    target.repayWayRg = null;
    target.repayWayGone = null;
    target.repayRbA = null;
    target.repayRbB = null;
    target.repayWaySubmit = null;

    // Removing the listener drops the anonymous class's hold on the activity once the fields are
    // cleared.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
