/*
 * RecyclerView that swaps its own visibility with an empty view depending on whether the adapter
 * has items. The check runs on setAdapter, on setEmptyView and on the adapter's changed, insert
 * and remove events. Without an empty view, visibility is left alone.
 */
package com.melriza.lib_base.baseRecyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 没有数据时在自己的位置显示空视图的 RecyclerView
 */
public class RecyclerViewForEmpty extends RecyclerView {

    private View emptyView;
    /**
     * Only these three events recheck; move and range-changed notifications do not alter the
     * count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public RecyclerViewForEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** view 可以没有父布局: 放到本控件所在的父布局里, 占本控件的位置 */
    public void setEmptyView(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        // Only a previous empty view inside this view's own parent is removed.
        if (emptyView != null && parent != null) parent.removeView(emptyView);
        emptyView = view;
        if (view.getParent() == null && parent != null) {
            // The empty view goes right after this list and gets a copy of its layout params, so
            // it takes the same spot while the list is GONE. It is added only if this list already
            // has a parent.
            parent.addView(view, parent.indexOfChild(this) + 1, new ViewGroup.LayoutParams(getLayoutParams()));
        }
        checkEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter stops its later changes from triggering checks.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
