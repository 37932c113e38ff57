/*
 * A text view that paints a pale rounded pill behind its text, with a solid dot centred on each
 * end of the pill, then lets the normal text drawing run on top.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.share.ScreenUtils;

public class FirmwareUpgradeLogTitleTextView extends AppCompatTextView {
    private Paint backgroundPaint;
    private Paint dotPaint;
    private int dotRadius;

    public FirmwareUpgradeLogTitleTextView(Context context) {
        super(context);
        initPaints(context);
    }

    private void initPaints(Context context) {
        backgroundPaint = new Paint();
        dotPaint = new Paint();

        backgroundPaint.setColor(Color.parseColor("#d1ebf5"));
        backgroundPaint.setAntiAlias(true);

        dotPaint.setColor(Color.parseColor("#1b9dce"));
        dotPaint.setAntiAlias(true);

        dotRadius = ScreenUtils.dpToPx(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pill is inset by one dot radius on each side, so the dots centred on its ends stay
        // fully inside the view.
        int start = dotRadius;
        int end = getWidth() - dotRadius;
        int height = getHeight();

        //底色
        canvas.drawRoundRect(start, 0, end, height, height / 2, height / 2, backgroundPaint);

        //左小圆点
        canvas.drawCircle(start, height / 2, dotRadius, dotPaint);
        //右小圆点
        canvas.drawCircle(end, height / 2, dotRadius, dotPaint);

        // Called last so the text is drawn over the background and dots.
        super.onDraw(canvas);
    }

    public FirmwareUpgradeLogTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FirmwareUpgradeLogTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }
}
