/*
 * Binds OnlHistoryActivity's tab bar and pager from the inflated layout and clears them in unbind.
 * It attaches no click handlers, so unbind only nulls the two fields after its one-time check.
 */
package com.melriza.ymfund.mynext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.ymfund.R;

public class OnlHistoryActivity_ViewBinding implements Unbinder {
    private OnlHistoryActivity target;

    @UiThread
    public OnlHistoryActivity_ViewBinding(OnlHistoryActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind fails at the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
