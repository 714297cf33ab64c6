/*
 * Wraps another adapter and appends one row per footer view after its items. Positions below the
 * inner count go to the inner adapter, and later ones map to footers. The inner adapter's changes
 * are not observed, so notify this wrapper directly.
 */
package com.melriza.lib_base.baseRecyclerAdapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 在内层适配器的数据后面加尾部视图 (如"没有更多数据")
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer i gets view type 200000 + i, so inner view types must stay below 200000.
     */
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mFootViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= BASE_ITEM_TYPE_FOOTER) {
            // The stored view itself becomes the row; since a view can have only one parent, each
            // footer shows once.
            return new RecyclerView.ViewHolder(mFootViews.get(viewType - BASE_ITEM_TYPE_FOOTER)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (position < getRealItemCount()) mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        int real = getRealItemCount();
        // With 3 inner items and 1 footer, position 3 gives type 200000, which maps to footer 0.
        return position < real ? mInnerAdapter.getItemViewType(position) : BASE_ITEM_TYPE_FOOTER + position - real;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFootViews.size();
    }
}
