/*
 * Dims the whole view with a translucent black layer and cuts transparent holes in it at given
 * rectangles, so what lies beneath shows through only there. Callers add holes one at a time with
 * setHoleInfo. Each onDraw paints the full dim layer, then erases every stored hole with DST_OUT.
 * Holes only accumulate in the list; the shown code never removes any.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuestCoverView extends View {
    private Paint paint;
    /**
     * Holes are drawn in insertion order; being protected, subclasses can read or change the list
     * directly.
     */
    protected List<HoleInfo> holes = new ArrayList<>();

    public GuestCoverView(Context context) {
        super(context);
        init(context);
    }

    public GuestCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuestCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#9f000000"));
        // A software layer gives the view its own offscreen bitmap, so DST_OUT erases pixels of
        // the dim layer rather than whatever is drawn under the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制底层大矩形
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // DST_OUT removes destination pixels wherever the source is opaque, so every shape drawn
        // after this becomes a hole instead of paint.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint.setXfermode(xfermode);

        for (int i=0; i<holes.size(); i++) {
            HoleInfo holeInfo = holes.get(i);
            // 按形状挖洞
            switch (holeInfo.getShape()) {
                // Shape codes: 3 is an oval filling the rect, 2 is the rect itself, and 1 is the
                // largest circle centred in it; any other code cuts nothing.
                case 3:
                    RectF rectF = new RectF(holeInfo.getRect());
                    canvas.drawOval(rectF, paint);
                    break;
                case 2:
                    canvas.drawRect(holeInfo.getRect(), paint);
                    break;
                case 1:
                    // E.g. a 100 by 60 rect gives radius 30, so the circle touches only its top
                    // and bottom edges.
                    int radius = Math.min(holeInfo.getRect().width()/2, holeInfo.getRect().height()/2);
                    canvas.drawCircle(holeInfo.getRect().centerX(), holeInfo.getRect().centerY(), radius, paint);
                    break;
            }
        }

        // Cleared so that the next onDraw paints the base rectangle normally instead of erasing
        // it.
        paint.setXfermode(null);

    }

    // info：挖的洞的位置和形状
    public void setHoleInfo(HoleInfo info) {
        holes.add(info);
        // postInvalidate lets holes be added from any thread; the redraw still happens on the UI
        // thread.
        postInvalidate();
    }


    /**
     * Pairs a hole's bounds with its shape code for onDraw; the Rect is stored by reference, not
     * copied.
     */
    public static class HoleInfo {
        private Rect rect;
        private int shape;

        public HoleInfo(Rect rect, int shape) {
            this.rect = rect;
            this.shape = shape;
        }

        public int getShape() {
            return shape;
        }

        public Rect getRect() {
            return rect;
        }
    }

}
