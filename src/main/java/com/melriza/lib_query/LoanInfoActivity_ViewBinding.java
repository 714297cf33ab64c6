/*
 * Assigns the seven views LoanInfoActivity declares with BindView from the given source view, and
 * clears them again in unbind. ButterKnife.bind(this) in that activity creates this class through
 * the library's name convention. Each lookup throws if its view is missing or has the wrong type.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoGridView;

public class LoanInfoActivity_ViewBinding implements Unbinder {
  private LoanInfoActivity target;

  @UiThread
  public LoanInfoActivity_ViewBinding(LoanInfoActivity target, View source) {
    this.target = target;

    target.loanA = Utils.findRequiredViewAsType(source, R.id.loan_a, "field 'loanA'", TextView.class);
    target.loanB = Utils.findRequiredViewAsType(source, R.id.loan_b, "field 'loanB'", TextView.class);
    target.loanC = Utils.findRequiredViewAsType(source, R.id.loan_c, "field 'loanC'", TextView.class);
    target.loanNoListView = Utils.findRequiredViewAsType(source, R.id.loan_NoListView, "field 'loanNoListView'", NoGridView.class);
    target.loanName = Utils.findRequiredViewAsType(source, R.id.loan_name, "field 'loanName'", TextView.class);
    target.loanInfo = Utils.findRequiredViewAsType(source, R.id.loan_info, "field 'loanInfo'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInfoActivity target = this.target;
    // Calling unbind a second time throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.loanA = null;
    target.loanB = null;
    target.loanC = null;
    target.loanNoListView = null;
    target.loanName = null;
    target.loanInfo = null;
    target.llShow = null;
  }
}
