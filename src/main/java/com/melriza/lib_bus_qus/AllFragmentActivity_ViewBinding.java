/*
 * Connects AllFragmentActivity's tab strip and pager fields to views in the layout, and clears
 * them again on unbind.
 */
package com.melriza.lib_bus_qus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoViewPager;

public class AllFragmentActivity_ViewBinding implements Unbinder {
  private AllFragmentActivity target;

  @UiThread
  public AllFragmentActivity_ViewBinding(AllFragmentActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout must contain both
    // views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragmentActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
