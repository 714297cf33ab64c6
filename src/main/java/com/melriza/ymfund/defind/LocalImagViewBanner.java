/*
 * Binds a Banner to the carousel page. initView stores the ImageView, and updateUI later fills it
 * with each Banner's image resource, so initView must run before updateUI.
 */
package com.melriza.ymfund.defind;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Banner;

/** A banner page showing a local image (layout banner). */
public class LocalImagViewBanner extends Holder<Banner> {
    private ImageView imageView;

    public LocalImagViewBanner(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(Banner data) {
        imageView.setImageResource(data.getImage());
    }
}
