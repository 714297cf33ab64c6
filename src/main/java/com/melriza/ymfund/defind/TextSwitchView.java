/*
 * A TextSwitcher that cycles through a text array with fade animations. setResources shows the
 * first text without animation and arms the next Runnable, which advances the index, shows that
 * text and reposts itself after stillTime. restart cancels any pending post first, so only one
 * chain runs.
 */
package com.melriza.ymfund.defind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melriza.ymfund.R;

/** The home notice ticker: shows the given texts one after another, each for the still time. */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] texts;
    private int index;
    private long stillTime = 3000L;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three texts the index runs 0, 1, 2, 0 and so on.
            index = (index + 1) % texts.length;
            setText(texts[index]);
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be in place before any text is set, because the switcher builds its two
        // child TextViews through makeView.
        setFactory(this);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.ym_text_color));
        tv.setTextSize(14);
        tv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setResources(String[] texts) {
        this.texts = texts;
        index = 0;
        // texts must hold at least one element; a null or empty array throws here.
        setCurrentText(texts[0]);
        restart();
    }

    public void setTextStillTime(long millis) {
        stillTime = millis;
        restart();
    }

    private void restart() {
        handler.removeCallbacks(next);
        // With zero or one text nothing is posted, so a single notice stays still; calling
        // setTextStillTime before setResources only cancels.
        if (texts != null && texts.length > 1) handler.postDelayed(next, stillTime);
    }
}
