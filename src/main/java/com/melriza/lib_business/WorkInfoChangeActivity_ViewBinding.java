/*
 * Connects WorkInfoChangeActivity to its layout. The constructor looks up each required view in
 * source, casts it to the expected type and stores it in the activity's matching field. It also
 * gives the four option labels and the submit button debounced click listeners that all forward to
 * onViewClicked. unbind reverses this once, clearing the activity's fields and detaching the
 * listeners.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkInfoChangeActivity_ViewBinding implements Unbinder {
    private WorkInfoChangeActivity target;

    /**
     * The clickable views are kept here so that unbind can still remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View viewWiC;
    private View viewWiD;
    private View viewWiE;
    private View viewWiF;
    private View viewWiSubmit;

    @UiThread
    public WorkInfoChangeActivity_ViewBinding(final WorkInfoChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, citing the quoted field description, if the id is missing
        // from source or the view is not of the given type.
        target.wiA = Utils.findRequiredViewAsType(source, R.id.wi_a, "field 'wiA'", TextView.class);
        target.wiB = Utils.findRequiredViewAsType(source, R.id.wi_b, "field 'wiB'", TextView.class);
        // Clickable views are found first and cast separately, so the same View instance is both
        // assigned to the field and given the listener.
        view = Utils.findRequiredView(source, R.id.wi_c, "field 'wiC' and method 'onViewClicked'");
        target.wiC = Utils.castView(view, R.id.wi_c, "field 'wiC'", TextView.class);
        viewWiC = view;
        // The debouncing listener filters rapid repeat taps before forwarding, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.wi_d, "field 'wiD' and method 'onViewClicked'");
        target.wiD = Utils.castView(view, R.id.wi_d, "field 'wiD'", TextView.class);
        viewWiD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.wi_e, "field 'wiE' and method 'onViewClicked'");
        target.wiE = Utils.castView(view, R.id.wi_e, "field 'wiE'", TextView.class);
        viewWiE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.wi_f, "field 'wiF' and method 'onViewClicked'");
        target.wiF = Utils.castView(view, R.id.wi_f, "field 'wiF'", TextView.class);
        viewWiF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.wiG = Utils.findRequiredViewAsType(source, R.id.wi_g, "field 'wiG'", EditText.class);
        target.wiH = Utils.findRequiredViewAsType(source, R.id.wi_h, "field 'wiH'", EditText.class);
        target.wiI = Utils.findRequiredViewAsType(source, R.id.wi_i, "field 'wiI'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wi_submit, "field 'wiSubmit' and method 'onViewClicked'");
        target.wiSubmit = Utils.castView(view, R.id.wi_submit, "field 'wiSubmit'", TextView.class);
        viewWiSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.wiLl = Utils.findRequiredViewAsType(source, R.id.wi_ll, "field 'wiLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkInfoChangeActivity target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wiA = null;
        target.wiB = null;
        target.wiC = null;
        target.wiD = null;
        target.wiE = null;
        target.wiF = null;
        target.wiG = null;
        target.wiH = null;
        target.wiI = null;
        target.wiSubmit = null;
        target.wiLl = null;

        // Listeners are removed so that these views no longer hold a reference back to the
        // activity.
        viewWiC.setOnClickListener(null);
        viewWiC = null;
        viewWiD.setOnClickListener(null);
        viewWiD = null;
        viewWiE.setOnClickListener(null);
        viewWiE = null;
        viewWiF.setOnClickListener(null);
        viewWiF = null;
        viewWiSubmit.setOnClickListener(null);
        viewWiSubmit = null;
    }
}
