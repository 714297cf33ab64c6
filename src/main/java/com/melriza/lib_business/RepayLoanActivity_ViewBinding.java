/*
 * Connects RepayLoanActivity's annotated fields to the views in its layout and sends clicks on the
 * bank picker and Next views to onViewClicked. The constructor looks up each required view by id
 * and casts it. It keeps the two clickable views so unbind can remove their listeners. unbind
 * clears every field and listener, and a second call throws IllegalStateException.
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

public class RepayLoanActivity_ViewBinding implements Unbinder {
  private RepayLoanActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewBankPicker;

  private View viewNext;

  @UiThread
  public RepayLoanActivity_ViewBinding(final RepayLoanActivity target, View source) {
    this.target = target;

    View view;
    target.infoListView = Utils.findRequiredViewAsType(source, R.id.RL_lv_a, "field 'infoListView'", NoListview.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.RL_tv_b, "field 'tipView'", TextView.class);
    // findRequiredView throws if the id is absent, and the description text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.RL_bk_a, "field 'bankPicker' and method 'onViewClicked'");
    target.bankPicker = Utils.castView(view, R.id.RL_bk_a, "field 'bankPicker'", TextView.class);
    viewBankPicker = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountNameView = Utils.findRequiredViewAsType(source, R.id.RL_bk_b, "field 'accountNameView'", TextView.class);
    target.payeeCardEdit = Utils.findRequiredViewAsType(source, R.id.RL_bk_c, "field 'payeeCardEdit'", EditText.class);
    target.drawAmountView = Utils.findRequiredViewAsType(source, R.id.RL_bk_d, "field 'drawAmountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RL_next, "field 'RLNext' and method 'onViewClicked'");
    target.RLNext = Utils.castView(view, R.id.RL_next, "field 'RLNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.RL_ll, "field 'resultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayLoanActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoListView = null;
    target.tipView = null;
    target.bankPicker = null;
    target.accountNameView = null;
    target.payeeCardEdit = null;
    target.drawAmountView = null;
    target.RLNext = null;
    target.resultLayout = null;

    // Removing the listeners stops a later click from reaching the released activity.
    viewBankPicker.setOnClickListener(null);
    viewBankPicker = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
