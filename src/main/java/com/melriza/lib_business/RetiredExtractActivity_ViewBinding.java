/*
 * Binds the retirement-withdrawal screen's views into fields of RetiredExtractActivity and wires
 * two clickable views, the bank field and the next button. Both views send debounced clicks to the
 * activity's onViewClicked(View), which branches on the view id. unbind nulls every field and
 * detaches both listeners, and it throws if called a second time.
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

public class RetiredExtractActivity_ViewBinding implements Unbinder {
  private RetiredExtractActivity target;

  /**
   * bankView and nextView are held only so unbind can remove their listeners.
   */
  private View bankView;

  private View nextView;

  @UiThread
  public RetiredExtractActivity_ViewBinding(final RetiredExtractActivity target, View source) {
    this.target = target;

    View view;
    target.retiredLvA = Utils.findRequiredViewAsType(source, R.id.retired_lv_a, "field 'retiredLvA'", NoListview.class);
    target.retiredTvB = Utils.findRequiredViewAsType(source, R.id.retired_tv_b, "field 'retiredTvB'", TextView.class);
    // The bank field is both a bound field and a click target, so it is found untyped and then
    // cast.
    view = Utils.findRequiredView(source, R.id.retired_bk_a, "field 'retiredBkA' and method 'onViewClicked'");
    target.retiredBkA = Utils.castView(view, R.id.retired_bk_a, "field 'retiredBkA'", TextView.class);
    bankView = view;
    // The clicked view is forwarded so onViewClicked can tell the bank field from the next button
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler and are simply looked up by type.
    target.retiredBkB = Utils.findRequiredViewAsType(source, R.id.retired_bk_b, "field 'retiredBkB'", TextView.class);
    target.retiredBkC = Utils.findRequiredViewAsType(source, R.id.retired_bk_c, "field 'retiredBkC'", EditText.class);
    target.retiredBkD = Utils.findRequiredViewAsType(source, R.id.retired_bk_d, "field 'retiredBkD'", TextView.class);
    target.retiredBkE = Utils.findRequiredViewAsType(source, R.id.retired_bk_e, "field 'retiredBkE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retired_next, "field 'retiredNext' and method 'onViewClicked'");
    target.retiredNext = Utils.castView(view, R.id.retired_next, "field 'retiredNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.retiredLl = Utils.findRequiredViewAsType(source, R.id.retired_ll, "field 'retiredLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetiredExtractActivity target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retiredLvA = null;
    target.retiredTvB = null;
    target.retiredBkA = null;
    target.retiredBkB = null;
    target.retiredBkC = null;
    target.retiredBkD = null;
    target.retiredBkE = null;
    target.retiredNext = null;
    target.retiredLl = null;

    // Detaching the listeners drops their references to the activity.
    bankView.setOnClickListener(null);
    bankView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
