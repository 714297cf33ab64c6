/*
 * RecyclerView adapter with one item layout that holds the caller's list by reference and binds
 * each row through the subclass's convert. After appending to mDatas, the caller calls a notify
 * method.
 */
package com.melriza.lib_base.baseRecyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView 通用适配器: (上下文, item 布局, 数据); 数据按引用持有, 调用方追加后 notify 即可
 */
public abstract class CommonAdapterRc<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapterRc(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout; there is one view type.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along so convert can style rows by index.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
