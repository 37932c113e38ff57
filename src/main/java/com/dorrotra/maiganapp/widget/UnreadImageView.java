/*
 * Draws an image with a red marker in its top-end corner: either a plain dot after setUnread, or a
 * pill-shaped count badge after setUnreadNumber. Each setter switches the mode through showDot and
 * calls invalidate. onDraw paints the marker over the image the superclass has drawn, using one
 * shared Paint whose settings are set again before each use.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.share.ScreenUtils;

/**
 * 自定义的带未读信息标记的ImageView
 */

public class UnreadImageView extends AppCompatImageView {

    private int dotRadius;
    private boolean showDot;
    private boolean hasUnreadDot;
    private int unreadNumber;
    /**
     * Distance in pixels by which the marker is pushed out of the padding toward the view's edge.
     */
    private int inset;
    private int dotColor;
    private int textColor;
    private int textSize;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgePadding;
    private int badgeSpacing;

    public UnreadImageView(Context context) {
        super(context);
        initialize(context);
    }

    public UnreadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public UnreadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        inset = ScreenUtils.dpToPx(2.0f, context);
        dotRadius = ScreenUtils.dpToPx(5.0f, context);
        badgePadding = ScreenUtils.dpToPx(7.0f, context);
        badgeSpacing = ScreenUtils.dpToPx(2.0f, context);
        textSize = ScreenUtils.spToPx(10.0f, context);
        dotColor = Color.RED;
        textColor = Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingTop = getPaddingTop();
        int paddingEnd = getPaddingEnd();
        if (showDot) {
            if (hasUnreadDot) {
                paint.setColor(dotColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.FILL);
                // The top padding minus the inset is clamped at zero, so the dot never rises above
                // the view; e.g. paddingTop 10, inset 4 and dotRadius 10 give a centre y of 16.
                int y = Math.max(paddingTop - inset, 0) + dotRadius;
                int x = getWidth() - Math.max(paddingEnd - inset, 0);
                canvas.drawCircle(x - dotRadius, y, dotRadius, paint);
            }
        } else {
            if (unreadNumber > 0) {
                paint.setColor(dotColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.FILL);
                // A round-capped line this thick becomes a pill: each cap reaches badgePadding
                // past its end, so the badge is 2*badgePadding tall and badgeSpacing +
                // 2*badgePadding wide.
                paint.setStrokeWidth(badgePadding * 2);
                int y = paddingTop - inset + badgePadding;
                int startX = getWidth() - paddingEnd - badgePadding - badgeSpacing + inset;
                int endX = getWidth() - paddingEnd - badgePadding + inset;
                canvas.drawLine(startX, y, endX, y, paint);

                paint.setColor(textColor);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);

                String text;
                // 99 itself already shows as "99+"; a count of zero or below skips the badge.
                if (unreadNumber >= 99) {
                    text = "99+";
                } else {
                    text = String.valueOf(unreadNumber);
                }
                // The text is centred on the pill's midpoint, with its baseline on the pill's
                // centre line.
                canvas.drawText(text, (startX + endX) / 2, y, paint);
            }
        }
    }

    public void setUnread(boolean unread) {
        hasUnreadDot = unread;
        showDot = true;
        invalidate();
    }

    public void setUnreadNumber(int number) {
        showDot = false;
        unreadNumber = number;
        invalidate();
    }
}
