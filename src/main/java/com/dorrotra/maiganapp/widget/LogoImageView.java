/*
 * An image view whose height is tied to its width at 10:28, by rewriting the height spec before
 * the normal image measuring runs.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 高宽比为10:28的ImageView
 */
public class LogoImageView extends AppCompatImageView {

    public LogoImageView(Context context) {
        super(context);
    }

    public LogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取屏幕上分配给这个View的大小
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) * 10 / 28;//px
        //获取布局文件中定义的高度的测量模式
        //设置到View上面
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.getMode(heightMeasureSpec));

        // Keeps the height spec's mode but sets its size to width * 10 / 28, so 280px wide gives
        // 100px; under EXACTLY that is the height, under AT_MOST only a cap.
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
