/*
 * Attaches debouncing click listeners to three views of PersonInfoActivity, each forwarding to
 * onViewClicked, and removes them in unbind. No activity fields are bound, so the binding keeps
 * only the three views and the target.
 */
package com.melriza.ymfund.mynext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.ymfund.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Unlike the other bindings, unbind checks and clears this field directly instead of through a
     * local copy, since no activity fields need nulling.
     */
    private PersonInfoActivity target;

    private View perAView;
    private View perBView;
    private View perExitView;

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView stops binding with an error that names onViewClicked if this id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.per_a, "method 'onViewClicked'");
        perAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.per_b, "method 'onViewClicked'");
        perBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.per_exit, "method 'onViewClicked'");
        perExitView = view;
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners are detached so a repeated unbind fails at the check above.
        target = null;

        // The listeners capture target, so removing them means the views stop referencing the
        // activity.
        perAView.setOnClickListener(null);
        perAView = null;
        perBView.setOnClickListener(null);
        perBView = null;
        perExitView.setOnClickListener(null);
        perExitView = null;
    }
}
