/*
 * Connects MyCenterFragment's fields and its onViewClicked handler to an inflated layout. Seven
 * views serve as both fields and click targets: each is found once with findRequiredView, cast to
 * its field type with castView and given a listener that forwards to onViewClicked. The five
 * display-only views are found with findRequiredViewAsType. unbind nulls all twelve fields and
 * removes the seven listeners.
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

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MyCenterFragment target;

  /**
   * Each clicked view is kept so unbind can detach its listener after the fragment's fields have
   * been nulled.
   */
  private View myAView;

  private View myBView;

  private View myCView;

  private View myDView;

  private View myEView;

  private View myPersonInfoView;

  private View myPicView;

  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id produces an error that
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.my_a, "field 'myA' and method 'onViewClicked'");
    // castView checks the found view against the field type and fails with an exception if the
    // layout holds a view of another type.
    target.myA = Utils.castView(view, R.id.my_a, "field 'myA'", LinearLayout.class);
    myAView = view;
    // Debouncing drops repeated clicks arriving in quick succession; every listener forwards to
    // the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_b, "field 'myB' and method 'onViewClicked'");
    target.myB = Utils.castView(view, R.id.my_b, "field 'myB'", LinearLayout.class);
    myBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_c, "field 'myC' and method 'onViewClicked'");
    target.myC = Utils.castView(view, R.id.my_c, "field 'myC'", LinearLayout.class);
    myCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_d, "field 'myD' and method 'onViewClicked'");
    target.myD = Utils.castView(view, R.id.my_d, "field 'myD'", LinearLayout.class);
    myDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_e, "field 'myE' and method 'onViewClicked'");
    target.myE = Utils.castView(view, R.id.my_e, "field 'myE'", LinearLayout.class);
    myEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks, so each is found and typed in one call.
    target.myCache = Utils.findRequiredViewAsType(source, R.id.my_cache, "field 'myCache'", TextView.class);
    target.myVersion = Utils.findRequiredViewAsType(source, R.id.my_version, "field 'myVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_personInfo, "field 'myPersonInfo' and method 'onViewClicked'");
    target.myPersonInfo = Utils.castView(view, R.id.my_personInfo, "field 'myPersonInfo'", ImageView.class);
    myPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pic, "field 'myPic' and method 'onViewClicked'");
    target.myPic = Utils.castView(view, R.id.my_pic, "field 'myPic'", ImageView.class);
    myPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myIdCard = Utils.findRequiredViewAsType(source, R.id.my_idCard, "field 'myIdCard'", TextView.class);
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterFragment target = this.target;
    // Calling unbind twice throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myA = null;
    target.myB = null;
    target.myC = null;
    target.myD = null;
    target.myE = null;
    target.myCache = null;
    target.myVersion = null;
    target.myPersonInfo = null;
    target.myPic = null;
    target.myName = null;
    target.myIdCard = null;
    target.myInfo = null;

    // Listeners are removed through the saved view references, not the fragment fields, which were
    // already nulled above.
    myAView.setOnClickListener(null);
    myAView = null;
    myBView.setOnClickListener(null);
    myBView = null;
    myCView.setOnClickListener(null);
    myCView = null;
    myDView.setOnClickListener(null);
    myDView = null;
    myEView.setOnClickListener(null);
    myEView = null;
    myPersonInfoView.setOnClickListener(null);
    myPersonInfoView = null;
    myPicView.setOnClickListener(null);
    myPicView = null;
  }
}
