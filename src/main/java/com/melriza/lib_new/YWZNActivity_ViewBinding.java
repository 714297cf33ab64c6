/*
 * Finds YWZNActivity's tab layout, pager and container layout in a source view, assigns them to
 * its fields, and nulls them again on unbind.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoViewPager;

public class YWZNActivity_ViewBinding implements Unbinder {
  private YWZNActivity target;

  @UiThread
  public YWZNActivity_ViewBinding(YWZNActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoViewPager.class);
    target.llYwzl = Utils.findRequiredViewAsType(source, R.id.ll_ywzl, "field 'llYwzl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YWZNActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again. After unbind
    // the activity's three view fields are null, so code that runs later must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llYwzl = null;
  }
}
