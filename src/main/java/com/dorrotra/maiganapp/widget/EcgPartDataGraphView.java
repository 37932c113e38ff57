/*
 * Draws an ECG-paper style chart with a 1 mm grid and a sample wave that skips samples when they
 * would fall closer than a pixel apart. setData and setDataWithReverse store the samples and an
 * optional rate, recompute the layout from the current size and request a redraw. onSizeChanged
 * recomputes the layout whenever the size changes. drawWave reads the stored stepX, step and
 * sampleCount, so it draws nothing useful until updateLayout has run with a non-zero size.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.share.ScreenUtils;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

public class EcgPartDataGraphView extends View {

    private int thickStrokeWidth = ScreenUtils.dpToPx(1.5f);     //粗线的宽度
    private int thinStrokeWidth = ScreenUtils.dpToPx(0.8f);
    private int paddingLeft,paddingTop,paddingRight,paddingBottom;

    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridColor;
    private float gridSpacing;
    private float density;      //屏幕密度
    private float scale;        //数值到像素的缩放系数（像素/数值单位）

    private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int waveStrokeWidth = ScreenUtils.dpToPx(1.5f);

    private float stepX;    //点x轴间距（像素）
    /**
     * Sample stride used by drawWave; 1 means every sample is drawn.
     */
    private int step=1;			//跳跃步长
    private int sampleCount;      //最大绘制点数
    private float [] data;
    private float sampleRate=512;
    private boolean reverse;
    private void updateLayout(int measuredWidth, int measuredHeight) {
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        int minValue = 0;
        int maxValue = 3800;
        // Maps 0..3800 onto the content height; for example 380 px gives 0.1 px per unit.
        scale = (measuredHeight - paddingTop - paddingBottom) / ((float) maxValue - (float) minValue);

        //将1mm转换为屏幕像素单位
        float millimeter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, Resources.getSystem().getDisplayMetrics());
        //由纸速(25mm/s)和采样频率换算出每个采样点在屏幕上的间距
        stepX = millimeter * 25 /sampleRate;
        //屏幕能绘制的最大点数
        sampleCount = (int) ((measuredWidth - paddingLeft - paddingRight) / stepX);
        // Stride that keeps drawn points at least 1 px apart. With stepX 0.49, 1/stepX ≈ 2.05
        // rounds up to 3, so every third sample is drawn about 1.46 px apart. When stepX is 1 px
        // or more the stride stays 1.
        step = (int) Math.max(1, Math.ceil(1 / stepX));				//计算跳跃步长

    }

    private void drawGrid(Canvas canvas) {
        float startX = paddingLeft;
        float stopX = getWidth() - paddingRight;
        float startY = paddingTop;
        float stopY = getHeight() - paddingBottom;

        int verticalCount = (int) ((stopX - startX) / gridSpacing);
        int horizontalCount = (int) ((stopY - startY) / gridSpacing);

        float x;
        float y;

        gridPaint.setColor(gridColor);
        //绘制垂直方向
        for (int i = 0; i <= verticalCount; i++) {
            x = startX + i * gridSpacing;

            if ((i % 5) == 0) {
                gridPaint.setStrokeWidth(thickStrokeWidth);
            } else {
                gridPaint.setStrokeWidth(thinStrokeWidth);
            }
            canvas.drawLine(x,startY,x,stopY,gridPaint);
        }
        //绘制水平方向
        for (int i = 0; i <= horizontalCount; i++) {
            // Counting up from the bottom aligns the 5 mm major lines with the baseline.
            y = stopY - i * gridSpacing;
            if ((i % 5) == 0) {
                gridPaint.setStrokeWidth(thickStrokeWidth);
            } else {
                gridPaint.setStrokeWidth(thinStrokeWidth);
            }
            canvas.drawLine(startX, y, stopX, y, gridPaint);
        }
    }
    private void drawWave(Canvas canvas) {
        if (data == null) {
            return;
        }

        float x;
        float y;
        float startX = paddingLeft;
        float startY = paddingTop;
        float stopY = getHeight() - paddingBottom;

        // Before layout getWidth() is 0, so sampleCount is zero or negative, n/step is not above 0
        // and no segment is drawn.
        int n = Math.min(sampleCount, data.length);
        // Draws n/step - 1 segments, each joining sample (i-1)*step to sample i*step; for example
        // n 2048 with step 3 gives i from 1 to 681.
        for (int i = 1; i < n/step; i++) {
            if (reverse){
                x = startX + i * stepX * step;
                // In reverse mode values are measured down from the top padding, so larger values
                // are drawn lower.
                y = startY + data[i * step] * scale;
                // The last segment ends on data[n-1] instead of data[i*step], so the final sample
                // is shown even when n is not a multiple of step. Its x stays at sample i*step:
                // with i 681 the x belongs to sample 2043 while the y comes from sample 2047.
                if (i==n/step-1){
                    canvas.drawLine(startX + (i - 1) * stepX * step, startY + data[(i - 1)  * step] * scale, x, startY + data[n-1] * scale, wavePaint);
                }else{
                    canvas.drawLine(startX + (i - 1) * stepX * step, startY + data[(i - 1) * step] * scale, x, y, wavePaint);
                }
            }else{
                x = startX + i * stepX * step;
                y = stopY - data[i * step] * scale;
                // Same last-segment rule as in the reverse branch, measured up from the bottom
                // padding.
                if (i==n/step-1){
                    canvas.drawLine(startX + (i - 1) * stepX * step, stopY - data[(i - 1)  * step] * scale, x, stopY - data[n-1] * scale, wavePaint);
                }else{
                    canvas.drawLine(startX + (i - 1) * stepX * step, stopY - data[(i - 1) * step] * scale, x, y, wavePaint);
                }
            }

        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.density = context.getResources().getDisplayMetrics().density;

        gridColor = ColorUtils.getColor(context, R.color.background_grey);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        //初始化波形绘制参数
        wavePaint.setStrokeWidth(waveStrokeWidth);
        wavePaint.setColor(ColorUtils.getColor(context, R.color.black_text));
        wavePaint.setStyle(Paint.Style.STROKE);

        //网格间距为1mm
        gridSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, Resources.getSystem().getDisplayMetrics());
    }

    public void setData(float[] data,float sampleRate) {
        this.data = data;
        if (sampleRate!=0) this.sampleRate =sampleRate;
        // Recomputes stepX, step and sampleCount for the new rate from the current size. A view
        // not yet laid out has a zero size here and gets recomputed in onSizeChanged.
        updateLayout(getWidth(), getHeight());
        invalidate();
    }

    public void setDataWithReverse(float[] data,float sampleRate,boolean reverse) {
        this.data = data;
        this.reverse =reverse;
        if (sampleRate!=0) this.sampleRate =sampleRate;
        updateLayout(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);
        drawWave(canvas);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout(w, h);
    }

    public void setReverse(boolean r){
        reverse =r;
        invalidate();
    }
    /**
     * Unlike setData, this neither recomputes the layout nor redraws; a non-zero rate is applied
     * the next time updateLayout runs.
     */
    public void setSampleRate(float sampleRate){
        if (sampleRate!=0) this.sampleRate =sampleRate;
    }

    public EcgPartDataGraphView(Context context) {
        super(context);
        init(context, null);
    }

    public EcgPartDataGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EcgPartDataGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
