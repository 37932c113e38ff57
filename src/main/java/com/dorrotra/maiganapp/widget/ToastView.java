/*
 * Adds nothing to AppCompatTextView beyond two constructors, one for code and one for inflation
 * with attributes.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义的toast view
 */

public class ToastView extends AppCompatTextView {


    public ToastView(Context context) {
        super(context);
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
