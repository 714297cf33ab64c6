/*
 * List divider decoration. getItemOffsets reserves a gap after each item the size of the drawable,
 * and onDraw paints the drawable into that gap. Its ends are inset from the list padding by mInset
 * pixels.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: (上下文, 方向 1 纵向/0 横向, 分割线 drawable, 两端缩进 px)
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mInset;

    public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
        mInset = inset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // VERTICAL is 1; any other orientation value is drawn as horizontal.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The divider runs along each child's bottom edge. Example: width 1080, no
                // padding, inset 30 spans x 30 to 1050.
                mDivider.setBounds(parent.getPaddingLeft() + mInset, top, parent.getWidth() - parent.getPaddingRight() - mInset, top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // In horizontal mode the divider stands at each child's right edge, inset top and
                // bottom.
                mDivider.setBounds(left, parent.getPaddingTop() + mInset, left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - mInset);
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last, so a divider also follows the last item.
        if (mOrientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        else outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }
}
