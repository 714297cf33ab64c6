/*
 * Wraps another adapter and shows a single full empty-layout row when the inner adapter has no
 * items. Otherwise it passes every call straight through. The empty row appears only after
 * setEmptyView is given a non-zero layout id.
 */
package com.melriza.lib_base.baseRecyclerAdapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 内层适配器没有数据时显示一个占满的空布局, 否则交给内层
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This view type sits near Integer.MAX_VALUE to stay clear of the inner adapter's types; the
     * inner adapter must not use it.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private final RecyclerView.Adapter mInnerAdapter;
    private int mEmptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Only onChanged is forwarded. The inner adapter's item-range notifications do not reach
        // this wrapper, so refresh with notifyDataSetChanged on the inner adapter.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }

    private boolean isEmpty() {
        // With no empty layout set (0), an empty inner adapter shows as zero rows.
        return mEmptyLayoutId != 0 && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mEmptyLayoutId, parent, false)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind.
        if (!isEmpty()) mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty inner adapter with a layout set gives 1 row; 5 inner items give 5.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }
}
