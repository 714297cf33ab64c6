/*
 * Builds an empty-state view from a layout, sets its image and tip text, and hands it to a
 * RecyclerViewForEmpty.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.baseRecyclerAdapter.RecyclerViewForEmpty;

public class SetEmptyView {

    public static void SetEmptyRecycview(Context context, RecyclerViewForEmpty recy, String tip) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root means the layout's own root layout attributes are not applied, and each call
        // inflates a new view.
        View noListView = inflater.inflate(R.layout.kongview, null);
        ImageView img = noListView.findViewById(R.id.image);
        TextView tv = noListView.findViewById(R.id.text);
        img.setImageResource(R.drawable.ic_empty);
        tv.setText(tip);
        recy.setEmptyView(noListView);
    }
}
