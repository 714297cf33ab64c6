/*
 * Wires a LoginActivity to its views. The constructor finds each required id under the source view
 * and stores it in the activity's field. It gives the close, send-SMS and login views debounced
 * listeners that forward to onViewClicked. The three View fields keep those views so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.melriza.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginFinishView;

  private View loginSendSmsView;

  private View loginLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where a view also needs a listener, which
    // keeps the untyped View for the listener field.
    view = Utils.findRequiredView(source, R.id.login_finish, "field 'loginFinish' and method 'onViewClicked'");
    target.loginFinish = Utils.castView(view, R.id.login_finish, "field 'loginFinish'", ImageView.class);
    loginFinishView = view;
    // Debouncing ignores repeat clicks until a re-enable posted to the main thread runs, so a fast
    // double tap cannot send two SMS or login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginIdCard = Utils.findRequiredViewAsType(source, R.id.login_idCard, "field 'loginIdCard'", EditText.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginSms = Utils.findRequiredViewAsType(source, R.id.login_sms, "field 'loginSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_sms, "field 'loginSendSms' and method 'onViewClicked'");
    target.loginSendSms = Utils.castView(view, R.id.login_send_sms, "field 'loginSendSms'", TextView.class);
    loginSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
    target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", TextView.class);
    loginLoginView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFinish = null;
    target.loginIdCard = null;
    target.loginPhone = null;
    target.loginSms = null;
    target.loginSendSms = null;
    target.loginLogin = null;

    // Removing the listeners stops these views from holding the activity through the captured
    // target.
    loginFinishView.setOnClickListener(null);
    loginFinishView = null;
    loginSendSmsView.setOnClickListener(null);
    loginSendSmsView = null;
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
  }
}
