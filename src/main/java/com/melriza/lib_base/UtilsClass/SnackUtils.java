/*
 * Adds one "no more data" footer row to the end of a wrapped list.
 */
package com.melriza.lib_base.UtilsClass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melriza.lib_base.R;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;

public class SnackUtils {

    /** 列表尾部加"没有更多数据了" (每个 wrapper 只加一次) */
    public static void AddFooter(Context context, HeaderAndFooterWrapper wrapper) {
        // Any existing footer, even a different one, skips the add, so calling this after every
        // page load never stacks footers.
        if (wrapper.getFootersCount() > 0) return;
        View footer = LayoutInflater.from(context).inflate(R.layout.base_list_footer, null);
        // The view was inflated without a parent, which drops its root layout params; setting them
        // here makes it span the list width.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addFootView(footer);
    }
}
