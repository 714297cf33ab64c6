/*
 * Connects ToolFragment to its inflated layout. The constructor looks up three header views and
 * seven tool rows, stores them into the fragment's package-visible fields, and gives each row a
 * click listener that forwards to onViewClicked. Each row view is also kept in a private field so
 * unbind can later detach its listener. unbind nulls the fragment's fields and the listeners and
 * may be called only once; a second call throws. The fragment gets this object back from
 * ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.melriza.ymfund.mainfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.ymfund.R;

public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here means the bindings are already
     * cleared.
     */
    private ToolFragment target;

    /**
     * Kept only so unbind can remove the listener from each row; the fragment's own fields are
     * nulled separately.
     */
    private View toolAView;
    private View toolBView;
    private View toolCView;
    private View toolDView;
    private View toolEView;
    private View toolFView;
    private View toolGView;

    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, so a layout change fails here rather than later as a null field.
        target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
        // The same local is reused for every row: found first, then cast into the typed field,
        // then saved and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tool_a, "field 'toolA' and method 'onViewClicked'");
        target.toolA = Utils.castView(view, R.id.tool_a, "field 'toolA'", LinearLayout.class);
        toolAView = view;
        // The debouncing listener ignores further clicks on any debounced view until a posted
        // re-enable runs on the main thread, so a quick double tap starts one screen rather than
        // two. Each row forwards the clicked view itself, which lets onViewClicked tell rows apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_b, "field 'toolB' and method 'onViewClicked'");
        target.toolB = Utils.castView(view, R.id.tool_b, "field 'toolB'", LinearLayout.class);
        toolBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_c, "field 'toolC' and method 'onViewClicked'");
        target.toolC = Utils.castView(view, R.id.tool_c, "field 'toolC'", LinearLayout.class);
        toolCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_d, "field 'toolD' and method 'onViewClicked'");
        target.toolD = Utils.castView(view, R.id.tool_d, "field 'toolD'", LinearLayout.class);
        toolDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_e, "field 'toolE' and method 'onViewClicked'");
        target.toolE = Utils.castView(view, R.id.tool_e, "field 'toolE'", LinearLayout.class);
        toolEView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_f, "field 'toolF' and method 'onViewClicked'");
        target.toolF = Utils.castView(view, R.id.tool_f, "field 'toolF'", LinearLayout.class);
        toolFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_g, "field 'toolG' and method 'onViewClicked'");
        target.toolG = Utils.castView(view, R.id.tool_g, "field 'toolG'", LinearLayout.class);
        toolGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local before the field is nulled, so the check and the clearing below use
        // the same reference.
        ToolFragment target = this.target;
        // A second unbind call lands here, because the first one nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while
        // the fragment instance lives on.
        target.headerLeft = null;
        target.headerTitle = null;
        target.headerRight = null;
        target.toolA = null;
        target.toolB = null;
        target.toolC = null;
        target.toolD = null;
        target.toolE = null;
        target.toolF = null;
        target.toolG = null;

        // Removing each listener breaks the link from the row views back to the fragment.
        toolAView.setOnClickListener(null);
        toolAView = null;
        toolBView.setOnClickListener(null);
        toolBView = null;
        toolCView.setOnClickListener(null);
        toolCView = null;
        toolDView.setOnClickListener(null);
        toolDView = null;
        toolEView.setOnClickListener(null);
        toolEView = null;
        toolFView.setOnClickListener(null);
        toolFView = null;
        toolGView.setOnClickListener(null);
        toolGView = null;
    }
}
