/*
 * Connects RepayAccountChangeActivity's annotated fields to views found under the given root view
 * and sends re_ac_submit clicks to onViewClicked through a debouncing listener; unbind clears them
 * again. Each lookup is required, so a missing id or wrong view type fails at construction with
 * the quoted field name. A second unbind throws because target is already null.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class RepayAccountChangeActivity_ViewBinding implements Unbinder {
  private RepayAccountChangeActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewReAcSubmit;

  @UiThread
  public RepayAccountChangeActivity_ViewBinding(final RepayAccountChangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.reAcListView = Utils.findRequiredViewAsType(source, R.id.re_ac_listView, "field 'reAcListView'", NoListview.class);
    target.reAcA = Utils.findRequiredViewAsType(source, R.id.re_ac_a, "field 'reAcA'", EditText.class);
    target.reAcC = Utils.findRequiredViewAsType(source, R.id.re_ac_c, "field 'reAcC'", EditText.class);
    // Fetched as a plain View because both the field cast and the listener use it.
    view = Utils.findRequiredView(source, R.id.re_ac_submit, "field 'reAcSubmit' and method 'onViewClicked'");
    target.reAcSubmit = Utils.castView(view, R.id.re_ac_submit, "field 'reAcSubmit'", TextView.class);
    viewReAcSubmit = view;
    // Clicks arriving before the next frame are ignored, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.reAcGone = Utils.findRequiredViewAsType(source, R.id.re_ac_gone, "field 'reAcGone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayAccountChangeActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reAcListView = null;
    target.reAcA = null;
    target.reAcC = null;
    target.reAcSubmit = null;
    target.reAcGone = null;

    // Removing the listener drops its reference to the activity.
    viewReAcSubmit.setOnClickListener(null);
    viewReAcSubmit = null;
  }
}
