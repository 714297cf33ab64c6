/*
 * Finds NewsActivity's RecyclerView and refresh layout in a source view, stores them in its
 * @BindView fields, and clears them again on unbind.
 */
package com.melriza.lib_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or has another view type,
    // rather than leaving the field null.
    target.newsRc = Utils.findRequiredViewAsType(source, R.id.news_rc, "field 'newsRc'", RecyclerView.class);
    target.newsTw = Utils.findRequiredViewAsType(source, R.id.news_tw, "field 'newsTw'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRc = null;
    target.newsTw = null;
  }
}
