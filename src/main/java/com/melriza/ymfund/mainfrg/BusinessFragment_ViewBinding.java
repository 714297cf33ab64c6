/*
 * Connects BusinessFragment to its inflated view. The constructor resolves twelve ids, the three
 * header views and nine bs rows, into the fragment's fields and gives each row a click listener
 * that forwards to onViewClicked. The rows are also held here so unbind can detach their listeners
 * after the fragment fields are nulled. Construction and unbind pair up once; a repeat unbind
 * throws IllegalStateException because target is already null.
 */
package com.melriza.ymfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.ymfund.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Serves both as the forwarding target and as the flag unbind checks; it is null after the first
   * unbind.
   */
  private BusinessFragment target;

  /**
   * A separate reference to the bs_a row, needed because unbind nulls target.bsA before detaching
   * the listener.
   */
  private View bsAView;

  private View bsBView;

  private View bsCView;

  private View bsDView;

  private View bsEView;

  private View bsFView;

  private View bsGView;

  private View bsHView;

  private View bsIView;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is of another
    // type, so a mismatched layout fails here at bind time.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    // Fetched as a View and cast separately so one reference serves the field, the stored row
    // handle and the listener.
    view = Utils.findRequiredView(source, R.id.bs_a, "field 'bsA' and method 'onViewClicked'");
    target.bsA = Utils.castView(view, R.id.bs_a, "field 'bsA'", LinearLayout.class);
    bsAView = view;
    // The debouncing listener drops a click that arrives before the previous one's handling has
    // finished and been re-enabled on the main thread. p0 is the clicked row, and the switch in
    // onViewClicked uses its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_b, "field 'bsB' and method 'onViewClicked'");
    target.bsB = Utils.castView(view, R.id.bs_b, "field 'bsB'", LinearLayout.class);
    bsBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_c, "field 'bsC' and method 'onViewClicked'");
    target.bsC = Utils.castView(view, R.id.bs_c, "field 'bsC'", LinearLayout.class);
    bsCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_d, "field 'bsD' and method 'onViewClicked'");
    target.bsD = Utils.castView(view, R.id.bs_d, "field 'bsD'", LinearLayout.class);
    bsDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_e, "field 'bsE' and method 'onViewClicked'");
    target.bsE = Utils.castView(view, R.id.bs_e, "field 'bsE'", LinearLayout.class);
    bsEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_f, "field 'bsF' and method 'onViewClicked'");
    target.bsF = Utils.castView(view, R.id.bs_f, "field 'bsF'", LinearLayout.class);
    bsFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_g, "field 'bsG' and method 'onViewClicked'");
    target.bsG = Utils.castView(view, R.id.bs_g, "field 'bsG'", LinearLayout.class);
    bsGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_h, "field 'bsH' and method 'onViewClicked'");
    target.bsH = Utils.castView(view, R.id.bs_h, "field 'bsH'", LinearLayout.class);
    bsHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_i, "field 'bsI' and method 'onViewClicked'");
    target.bsI = Utils.castView(view, R.id.bs_i, "field 'bsI'", LinearLayout.class);
    bsIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // Guards against a repeated unbind; clearing this.target on the next line makes any later call
    // land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code in the fragment that reads the header or rows after
    // onDestroyView sees null.
    target.headerLeft = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.bsA = null;
    target.bsB = null;
    target.bsC = null;
    target.bsD = null;
    target.bsE = null;
    target.bsF = null;
    target.bsG = null;
    target.bsH = null;
    target.bsI = null;

    // Clearing the listener releases the anonymous instance that captured target, so the row no
    // longer references the fragment.
    bsAView.setOnClickListener(null);
    bsAView = null;
    bsBView.setOnClickListener(null);
    bsBView = null;
    bsCView.setOnClickListener(null);
    bsCView = null;
    bsDView.setOnClickListener(null);
    bsDView = null;
    bsEView.setOnClickListener(null);
    bsEView = null;
    bsFView.setOnClickListener(null);
    bsFView = null;
    bsGView.setOnClickListener(null);
    bsGView = null;
    bsHView.setOnClickListener(null);
    bsHView = null;
    bsIView.setOnClickListener(null);
    bsIView = null;
  }
}
