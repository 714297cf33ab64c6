/*
 * Connects a ForgetActivity to its inflated views. The constructor looks up each required id under
 * the source view, casts it into the matching activity field, and attaches debounced click
 * listeners that call onViewClicked on the SMS and submit views. unbind undoes this once, nulling
 * the activity's fields. The two View fields keep the clickable views so their listeners can be
 * removed then.
 */
package com.melriza.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View fgSmsView;

  private View fgSubmitView;

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.fgA = Utils.findRequiredViewAsType(source, R.id.fg_a, "field 'fgA'", EditText.class);
    target.fgB = Utils.findRequiredViewAsType(source, R.id.fg_b, "field 'fgB'", EditText.class);
    target.fgC = Utils.findRequiredViewAsType(source, R.id.fg_c, "field 'fgC'", EditText.class);
    target.fgD = Utils.findRequiredViewAsType(source, R.id.fg_d, "field 'fgD'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fg_sms, "field 'fgSms' and method 'onViewClicked'");
    target.fgSms = Utils.castView(view, R.id.fg_sms, "field 'fgSms'", TextView.class);
    fgSmsView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a
    // re-enable posted to the main thread runs, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fgE = Utils.findRequiredViewAsType(source, R.id.fg_e, "field 'fgE'", EditText.class);
    target.fgF = Utils.findRequiredViewAsType(source, R.id.fg_f, "field 'fgF'", EditText.class);
    target.fgG = Utils.findRequiredViewAsType(source, R.id.fg_g, "field 'fgG'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fg_submit, "field 'fgSubmit' and method 'onViewClicked'");
    target.fgSubmit = Utils.castView(view, R.id.fg_submit, "field 'fgSubmit'", TextView.class);
    fgSubmitView = view;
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
    ForgetActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgA = null;
    target.fgB = null;
    target.fgC = null;
    target.fgD = null;
    target.fgSms = null;
    target.fgE = null;
    target.fgF = null;
    target.fgG = null;
    target.fgSubmit = null;

    fgSmsView.setOnClickListener(null);
    fgSmsView = null;
    fgSubmitView.setOnClickListener(null);
    fgSubmitView = null;
  }
}
