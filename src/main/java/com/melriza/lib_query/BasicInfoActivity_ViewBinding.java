/*
 * Copies the views of a BasicInfoActivity layout into the activity's fields and wires the detail
 * view's click to onViewClicked, then reverses both in unbind. The constructor looks each view up
 * by id under source. ButterKnife's findRequired helpers throw if a view is absent or of the wrong
 * type, naming the field or method from the description string. The detail view is kept in its own
 * field so unbind can detach its listener.
 */
package com.melriza.lib_query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoGridView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  private View detailView;

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.biA = Utils.findRequiredViewAsType(source, R.id.bi_a, "field 'biA'", TextView.class);
    target.biB = Utils.findRequiredViewAsType(source, R.id.bi_b, "field 'biB'", TextView.class);
    target.biC = Utils.findRequiredViewAsType(source, R.id.bi_c, "field 'biC'", TextView.class);
    target.biD = Utils.findRequiredViewAsType(source, R.id.bi_d, "field 'biD'", TextView.class);
    target.biNoListView = Utils.findRequiredViewAsType(source, R.id.bi_NoListView, "field 'biNoListView'", NoGridView.class);
    target.biName = Utils.findRequiredViewAsType(source, R.id.bi_name, "field 'biName'", TextView.class);
    target.biInfo = Utils.findRequiredViewAsType(source, R.id.bi_info, "field 'biInfo'", TextView.class);
    target.biLlShow = Utils.findRequiredViewAsType(source, R.id.bi_ll_show, "field 'biLlShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bi_detail, "method 'onViewClicked'");
    detailView = view;
    // The debouncing listener drops a second click delivered before the first has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biA = null;
    target.biB = null;
    target.biC = null;
    target.biD = null;
    target.biNoListView = null;
    target.biName = null;
    target.biInfo = null;
    target.biLlShow = null;

    // Removing the listener drops the anonymous class's hold on target.
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
