/*
 * Connects OnlineActivity to its layout. The constructor finds each required view, casts it and
 * stores it in the fields the activity reads. It also gives the category label, the history link
 * and the submit button debouncing listeners that all call onViewClicked. The three clickable
 * views are kept so unbind can detach their listeners after nulling the activity's fields, and a
 * null target marks a binding that was already released.
 */
package com.melriza.ymfund.mynext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.ymfund.R;

public class OnlineActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private OnlineActivity target;

    private View onlAView;
    private View onlHistoryView;
    /**
     * The submit button has no field on the activity, so this is the only reference the binding
     * keeps to it.
     */
    private View onlSubmitView;

    @UiThread
    public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.onl_a, "field 'onlA' and method 'onViewClicked'");
        target.onlA = Utils.castView(view, R.id.onl_a, "field 'onlA'", TextView.class);
        onlAView = view;
        // The debouncing listener forwards to the shared handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        target.onlB = Utils.findRequiredViewAsType(source, R.id.onl_b, "field 'onlB'", EditText.class);
        target.onlD = Utils.findRequiredViewAsType(source, R.id.onl_d, "field 'onlD'", EditText.class);
        target.onl_size = Utils.findRequiredViewAsType(source, R.id.onl_size, "field 'onl_size'", TextView.class);
        target.onlE = Utils.findRequiredViewAsType(source, R.id.onl_e, "field 'onlE'", EditText.class);
        view = Utils.findRequiredView(source, R.id.onl_history, "field 'onlHistory' and method 'onViewClicked'");
        target.onlHistory = Utils.castView(view, R.id.onl_history, "field 'onlHistory'", TextView.class);
        onlHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        // Looked up only for its click handler; the description names only the method because no
        // field is assigned.
        view = Utils.findRequiredView(source, R.id.onl_submit, "method 'onViewClicked'");
        onlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.onlA = null;
        target.onlB = null;
        target.onlD = null;
        target.onl_size = null;
        target.onlE = null;
        target.onlHistory = null;

        // The listeners capture target, so removing them drops the views' reference to the
        // activity.
        onlAView.setOnClickListener(null);
        onlAView = null;
        onlHistoryView.setOnClickListener(null);
        onlHistoryView = null;
        onlSubmitView.setOnClickListener(null);
        onlSubmitView = null;
    }
}
