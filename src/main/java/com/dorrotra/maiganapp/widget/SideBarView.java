/*
 * Draws 27 index letters in equal cells over the padded height and turns a touch's y position into
 * one of them. A move reports a letter to the listener only when the finger enters a different
 * cell. Lifting or cancelling clears the highlight.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

/**
 * Alphabet index bar beside a country list: the letters A to Z and # one under the other over the
 * padded height; the letter under the finger is shown in the primary color while it is touched.
 */
public class SideBarView extends View {

    /**
     * The cell height is the padded height divided by this array's length, so adding or removing
     * entries resizes every cell.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted. It is the value between touches.
     */
    private int touchedIndex = -1;
    private OnLetterChangedListener listener;

    public SideBarView(Context context) {
        super(context);
        init(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.spToPx(12.0F, context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? ColorUtils.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2;
            // Subtracting the average of ascent (negative) and descent (positive) from the cell
            // centre gives a baseline that centres the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
        } else {
            float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
            // Example: padded height 540 and top padding 0 give cells of 20 px, so y = 95 gives
            // 4.75, which truncates to 4, "E".
            int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
            // Touches above or below the letters clamp to the first or last entry instead of going
            // out of the array's bounds.
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // The listener hears a letter only when the index changes, so dragging within one cell
            // does not repeat the call.
            if (index != touchedIndex && listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            touchedIndex = index;
        }
        invalidate();
        // Every event is consumed, so the view keeps getting the moves and the final up of a
        // gesture it started.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Told of each letter the finger comes onto.
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
