/*
 * Connects the seven DetailActivity view fields to their views by id, and releases them in unbind.
 * Each lookup throws if its id is not found under the source view or the view has another type, so
 * the layout must hold all seven.
 */
package com.melriza.lib_bus_qus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // source is the view tree searched; every field must be assigned before the activity's code
    // touches it.
    target.busCdTitleA = Utils.findRequiredViewAsType(source, R.id.bus_cd_title_a, "field 'busCdTitleA'", TextView.class);
    target.busCdDate = Utils.findRequiredViewAsType(source, R.id.bus_cd_date, "field 'busCdDate'", TextView.class);
    target.busCdContent = Utils.findRequiredViewAsType(source, R.id.bus_cd_content, "field 'busCdContent'", TextView.class);
    target.busLlVis = Utils.findRequiredViewAsType(source, R.id.bus_ll_vis, "field 'busLlVis'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.cdImage = Utils.findRequiredViewAsType(source, R.id.cd_image, "field 'cdImage'", ImageView.class);
    target.busCdTitle = Utils.findRequiredViewAsType(source, R.id.bus_cd_title, "field 'busCdTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before the fields are
    // cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing each field stops the activity from holding on to its views after unbinding.
    target.busCdTitleA = null;
    target.busCdDate = null;
    target.busCdContent = null;
    target.busLlVis = null;
    target.scroll = null;
    target.cdImage = null;
    target.busCdTitle = null;
  }
}
