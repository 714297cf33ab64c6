/*
 * Wires NetSelectDetailActivity to its layout: the constructor fills all seven TextView fields
 * from source and attaches click listeners to net_detail_d and net_detail_f, both forwarding to
 * target.onClick. The two clickable views are kept so unbind can detach their listeners after
 * nulling the fields. A second unbind throws, because target is cleared first.
 */
package com.melriza.lib_where;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetSelectDetailActivity_ViewBinding implements Unbinder {
    private NetSelectDetailActivity target;
    /**
     * Held only so unbind can remove the listener set on net_detail_d; phoneView does the same for
     * net_detail_f.
     */
    private View detailDView;
    private View phoneView;

    @UiThread
    public NetSelectDetailActivity_ViewBinding(NetSelectDetailActivity target, View source) {
        this.target = target;

        target.netDetailA = Utils.findRequiredViewAsType(source, R.id.net_detail_a, "field 'netDetailA'", TextView.class);
        target.netDetailB = Utils.findRequiredViewAsType(source, R.id.net_detail_b, "field 'netDetailB'", TextView.class);
        target.netDetailC = Utils.findRequiredViewAsType(source, R.id.net_detail_c, "field 'netDetailC'", TextView.class);
        View viewD  = Utils.findRequiredView(source, R.id.net_detail_d, "field 'netDetailD' and method 'onClick'");
        target.netDetailD = Utils.castView(viewD, R.id.net_detail_d, "field 'netDetailD'", TextView.class);
        this.detailDView = viewD;
        // Butterknife's debouncing listener filters out rapid repeat clicks before calling
        // doClick.
        viewD.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // One handler serves both views; onClick tells them apart by view id.
            target.onClick(v);
          }
        });
        target.netDetailE = Utils.findRequiredViewAsType(source, R.id.net_detail_e, "field 'netDetailE'", TextView.class);
        View viewF = Utils.findRequiredView(source, R.id.net_detail_f, "field 'netDetailF' and method 'onClick'");
        target.netDetailF = Utils.castView(viewF, R.id.net_detail_f, "field 'netDetailF'", TextView.class);
        this.phoneView = viewF;
        viewF.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        target.netDetailG = Utils.findRequiredViewAsType(source, R.id.net_detail_g, "field 'netDetailG'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetSelectDetailActivity target = this.target;
        // The null check on target is what makes a repeated unbind fail instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.netDetailA = null;
        target.netDetailB = null;
        target.netDetailC = null;
        target.netDetailD = null;
        target.netDetailE = null;
        target.netDetailF = null;
        target.netDetailG = null;

        // Removing the listeners stops later clicks from reaching the released activity through
        // onClick.
        this.detailDView.setOnClickListener(null);
        this.detailDView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
    }
}
