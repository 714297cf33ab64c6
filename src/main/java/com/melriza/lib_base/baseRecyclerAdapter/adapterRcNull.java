package com.melriza.lib_base.baseRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 没有数据的适配器 (出错时配合 EmptyWrapper 显示空布局)
 */
public class adapterRcNull extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
