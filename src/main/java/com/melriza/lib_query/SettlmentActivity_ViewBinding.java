/*
 * Binds SettlmentActivity's fields to its views and routes clicks on sett_choice to onViewClicked;
 * unbind undoes both.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettlmentActivity_ViewBinding implements Unbinder {
  private SettlmentActivity target;

  /**
   * Kept so that unbind can still remove the click listener after target has been cleared.
   */
  private View settChoiceView;

  @UiThread
  public SettlmentActivity_ViewBinding(final SettlmentActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView throws, naming the field,
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.sett_choice, "field 'settChoice' and method 'onViewClicked'");
    target.settChoice = Utils.castView(view, R.id.sett_choice, "field 'settChoice'", TextView.class);
    settChoiceView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.settRc = Utils.findRequiredViewAsType(source, R.id.sett_rc, "field 'settRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlmentActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settChoice = null;
    target.settRc = null;

    // Removing the listener stops later clicks from reaching onViewClicked on an activity whose
    // bindings are cleared.
    settChoiceView.setOnClickListener(null);
    settChoiceView = null;
  }
}
