/*
 * Base RecyclerView holder that stores one data item, lets subclasses redraw it, and forwards taps
 * on the whole item view to a listener.
 */
package com.melriza.lib_base.dialog.alertdialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SuperItemHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected int position;
    public T mDatas;
    protected Context mContext;
    private OnItemClickListener mlistener;//给RecyclerView的Item点击事件设置监听
    public SuperItemHolder(Context context, OnItemClickListener listener, View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        mContext = context;
        mlistener = listener;
    }

    public void setData(T data) {
        mDatas = data;
        // refreshView runs after mDatas is stored, so subclasses read the new data there.
        refreshView();
    }

    public T getData(){
        return mDatas;
    }

    public abstract void refreshView();

    public void setPosition(int pos) {
        position = pos;
    }

    @Override
    public void onClick(View view) {
        if(mlistener!=null){
            // Sends the last value given to setPosition, or 0 if it was never called; with a null
            // listener, taps do nothing.
            mlistener.onItemClick(position);
        }
    }
}
