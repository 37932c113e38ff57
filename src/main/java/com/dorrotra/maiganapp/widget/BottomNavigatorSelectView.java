/*
 * Draws a two-choice selector that opens from a centre button: a press there animates two icon
 * pills upward and apart, then stretches them outwards to show left and right text labels. Touches
 * go from onTouchEvent through the GestureDetector to TouchGestureListener.onDown, which flips
 * expanded and starts or reverses the ObjectAnimator. The animator writes animationFraction
 * through setAnimationFraction, whose invalidate drives onDraw. onDraw measures the labels once
 * and fills the two touch rectangles that onDown later hit-tests, so side taps can only register
 * after the stretch phase has been drawn.
 */
package com.dorrotra.maiganapp.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;

import compat.ColorUtils;

public class BottomNavigatorSelectView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int buttonGap;
	private int buttonSize;
	private int centerSize;
	private Bitmap pwIcon;
	private Bitmap ecgIcon;
	private int bottomPadding;
	private GestureDetector gestureDetector;
	/**
	 * Target state, switched at the moment of the press, before the animation has finished.
	 */
	private boolean expanded;
	private int travelDistance;
	private int textColor;
	private int labelTextSize;
	private PorterDuffXfermode clearXfermode;
	private ObjectAnimator animator;
	/**
	 * Animation progress: 0 is both buttons stacked at the bottom centre, 0.5 is fully risen and
	 * apart, and 1 is fully stretched with labels shown.
	 */
	private float fraction;
	private String leftText = "";
	private String rightText = "";
	/**
	 * Zero means the labels have not been measured yet; onDraw sets it once and never clears it.
	 */
	private int labelSpan = 0;
	private int activeColor;
	/**
	 * Half of font top plus bottom, which is negative; subtracting it from the pill centre line
	 * centres the text vertically. For example, top -20 and bottom 5 give -7, so text is drawn 7
	 * px below the line.
	 */
	private int textBaseline;
	private Rect leftTextBounds = new Rect();
	private Rect rightTextBounds = new Rect();
	private OnSelectListener listener;
	/**
	 * Both start empty and are filled only in the second half of onDraw, so no side hit is
	 * possible before that.
	 */
	private Rect leftTouchArea = new Rect();
	private Rect rightTouchArea = new Rect();

	public BottomNavigatorSelectView(Context context) {
		super(context);
		init(context);
	}

	public BottomNavigatorSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BottomNavigatorSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		centerSize = ScreenUtils.dpToPx(60, context);
		bottomPadding = ScreenUtils.dpToPx(4, context);
		buttonSize = ScreenUtils.dpToPx(44, context);
		buttonGap = ScreenUtils.dpToPx(20, context);
		travelDistance = ScreenUtils.dpToPx(110, context);
		labelTextSize = ScreenUtils.spToPx(16, context);
		paint.setStyle(Paint.Style.FILL);
		gestureDetector = new GestureDetector(getContext(), new TouchGestureListener());
		clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
		pwIcon = ScreenUtils.decodeBitmap(getResources(), R.drawable.measure_pw_btn, buttonSize, buttonSize);
		ecgIcon = ScreenUtils.decodeBitmap(getResources(), R.drawable.measure_ecg_btn, buttonSize, buttonSize);
		activeColor = ColorUtils.getColor(getContext(), R.color.colorPrimary);
		textColor = ColorUtils.getColor(getContext(), R.color.white);
		paint.setTextSize(labelTextSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		textBaseline = (int) (fontMetrics.bottom + fontMetrics.top) / 2;
	}

	/**
	 * Strict bounds of a centerSize square, centred horizontally and sitting bottomPadding above
	 * the bottom edge. With width 1080 and centerSize 180, x must lie strictly between 450 and
	 * 630.
	 */
	private boolean isCenterTouch(MotionEvent motionEvent) {
		return motionEvent.getX() > (getWidth() - centerSize) / 2
				&& motionEvent.getX() < (getWidth() + centerSize) / 2
				&& motionEvent.getY() > getHeight() - centerSize - bottomPadding
				&& motionEvent.getY() < getHeight() - bottomPadding;
	}

	/**
	 * Does nothing when already collapsed; reverse plays from the current fraction back to 0.
	 */
	public void collapse() {
		if (expanded) {
			expanded = false;
			getAnimator().reverse();
		}
	}

	@Keep
	public float getAnimationFraction() {
		return fraction;
	}

	private ObjectAnimator getAnimator() {
		if (animator == null) {
			// the animation holds briefly at the halfway point before the labels slide out
			PropertyValuesHolder fractionPropertyValuesHolder = PropertyValuesHolder.ofKeyframe("animationFraction",
					Keyframe.ofFloat(0f, 0f),
					Keyframe.ofFloat(0.48f, 0.5f),
					Keyframe.ofFloat(0.52f, 0.5f),
					Keyframe.ofFloat(1f, 1f)
			);
			animator = ObjectAnimator.ofPropertyValuesHolder(this, fractionPropertyValuesHolder);
			animator.setInterpolator(new LinearInterpolator());
			animator.setDuration(500);
		}
		return animator;
	}

	private boolean isLeftTouch(MotionEvent e) {
		return !isCenterTouch(e) && isInside(leftTouchArea, e);
	}

	private boolean isInside(Rect rect, MotionEvent e) {
		return e.getX() > rect.left
				&& e.getX() < rect.right
				&& e.getY() > rect.top
				&& e.getY() < rect.bottom;
	}

	private boolean isRightTouch(MotionEvent e) {
		return !isCenterTouch(e) && isInside(rightTouchArea, e);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAlpha(255);
		paint.setColor(activeColor);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(buttonSize);

		if (labelSpan == 0) {
			paint.getTextBounds(leftText, 0, leftText.length(), leftTextBounds);
			paint.getTextBounds(rightText, 0, rightText.length(), rightTextBounds);
			int l = leftTextBounds.right - leftTextBounds.left;
			int r = rightTextBounds.right - rightTextBounds.left;
			if (l > r) {
				// The wider label plus half a button, so the stretched pill leaves room for the
				// text beyond the icon.
				labelSpan = l + buttonSize / 2;
			} else {
				labelSpan = r + buttonSize / 2;
			}
		}

		// Start and end differ by 1 px. With a round cap and a stroke width of buttonSize, each
		// such line draws as a circle of diameter buttonSize centred on the end point.
		int lStartX = (getWidth() >> 1) - buttonGap - (buttonSize / 2) - 1;
		int lEndX = (getWidth() >> 1) - buttonGap - (buttonSize / 2);
		int rStartX = (getWidth() >> 1) + buttonGap + (buttonSize / 2) + 1;
		int rEndX = (getWidth() >> 1) + buttonGap + (buttonSize / 2);
		int lineY;
		if (fraction < 0.5f) {
			// first half: both buttons rise and move apart from the centre
			float ratio = fraction / 0.5f;
			lineY = getHeight() - (int) (travelDistance * ratio);
			float dx = (buttonSize / 2 + buttonGap) * (1 - ratio);
			canvas.drawLine(lStartX + dx, lineY, lEndX + dx, lineY, paint);
			canvas.drawLine(rStartX - dx, lineY, rEndX - dx, lineY, paint);
			canvas.drawBitmap(ecgIcon, lEndX - (buttonSize / 2) + dx, lineY - (buttonSize / 2), paint);
			canvas.drawBitmap(pwIcon, rEndX - (buttonSize / 2) - dx, lineY - (buttonSize / 2), paint);
		} else {
			// second half: the pills stretch outwards to make room for the labels
			lineY = getHeight() - travelDistance;
			float ratio = (fraction - 0.5f) / 0.5f;
			// Only the outer end moves; it grows outward by labelSpan at ratio 1, while the inner
			// end stays under the icon.
			canvas.drawLine(lStartX - labelSpan * ratio, lineY, lEndX, lineY, paint);
			canvas.drawLine(rStartX + labelSpan * ratio, lineY, rEndX, lineY, paint);
			// Icons are fixed here. The left offset equals lEndX minus half a button, so each icon
			// is centred on its pill's inner end.
			canvas.drawBitmap(ecgIcon, (getWidth() >> 1) - buttonGap - buttonSize, lineY - (buttonSize / 2), paint);
			canvas.drawBitmap(pwIcon, (getWidth() >> 1) + buttonGap, lineY - (buttonSize / 2), paint);
			// The rectangles add half a button to each end to cover the round caps, spanning the
			// whole drawn pill.
			leftTouchArea.left = (int) (lStartX - labelSpan * ratio) - (buttonSize / 2);
			leftTouchArea.right = lEndX + (buttonSize / 2);
			leftTouchArea.top = lineY - (buttonSize / 2);
			leftTouchArea.bottom = lineY + (buttonSize / 2);
			rightTouchArea.left = rEndX - (buttonSize / 2);
			rightTouchArea.right = (int) (rStartX + labelSpan * ratio + (buttonSize / 2));
			rightTouchArea.top = lineY - (buttonSize / 2);
			rightTouchArea.bottom = lineY + (buttonSize / 2);
		}
		// Labels appear only at full expansion. Left text ends at the left icon's left edge, and
		// right text starts at the right icon's right edge.
		if (fraction >= 1f) {
			paint.setColor(textColor);
			paint.setTextSize(labelTextSize);
			canvas.drawText(leftText, lEndX - (buttonSize / 2) - (leftTextBounds.right - leftTextBounds.left), lineY - textBaseline, paint);
			canvas.drawText(rightText, rEndX + (buttonSize / 2), lineY - textBaseline, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is routed to the detector, and its result decides whether the view keeps
		// receiving the gesture.
		return gestureDetector.onTouchEvent(event);
	}

	@Keep
	public void setAnimationFraction(float animationFraction) {
		// invalidate here is what turns each animator frame into a redraw.
		this.fraction = animationFraction;
		invalidate();
	}

	/**
	 * labelSpan is not recomputed here, so the pill stretch keeps the widths measured at the first
	 * draw.
	 */
	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}

	public void setListener(OnSelectListener listener) {
		this.listener = listener;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public interface OnSelectListener {
		void onRightSelected();

		void onLeftSelected();
	}

	private class TouchGestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent motionEvent) {
			// Any press while expanded collapses the view. Returning false means the press was not
			// on a side pill or, collapsed, on the centre button, and the view then gets no further
			// events for that gesture.
			if (expanded) {
				// collapse only flips the state and reverses the animator. The touch rectangles
				// keep their last drawn values, so the hit tests below still see the expanded
				// layout.
				collapse();
				if (isLeftTouch(motionEvent)) {
					if (listener != null) {
						listener.onLeftSelected();
					}
					return true;
				}
				if (isRightTouch(motionEvent)) {
					if (listener != null) {
						listener.onRightSelected();
					}
					return true;
				}
			} else if (isCenterTouch(motionEvent)) {
				// the centre button opens the two measurements
				expanded = true;
				getAnimator().start();
				return true;
			}
			return false;
		}

		@Override
		public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent motionEvent) {

		}

		@Override
		public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent motionEvent) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return true;
		}
	}
}
