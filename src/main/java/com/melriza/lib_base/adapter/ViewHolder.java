/*
 * Holder tied to a ListView/GridView row through the row's tag. It caches child views by id, so
 * findViewById runs once per id per row.
 */
package com.melriza.lib_base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView/GridView 的 item 视图缓存
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how get recovers the holder from a recycled row; other code setting the tag
        // on this row root breaks the cast there.
        convertView.setTag(this);
    }

    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false applies the layout's params while leaving
        // attachment to the list.
        if (convertView == null) return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found stores null, which simply triggers another lookup on the
            // next call.
            views.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
