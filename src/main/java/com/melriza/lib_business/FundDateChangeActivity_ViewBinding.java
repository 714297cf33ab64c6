/*
 * Connects FundDateChangeActivity's annotated fields to views found under the given root view and
 * routes date_submit clicks to onViewClicked through a debouncing listener; unbind reverses this.
 * Each lookup is required, so a missing id or a view of the wrong type fails at construction with
 * the quoted field description. unbind may run once: a second call throws because target is
 * already null.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoListview;

public class FundDateChangeActivity_ViewBinding implements Unbinder {
  private FundDateChangeActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewDateSubmit;

  @UiThread
  public FundDateChangeActivity_ViewBinding(final FundDateChangeActivity target, View source) {
    this.target = target;

    View view;
    target.dateListView = Utils.findRequiredViewAsType(source, R.id.date_listView, "field 'dateListView'", NoListview.class);
    target.dateA = Utils.findRequiredViewAsType(source, R.id.date_a, "field 'dateA'", TextView.class);
    target.dateB = Utils.findRequiredViewAsType(source, R.id.date_b, "field 'dateB'", TextView.class);
    target.dateC = Utils.findRequiredViewAsType(source, R.id.date_c, "field 'dateC'", TextView.class);
    // Fetched as a plain View first because both the field cast and the click listener need it.
    view = Utils.findRequiredView(source, R.id.date_submit, "field 'dateSubmit' and method 'onViewClicked'");
    target.dateSubmit = Utils.castView(view, R.id.date_submit, "field 'dateSubmit'", TextView.class);
    viewDateSubmit = view;
    // DebouncingOnClickListener ignores repeated clicks arriving before the next frame, which
    // limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dateGone = Utils.findRequiredViewAsType(source, R.id.date_gone, "field 'dateGone'", LinearLayout.class);
    target.dataLlA = Utils.findRequiredViewAsType(source, R.id.data_ll_a, "field 'dataLlA'", LinearLayout.class);
    target.dataLlB = Utils.findRequiredViewAsType(source, R.id.data_ll_b, "field 'dataLlB'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDateChangeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateListView = null;
    target.dateA = null;
    target.dateB = null;
    target.dateC = null;
    target.dateSubmit = null;
    target.dateGone = null;
    target.dataLlA = null;
    target.dataLlB = null;

    // Removing the listener drops the anonymous listener's reference to target.
    viewDateSubmit.setOnClickListener(null);
    viewDateSubmit = null;
  }
}
