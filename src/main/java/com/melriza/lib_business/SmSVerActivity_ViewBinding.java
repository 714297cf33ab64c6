/*
 * Binds the SMS screen's code input and send button into fields of SmSVerActivity and routes
 * debounced clicks from both send and submit to onViewClicked(View). The submit view is not stored
 * on the activity, only kept here for its listener. unbind clears the fields and both listeners
 * and throws if called twice.
 */
package com.melriza.lib_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmSVerActivity_ViewBinding implements Unbinder {
  private SmSVerActivity target;

  private View sendView;

  private View submitView;

  @UiThread
  public SmSVerActivity_ViewBinding(final SmSVerActivity target, View source) {
    this.target = target;

    View view;
    target.smsVerSms = Utils.findRequiredViewAsType(source, R.id.smsVer_sms, "field 'smsVerSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.smsVer_send, "field 'smsVerSend' and method 'onViewClicked'");
    target.smsVerSend = Utils.castView(view, R.id.smsVer_send, "field 'smsVerSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the handler is bound for submit, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.smsVer_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmSVerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsVerSms = null;
    target.smsVerSend = null;

    // Both listeners are removed because each anonymous listener holds the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
