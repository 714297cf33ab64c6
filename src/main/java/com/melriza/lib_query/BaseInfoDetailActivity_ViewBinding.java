/*
 * Assigns BaseInfoDetailActivity's two date TextViews and its RecyclerView from the source layout.
 * It also routes clicks on the bi_ll_start and bi_ll_end containers to onViewClicked. Each lookup
 * fails if the view is missing or has the wrong type. The two click views are kept in fields so
 * that unbind can remove their listeners. unbind nulls the activity's fields, clears both
 * listeners and drops the references, and it throws if run a second time.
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

public class BaseInfoDetailActivity_ViewBinding implements Unbinder {
  private BaseInfoDetailActivity target;

  private View startClickView;

  private View endClickView;

  @UiThread
  public BaseInfoDetailActivity_ViewBinding(final BaseInfoDetailActivity target, View source) {
    this.target = target;

    target.biTvStartTime = Utils.findRequiredViewAsType(source, R.id.bi_Tv_startTime, "field 'biTvStartTime'", TextView.class);
    target.biTvEndTime = Utils.findRequiredViewAsType(source, R.id.bi_Tv_endTime, "field 'biTvEndTime'", TextView.class);
    target.biTwRc = Utils.findRequiredViewAsType(source, R.id.bi_tw_rc, "field 'biTwRc'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bi_ll_start, "method 'onViewClicked'");
    startClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one before
    // forwarding it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_ll_end, "method 'onViewClicked'");
    endClickView = view;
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
    BaseInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biTvStartTime = null;
    target.biTvEndTime = null;
    target.biTwRc = null;

    // The listener is removed before the reference is dropped, because afterwards the view could
    // no longer be reached.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
  }
}
