/*
 * Draws an ECG-paper style chart: a grid of 1 mm squares in which every fifth line is thicker,
 * with a sample polyline on top. onSizeChanged passes the view size to updateLayout, which stores
 * the padding, the vertical value-to-pixel scale and the pixel spacing per sample. onDraw then
 * paints the grid first and the wave over it from those stored values. The wave is skipped while
 * the sample array is null, and reverse is read at each draw.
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

public class EcgFullDataGraphView extends View {
    private int thickStrokeWidth = ScreenUtils.dpToPx(1.5f);     //粗线的宽度
    private int thinStrokeWidth = ScreenUtils.dpToPx(1);
    private int paddingLeft,paddingTop,paddingRight,paddingBottom;

    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridColor;
    private float gridSpacing;
    private float density;      //屏幕密度
    private float scale;        //数值到像素的缩放系数（像素/数值单位）

    private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int waveStrokeWidth = ScreenUtils.dpToPx(1.5f);

    private float scaleStep;    //点x轴间距（像素）
    private int maxPoints;      //最大绘制点数
    private float [] data;

    private float sampleRate=512;
    private boolean reverse=false;
    private void updateLayout(int measuredWidth, int measuredHeight) {
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        int minValue = 0;
        int maxValue = 3800;
        // Maps the value range 0..3800 onto the content height; for example 380 px of content
        // gives 0.1 px per unit, so a sample of 1900 sits 190 px above the bottom padding.
        scale = (measuredHeight - paddingTop - paddingBottom) / ((float) maxValue - (float) minValue);

        //将1mm转换为屏幕像素单位
        float millimeter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, Resources.getSystem().getDisplayMetrics());
        //由纸速(25mm/s)和采样频率换算出每个采样点在屏幕上的间距
        scaleStep = millimeter * 25 / sampleRate;
        //屏幕能绘制的最大点数
        maxPoints = (int) ((measuredWidth - paddingLeft - paddingRight) / scaleStep);
    }

    private void drawGrid(Canvas canvas) {
        float startX = paddingLeft;
        float stopX = getWidth() - paddingRight;
        float startY = paddingTop;
        float stopY = getHeight() - paddingBottom;

        // Number of whole 1 mm cells across; the loop uses <= so the line closing the last whole
        // cell is also drawn.
        int verticalCount = (int) ((stopX - startX) / gridSpacing);
        int horizontalCount = (int) ((stopY - startY) / gridSpacing);

        float x;
        float y;

        gridPaint.setColor(gridColor);
        //绘制垂直方向
        for (int i = 0; i <= verticalCount; i++) {
            x = startX + i * gridSpacing;

            // Every fifth millimetre (i = 0, 5, 10, …) gets the thick stroke, giving 5 mm major
            // squares that start at the left padding.
            if ((i % 5) == 0) {
                gridPaint.setStrokeWidth(thickStrokeWidth);
            } else {
                gridPaint.setStrokeWidth(thinStrokeWidth);
            }
            canvas.drawLine(x,startY,x,stopY,gridPaint);
        }
        //绘制水平方向
        for (int i = 0; i <= horizontalCount; i++) {
            // Horizontal lines are counted upward from the bottom edge, so the major squares line
            // up with the baseline where value 0 is drawn.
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
        float stopY = getHeight() - paddingBottom;

        // Samples beyond the width are not drawn; only the first maxPoints values appear.
        int n = Math.min(maxPoints, data.length);
        // Each pass joins sample i-1 to sample i, so an array of fewer than two samples draws
        // nothing.
        for (int i = 1; i < n; i++) {
            x = startX + i * scaleStep;
            // Without reverse, larger values rise from the bottom padding; with reverse the value
            // is added to an origin, so larger values move downward.
            y = reverse?startX + data[i] * scale:stopY - data[i] * scale;
            canvas.drawLine(startX + (i - 1) * scaleStep, reverse?startX + data[i-1] * scale:stopY - data[i - 1] * scale, x, y, wavePaint);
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

    /**
     * Takes effect on the next redraw; this setter does not request one itself.
     */
    public void setReverse(boolean r){
        reverse =r;
    }

    public void setSampleRate(float sampleRate){
        // A rate of zero is ignored, which keeps the division in updateLayout finite; the new rate
        // is used the next time updateLayout runs.
        if (sampleRate!=0) this.sampleRate =sampleRate;
    }

    public EcgFullDataGraphView(Context context) {
        super(context);
        init(context, null);
    }

    public EcgFullDataGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EcgFullDataGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
