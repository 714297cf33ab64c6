package com.melriza.lib_base.refresh;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.refresh.header.SinaRefreshView;

/**
 * 包住一个列表(布局里的子控件)的下拉刷新 / 上拉加载更多布局:
 * 列表在顶部时下拉过头部高度松手刷新, 在底部时上拉过同样距离松手加载更多
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final int barHeight;
    private final int touchSlop;
    private SinaRefreshView header;
    private final View footer;
    private View content;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true, refreshing, loadingMore;
    private float downY, offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderView(new SinaRefreshView(context));
        footer = LayoutInflater.from(context).inflate(R.layout.base_refresh_header, this, false);
        footer.findViewById(R.id.base_refresh_progress).setVisibility(VISIBLE);
        ((TextView) footer.findViewById(R.id.base_refresh_text)).setText(R.string.base_loading_more);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        footer.setTranslationY(barHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
    }

    public void setHeaderView(SinaRefreshView headerView) {
        if (header != null) removeView(header);
        header = headerView;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        headerView.setTranslationY(offset - barHeight);
    }

    /** false: 列表滚到头时没有回弹/边缘效果 */
    public void setEnableOverScroll(boolean enable) {
        content.setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** 显示刷新状态并回调 onRefresh (可在布局完成前调用) */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        header.onRefreshing();
        animateTo(barHeight);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        loadingMore = true;
        animateTo(-barHeight);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        animateTo(0);
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        animateTo(0);
    }

    private void moveTo(float y) {
        offset = y;
        content.setTranslationY(y);
        header.setTranslationY(y - barHeight);
        footer.setTranslationY(y + barHeight);
    }

    private void animateTo(float y) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = ev.getY() - downY;
        return dy > touchSlop && !content.canScrollVertically(-1)
                || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                moveTo(dy > 0 ? Math.min(dy, 2 * barHeight) : enableLoadmore ? Math.max(dy, -2 * barHeight) : 0);
                if (offset > 0) header.onPull(offset / barHeight);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= barHeight) startRefresh();
                else if (offset <= -barHeight) startLoadMore();
                else animateTo(0);
                break;
        }
        return true;
    }
}
