/*
 * A ConstraintLayout that inflates layout_bottom_navigator_center into itself from every
 * constructor. The layout's views therefore become its children whether it is built in code or
 * from XML.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotra.maiganapp.R;

public class BottomNavigatorCenterLayout extends ConstraintLayout {
    public BottomNavigatorCenterLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BottomNavigatorCenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BottomNavigatorCenterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated views directly to this layout.
        View.inflate(context, R.layout.layout_bottom_navigator_center, this);
    }
}
