/*
 * Wires a MessageSettingActivity to its inflated layout. The constructor finds each required view
 * under source, stores it in the activity's fields, and attaches click listeners to the two
 * switches. unbind reverses this work. The binding keeps the target and the two clicked views so
 * unbind can detach the listeners, and it can be unbound only once.
 */
package com.melriza.ymfund.mynext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.ymfund.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings were already released,
     * so a second unbind throws.
     */
    private MessageSettingActivity target;

    /**
     * Kept only so unbind can remove the click listener later; the switch fields on the target are
     * cleared separately.
     */
    private View msttAppView;
    private View msttWxView;

    @UiThread
    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes this description if the id is absent
        // from source, so a layout without this view stops binding here instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.mstt_app, "field 'msttApp' and method 'onViewClicked'");
        target.msttApp = Utils.castView(view, R.id.mstt_app, "field 'msttApp'", SwitchCompat.class);
        msttAppView = view;
        // Both switches route to the same onViewClicked, and the activity tells them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.mstt_wx, "field 'msttWx' and method 'onViewClicked'");
        target.msttWx = Utils.castView(view, R.id.mstt_wx, "field 'msttWx'", SwitchCompat.class);
        msttWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        // Views that have no click handling are looked up and cast in one call.
        target.mstA = Utils.findRequiredViewAsType(source, R.id.mst_a, "field 'mstA'", TextView.class);
        target.mstt_all = Utils.findRequiredViewAsType(source, R.id.mstt_all, "field 'mstt_all'", LinearLayout.class);
        target.mstB = Utils.findRequiredViewAsType(source, R.id.mst_b, "field 'mstB'", TextView.class);
        target.msttLlApp = Utils.findRequiredViewAsType(source, R.id.mstt_ll_app, "field 'msttLlApp'", LinearLayout.class);
        target.msttLlWx = Utils.findRequiredViewAsType(source, R.id.mstt_ll_wx, "field 'msttLlWx'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling fields means a second call fails at the check
        // above.
        this.target = null;

        target.msttApp = null;
        target.msttWx = null;
        target.mstA = null;
        target.mstt_all = null;
        target.mstB = null;
        target.msttLlApp = null;
        target.msttLlWx = null;

        // The anonymous listeners capture target, so removing them drops the views' reference to
        // the activity.
        msttAppView.setOnClickListener(null);
        msttAppView = null;
        msttWxView.setOnClickListener(null);
        msttWxView = null;
    }
}
