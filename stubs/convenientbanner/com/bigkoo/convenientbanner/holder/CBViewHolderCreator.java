// Stands in for com.bigkoo:ConvenientBanner (not served): the page holder factory, called members only.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
