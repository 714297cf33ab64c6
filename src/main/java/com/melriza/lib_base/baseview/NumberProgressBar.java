/*
 * Draws a thin horizontal bar with the percentage text riding along it. The text's left edge moves
 * from the left to the right content edge as progress goes from 0 to 100. The bar left of the text
 * uses the reached paint and the bar right of it the unreached paint, each kept a gap away from
 * the text. setProgress clamps and invalidates, and onDraw recomputes the whole layout from the
 * current width on every pass.
 */
package com.melriza.lib_base.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melriza.lib_base.R;

/**
 * 带百分比数字的进度条 (0..100)
 */
public class NumberProgressBar extends View {

    /**
     * Kept within 0..100 by setProgress and 0 until it is first called.
     */
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes derived from dp: with density 2.0 the bar is 4 px thick and the gap is 8 px.
     */
    private final float barHeight, gap;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        gap = 4 * density;
        reachedPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Uses scaledDensity rather than density, so the text follows the user's font-size
        // setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One text line (descent minus the negative ascent) plus vertical padding; resolveSize
        // lets an EXACTLY or smaller AT_MOST spec override it.
        int h = (int) (textPaint.descent() - textPaint.ascent() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Example: no padding, width 230 and "50%" 30 px wide gives textStart = (230 - 30) * 50 /
        // 100 = 100; at 100% the text ends exactly at the right edge.
        float textStart = left + (right - left - textWidth) * progress / 100f;
        // At progress 0 textStart equals left, so this test fails and no reached segment is drawn.
        if (textStart - gap > left) canvas.drawRect(left, cy - barHeight / 2, textStart - gap, cy + barHeight / 2, reachedPaint);
        // Shifting the baseline by half of (descent + ascent) centres the glyphs vertically on cy.
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At 100% unreachedStart passes right, so no grey segment is drawn.
        if (unreachedStart < right) canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, unreachedPaint);
    }
}
