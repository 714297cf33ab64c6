/*
 * Binds and clears ArticleListFragment's list and refresh views: the constructor looks up both
 * views in the inflated layout and stores them in the fragment, and unbind nulls them and the
 * target, throwing if called a second time.
 */
package com.melriza.lib_bus_qus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_bus_qus.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type.
    target.lawsRc = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'lawsRc'", RecyclerView.class);
    target.lawsTw = Utils.findRequiredViewAsType(source, R.id.twink, "field 'lawsTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lawsRc = null;
    target.lawsTw = null;
  }
}
