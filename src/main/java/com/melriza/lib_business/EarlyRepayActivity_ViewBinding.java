/*
 * Connects the activity's fields to views found by id in the source view and routes clicks on the
 * four clickable views to onViewClicked. The constructor looks up every required view and casts it
 * to its field type. For clickable views it also keeps the view so unbind can detach the listener.
 * unbind clears everything once, and a second call throws.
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

public class EarlyRepayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind detect that the bindings are already
   * cleared.
   */
  private EarlyRepayActivity target;

  /**
   * Kept only so unbind can remove this click listener.
   */
  private View viewTvA;

  private View viewTvB;

  private View viewTvSend;

  private View viewSubmit;

  @UiThread
  public EarlyRepayActivity_ViewBinding(EarlyRepayActivity target, View source) {
    this.target = target;

    target.earlyLv = Utils.findRequiredViewAsType(source, R.id.early_lv, "field 'earlyLv'", NoListview.class);
    View view;
    // The description string names the field and method for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.early_tv_a, "field 'earlyTvA' and method 'onViewClicked'");
    target.earlyTvA = Utils.castView(view, R.id.early_tv_a, "field 'earlyTvA'", TextView.class);
    viewTvA = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.early_tv_b, "field 'earlyTvB' and method 'onViewClicked'");
    target.earlyTvB = Utils.castView(view, R.id.early_tv_b, "field 'earlyTvB'", TextView.class);
    viewTvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast; no reference to them is kept here.
    target.earlyEtC = Utils.findRequiredViewAsType(source, R.id.early_et_c, "field 'earlyEtC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.early_tv_send, "field 'earlyTvSend' and method 'onViewClicked'");
    target.earlyTvSend = Utils.castView(view, R.id.early_tv_send, "field 'earlyTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.earlyTvD = Utils.findRequiredViewAsType(source, R.id.early_tv_d, "field 'earlyTvD'", TextView.class);
    target.earlyTvE = Utils.findRequiredViewAsType(source, R.id.early_tv_e, "field 'earlyTvE'", TextView.class);
    target.earlyTvF = Utils.findRequiredViewAsType(source, R.id.early_tv_f, "field 'earlyTvF'", TextView.class);
    view = Utils.findRequiredView(source, R.id.early_submit, "field 'earlySubmit' and method 'onViewClicked'");
    target.earlySubmit = Utils.castView(view, R.id.early_submit, "field 'earlySubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.earlyLl = Utils.findRequiredViewAsType(source, R.id.early_ll, "field 'earlyLl'", LinearLayout.class);
    target.earlyLlD = Utils.findRequiredViewAsType(source, R.id.early_ll_d, "field 'earlyLlD'", LinearLayout.class);
    target.earlyLlE = Utils.findRequiredViewAsType(source, R.id.early_ll_e, "field 'earlyLlE'", LinearLayout.class);
    target.earlyLlF = Utils.findRequiredViewAsType(source, R.id.early_ll_f, "field 'earlyLlF'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second call hits the null check and throws.
    EarlyRepayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earlyLv = null;
    target.earlyTvA = null;
    target.earlyTvB = null;
    target.earlyEtC = null;
    target.earlyTvSend = null;
    target.earlyTvD = null;
    target.earlyTvE = null;
    target.earlyTvF = null;
    target.earlySubmit = null;
    target.earlyLl = null;
    target.earlyLlD = null;
    target.earlyLlE = null;
    target.earlyLlF = null;

    // Removes each listener so the views no longer reference the activity through it.
    viewTvA.setOnClickListener(null);
    viewTvA = null;
    viewTvB.setOnClickListener(null);
    viewTvB = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
