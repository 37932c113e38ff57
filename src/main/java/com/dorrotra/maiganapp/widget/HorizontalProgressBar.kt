/*
 * Indeterminate progress bar. A primary-colored segment a quarter of the view's width sweeps left
 * to right over a grey background, once per second and endlessly. A ValueAnimator moves progress
 * from 0 to 1, and each update redraws the view only while it is visible. setVisibility starts or
 * cancels the animation. Detaching cancels it and records whether it was running, so that
 * attaching again can resume it.
 */
package com.dorrotra.maiganapp.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dorrotra.maiganapp.R
import androidx.core.content.ContextCompat
/**
 * 无限滚动矩形进度条Progress Bar
 */
class HorizontalProgressBar : View {
    /**
     * Current sweep fraction between 0 and 1, written only by the animator update listener and
     * setVisibility.
     */
    private var progress = 0f
    private val backgroundColor: Int
    private val progressColor: Int

    private val paint: Paint
    private var animator: ValueAnimator
    private var resumeOnAttach = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        backgroundColor = ContextCompat.getColor(context, R.color.background_grey)
        progressColor = ContextCompat.getColor(context, R.color.colorPrimary)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = progressColor
        paint.style = Paint.Style.FILL

        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 1000
        // Skips updates while the view is not VISIBLE, so progress stays put and no redraw is
        // posted.
        animator.addUpdateListener {
            if (visibility == VISIBLE) {
                progress = (it.animatedValue as Float)
                postInvalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //设置背景
        canvas.drawColor(backgroundColor)

        // A stroke as thick as the view, drawn along its vertical middle, fills the full height.
        paint.strokeWidth = height.toFloat()
        // The segment runs from width*(1.25p-0.25) to width*1.25p. At p=0 it sits just off the
        // left edge, and at p=1 it sits just past the right edge. With width 400 and p=0.5 it
        // covers 150 to 250.
        canvas.drawLine(width * 1.25f * progress - width * 0.25f, height/2f, width * 1.25f * progress, height/2f, paint)
    }

    /**
     * Becoming VISIBLE restarts the sweep from the left edge; any other visibility cancels it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            progress = 0f
            animator.start()
        } else {
            animator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only if the animator was running at detach time and the view is still visible.
        if (resumeOnAttach && visibility == VISIBLE) {
            animator.start()
        }
        resumeOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // Recorded before cancel, because cancel makes isStarted false.
        resumeOnAttach = animator.isStarted
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /***************************************** 内部变量 ******************************************/
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

}
