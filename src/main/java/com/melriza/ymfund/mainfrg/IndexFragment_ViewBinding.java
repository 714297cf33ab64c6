/*
 * Connects IndexFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each view by id in source, stores it in the fragment's fields
 * and gives three views click listeners that forward to onViewClicked. unbind reverses both steps.
 */
package com.melriza.ymfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melriza.ymfund.R;
import com.melriza.ymfund.defind.TextSwitchView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private IndexFragment target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View loanDetailView;

  private View ivAView;

  private View ivBView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", ConvenientBanner.class);
    target.indexRg = Utils.findRequiredViewAsType(source, R.id.index_rg, "field 'indexRg'", RadioGroup.class);
    target.indexSwitchView = Utils.findRequiredViewAsType(source, R.id.index_switchView, "field 'indexSwitchView'", TextSwitchView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.index_notice, "field 'll_notice'", LinearLayout.class);
    target.indexGd = Utils.findRequiredViewAsType(source, R.id.index_gd, "field 'indexGd'", GridView.class);
    view = Utils.findRequiredView(source, R.id.index_loan_detail, "method 'onViewClicked'");
    loanDetailView = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_iv_a, "method 'onViewClicked'");
    ivAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_iv_b, "method 'onViewClicked'");
    ivBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBanner = null;
    target.indexRg = null;
    target.indexSwitchView = null;
    target.ll_notice = null;
    target.indexGd = null;

    // Listeners are removed through the saved references, so the three views stop calling into the
    // fragment.
    loanDetailView.setOnClickListener(null);
    loanDetailView = null;
    ivAView.setOnClickListener(null);
    ivAView = null;
    ivBView.setOnClickListener(null);
    ivBView = null;
  }
}
