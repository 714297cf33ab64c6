/*
 * Fills MessageCenterActivity's list and refresh-layout fields from the given view and clears them
 * on unbind; there are no click bindings. A second unbind throws, since the first one nulls the
 * stored target.
 */
package com.melriza.ymfund.mynext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.ymfund.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.messRc = Utils.findRequiredViewAsType(source, R.id.mess_rc, "field 'messRc'", RecyclerView.class);
        target.messTw = Utils.findRequiredViewAsType(source, R.id.mess_tw, "field 'messTw'", TwinklingRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messRc = null;
        target.messTw = null;
    }
}
