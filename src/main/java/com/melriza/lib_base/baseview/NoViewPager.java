/*
 * ViewPager that ignores touch entirely, so pages change only through setCurrentItem, such as from
 * tab selection.
 */
package com.melriza.lib_base.baseview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手势滑动的 ViewPager, 由 TabLayout 的标签切换页面
 */
public class NoViewPager extends ViewPager {

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views of the page receive their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means swipes are never handled, so the pager does not scroll by gesture.
        return false;
    }
}
