package com.melriza.lib_base.refresh.header;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melriza.lib_base.R;

/**
 * 下拉刷新的头部: 下拉刷新 / 释放刷新 / 正在刷新
 */
public class SinaRefreshView extends FrameLayout {

    private final TextView text;
    private final View progress;

    public SinaRefreshView(Context context) {
        super(context);
        inflate(context, R.layout.base_refresh_header, this);
        text = findViewById(R.id.base_refresh_text);
        progress = findViewById(R.id.base_refresh_progress);
    }

    /** @param fraction 下拉距离 / 头部高度 */
    public void onPull(float fraction) {
        progress.setVisibility(GONE);
        text.setText(fraction >= 1 ? R.string.base_refresh_release : R.string.base_refresh_pull);
    }

    public void onRefreshing() {
        progress.setVisibility(VISIBLE);
        text.setText(R.string.base_refreshing);
    }
}
