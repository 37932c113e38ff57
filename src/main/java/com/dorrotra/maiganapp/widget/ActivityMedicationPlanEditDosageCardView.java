/*
 * A square card that can be tapped and has three looks chosen by state. State 0 is an outlined
 * card with time and dosage text and a red badge with a white bar at the top right; state 2 is a
 * grey outline with an add icon; any other state is a filled primary card with white text. Touches
 * pass through a GestureDetector. Single taps go to CardActionListener: state 0 reports delete
 * when the top-right corner is tapped and edit otherwise, and every other state reports add. The
 * add icon is decoded in onSizeChanged, so the state 2 look needs the view to have been sized.
 */
package com.dorrotra.maiganapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

public class ActivityMedicationPlanEditDosageCardView extends View implements GestureDetector.OnGestureListener {
    private int primaryColor;
    private int greyColor;
    private int warningRedColor;
    /**
     * Radius of the badge; the hit area for delete is a square of twice this size.
     */
    private int closeRadius = ScreenUtils.dp2px(9);
    /**
     * Half the length of the white bar drawn across the badge.
     */
    private int crossOffset = ScreenUtils.dp2px(4);
    /**
     * 0, 2 and any other value select the three looks in onDraw and the tap handling in
     * onSingleTapUp.
     */
    private int state = 0;
    private int cornerRadius = ScreenUtils.dp2px(8);
    private int strokeWidth = ScreenUtils.dp2px(1);
    private int inset = ScreenUtils.dp2px(5);
    /**
     * Given in sp, so the text follows the user's font scale.
     */
    private int textSize = ScreenUtils.sp2px(12);
    private String timeText = "08:20";
    private String dosageText = "1片";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap addIcon;
    private int textHeight;
    private int textAscentOffset;
    private int textGap;

    private GestureDetector gestureDetector;
    private CardActionListener clickListener;

    public ActivityMedicationPlanEditDosageCardView(Context context) {
        super(context);
        initView(context);
    }

    public ActivityMedicationPlanEditDosageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActivityMedicationPlanEditDosageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        primaryColor = ColorUtils.getColor(context, R.color.primaryBlue);
        greyColor = ColorUtils.getColor(context, R.color.grey_text);
        warningRedColor = ColorUtils.getColor(context, R.color.warningRed);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(false);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line height from the lowest to the highest glyph extent, used to place the dosage
        // line below the time.
        this.textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // ascent is negative, so adding half of it moves the dosage baseline up.
        this.textAscentOffset = (int) (fontMetrics.ascent / 2);
        this.textGap = ScreenUtils.dp2px(3);
        gestureDetector = new GestureDetector(context, this);

    }


    /**
     * The add icon fills the card less its inset, so it is decoded once the card has its size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The icon is scaled to the card size less the inset; Math.max keeps both dimensions at
        // least 1 for a zero-size view.
        addIcon = ScreenUtils.decodeBitmap(getResources(), R.drawable.activity_medication_plan_edit_dosage_add,
                Math.max(1, w - inset), Math.max(1, h - inset));
    }

    private boolean isCloseArea(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // A square of side 2 * closeRadius at the top-right corner, around the badge centred at
        // (width - r, r). With width 100 and r 27 it accepts x > 46 and y < 54.
        return x > getWidth() - closeRadius * 2 && y < closeRadius * 2;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false makes onTouchEvent return false, so without a listener the view does not
        // take the rest of the gesture and taps go nowhere.
        return clickListener != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(greyColor);
            // The icon is centred in the card.
            canvas.drawBitmap(addIcon, (getWidth() - addIcon.getWidth()) / 2, (getHeight() - addIcon.getHeight()) / 2, paint);
            // The card is square, so width and height can be swapped in these bounds.
            canvas.drawRoundRect(inset, inset, getHeight() - inset, getWidth() - inset, cornerRadius, cornerRadius, paint);
        } else if (state == 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(primaryColor);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(inset, inset, getHeight() - inset, getWidth() - inset, cornerRadius, cornerRadius, paint);

            // Text switches to fill; stroking would draw only glyph outlines.
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL);
            // The time's baseline sits textGap above the centre and the dosage line below it.
            canvas.drawText(timeText, getWidth() / 2, getHeight() / 2 - textGap, paint);
            canvas.drawText(dosageText, getWidth() / 2, getHeight() / 2 + textGap + textHeight + textAscentOffset, paint);

            paint.setColor(warningRedColor);
            // The badge is filled, because the style is still FILL from the text.
            canvas.drawCircle(getWidth() - closeRadius, closeRadius, closeRadius, paint);
            paint.setColor(Color.WHITE);
            // A horizontal white stroke of length 2 * crossOffset through the badge centre.
            paint.setStrokeWidth(2 * strokeWidth);
            canvas.drawLine(getWidth() - closeRadius - crossOffset, closeRadius, getWidth() - closeRadius + crossOffset, closeRadius, paint);
        } else {
            paint.setColor(primaryColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(inset, inset, getHeight() - inset, getWidth() - inset, cornerRadius, cornerRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(timeText, getWidth() / 2, getHeight() / 2 - textGap, paint);
            canvas.drawText(dosageText, getWidth() / 2, getHeight() / 2 + textGap + textHeight + textAscentOffset, paint);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //正方形
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener != null) {
            // Only state 0 tells delete apart from edit; state 1 and state 2 both report add.
            if (state == 0) {
                if (this.isCloseArea(e)) {
                    clickListener.onDeleteClick(this);
                } else {
                    clickListener.onEditClick(this);
                }
            } else {
                clickListener.onAddClick(this);
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch events go through the detector, and its result decides whether the view keeps
        // the gesture.
        return gestureDetector.onTouchEvent(event);
    }


    public void setClickListener(CardActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDosage(String dosageText) {
        this.dosageText = dosageText;
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setTime(String timeText) {
        this.timeText = timeText;
        invalidate();
    }

    /**
     * Each callback passes the card itself, so the owner can look up its position.
     */
    public interface CardActionListener {
        void onDeleteClick(ActivityMedicationPlanEditDosageCardView view);

        void onAddClick(ActivityMedicationPlanEditDosageCardView view);

        void onEditClick(ActivityMedicationPlanEditDosageCardView view);
    }
}
