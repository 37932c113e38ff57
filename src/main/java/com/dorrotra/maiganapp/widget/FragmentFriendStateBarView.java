/*
 * Draws a thick bar with rounded ends on a white background, and slides it between two positions
 * sized from the text widths of two label strings. init measures both strings at the paint's text
 * size. onSizeChanged turns those widths into the start and end x coordinates of each bar end.
 * setFraction then moves the bar between those positions and redraws.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;
import app.share.ScreenUtils;

public class FragmentFriendStateBarView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tight bounds of the two measured strings; only their widths are used, to size the bar in
     * each of its two rest states.
     */
    private Rect labelBounds = new Rect();
    private Rect selfBounds = new Rect();

    private static final int gapSmall = ScreenUtils.dpToPx(23);
    private static final int gapLarge = ScreenUtils.dpToPx(46);

    public FragmentFriendStateBarView(Context context) {
        super(context);
        init(context);
    }

    public FragmentFriendStateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FragmentFriendStateBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.getColor(context, R.color.primaryBlue));
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The text size has to be set before getTextBounds, since the measured widths scale with
        // it; this class never draws the strings itself.
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.subhead_material));
        String msgLabel = context.getString(R.string.friend_i_monitor);
        String msgSelf = context.getString(R.string.friend_monitor_me);
        paint.getTextBounds(msgLabel, 0, msgLabel.length(), labelBounds);
        paint.getTextBounds(msgSelf, 0, msgSelf.length(), selfBounds);
    }

    /**
     * 0 puts the bar across the first string's width, 1 across the second's; values in between
     * move both ends linearly, and nothing clamps the value.
     */
    private float fraction;
    private int leftStartX;
    private int leftEndX;
    private int rightStartX;
    private int rightEndX;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xffffffff);

        // Each end is interpolated on its own: fraction 0.5 with leftStartX 200 and leftEndX 500
        // gives left 350.
        int left = (int) (leftStartX + (leftEndX - leftStartX) * fraction);
        int right = (int) (rightStartX + (rightEndX - rightStartX) * fraction);
        canvas.drawLine(left, getHeight() / 2, right, getHeight() / 2, paint);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int w1 = labelBounds.right - labelBounds.left;
        int w2 = selfBounds.right - selfBounds.left;
        // Lays both strings out centred with gapLarge between them. E.g. width 1000, gap 100 and
        // widths 200 and 300 give leftStartX 200, rightStartX 400, rightEndX 800 and leftEndX 500.
        leftStartX = (getWidth() - gapLarge -  w1 - w2) / 2;

        rightStartX = leftStartX + labelBounds.right - labelBounds.left;
        rightEndX = getWidth() - leftStartX;
        leftEndX = rightEndX - (selfBounds.right - selfBounds.left);
        // The stroke is as thick as the view is tall, so the bar fills the height and its round
        // caps reach half the height past each end.
        paint.setStrokeWidth(getHeight());
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        invalidate();
    }
}
