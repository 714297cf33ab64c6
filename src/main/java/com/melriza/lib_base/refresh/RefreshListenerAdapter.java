package com.melriza.lib_base.refresh;

/**
 * 下拉刷新 / 上拉加载的监听, 按需覆盖
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
