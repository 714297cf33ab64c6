/*
 * Wires AccountQueryFragment to its inflated view. The constructor looks up all thirteen ids, the
 * three header views and the ten aq rows, assigns each to the matching fragment field, and gives
 * every row a click listener that forwards to onViewClicked. The row views are also kept in fields
 * here so unbind can still detach their listeners after the fragment fields are cleared. unbind
 * reverses the constructor exactly once: it clears the target reference first, so a second call
 * throws IllegalStateException.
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

public class AccountQueryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so unbind also uses it as its
   * already-cleared flag.
   */
  private AccountQueryFragment target;

  /**
   * Held apart from target.aqA because unbind nulls the fragment field before removing the
   * listener and still needs a handle to the view.
   */
  private View aqAView;

  private View aqBView;

  private View aqCView;

  private View aqDView;

  private View aqEView;

  private View aqFView;

  private View aqGView;

  private View aqHView;

  private View aqIView;

  private View aqJView;

  @UiThread
  public AccountQueryFragment_ViewBinding(final AccountQueryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // an ImageView. A layout without the header therefore fails at bind time rather than later in
    // initViews.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    // Looked up as a plain View first so one reference serves the cast field, the stored row
    // handle and the listener. The description string names both uses for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.aq_a, "field 'aqA' and method 'onViewClicked'");
    target.aqA = Utils.castView(view, R.id.aq_a, "field 'aqA'", LinearLayout.class);
    aqAView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished and its re-enable message has run on the main thread. p0 is the clicked row,
    // and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_b, "field 'aqB' and method 'onViewClicked'");
    target.aqB = Utils.castView(view, R.id.aq_b, "field 'aqB'", LinearLayout.class);
    aqBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_c, "field 'aqC' and method 'onViewClicked'");
    target.aqC = Utils.castView(view, R.id.aq_c, "field 'aqC'", LinearLayout.class);
    aqCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_d, "field 'aqD' and method 'onViewClicked'");
    target.aqD = Utils.castView(view, R.id.aq_d, "field 'aqD'", LinearLayout.class);
    aqDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_e, "field 'aqE' and method 'onViewClicked'");
    target.aqE = Utils.castView(view, R.id.aq_e, "field 'aqE'", LinearLayout.class);
    aqEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_f, "field 'aqF' and method 'onViewClicked'");
    target.aqF = Utils.castView(view, R.id.aq_f, "field 'aqF'", LinearLayout.class);
    aqFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_g, "field 'aqG' and method 'onViewClicked'");
    target.aqG = Utils.castView(view, R.id.aq_g, "field 'aqG'", LinearLayout.class);
    aqGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_h, "field 'aqH' and method 'onViewClicked'");
    target.aqH = Utils.castView(view, R.id.aq_h, "field 'aqH'", LinearLayout.class);
    aqHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_i, "field 'aqI' and method 'onViewClicked'");
    target.aqI = Utils.castView(view, R.id.aq_i, "field 'aqI'", LinearLayout.class);
    aqIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aq_j, "field 'aqJ' and method 'onViewClicked'");
    target.aqJ = Utils.castView(view, R.id.aq_j, "field 'aqJ'", LinearLayout.class);
    aqJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * this.target is read and cleared before anything else so the guard trips on a repeat call;
   * CallSuper means an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields means any later use of the header or row fields in the fragment
    // sees null.
    target.headerLeft = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.aqA = null;
    target.aqB = null;
    target.aqC = null;
    target.aqD = null;
    target.aqE = null;
    target.aqF = null;
    target.aqG = null;
    target.aqH = null;
    target.aqI = null;
    target.aqJ = null;

    // Removing the listener drops the anonymous instance that captured target, so the row view no
    // longer keeps the fragment reachable.
    aqAView.setOnClickListener(null);
    aqAView = null;
    aqBView.setOnClickListener(null);
    aqBView = null;
    aqCView.setOnClickListener(null);
    aqCView = null;
    aqDView.setOnClickListener(null);
    aqDView = null;
    aqEView.setOnClickListener(null);
    aqEView = null;
    aqFView.setOnClickListener(null);
    aqFView = null;
    aqGView.setOnClickListener(null);
    aqGView = null;
    aqHView.setOnClickListener(null);
    aqHView = null;
    aqIView.setOnClickListener(null);
    aqIView = null;
    aqJView.setOnClickListener(null);
    aqJView = null;
  }
}
