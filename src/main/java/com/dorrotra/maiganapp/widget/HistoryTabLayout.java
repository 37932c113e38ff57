/*
 * A horizontal row whose children are inflated from layout_history_tab, with a click listener
 * given to each child as the view is built.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotra.maiganapp.R;

public class HistoryTabLayout extends LinearLayout {

    public HistoryTabLayout(Context context) {
        // The shorter constructors chain to the three-argument one, so orientation, inflation and
        // listeners are set up in one place.
        this(context, null);
    }

    public HistoryTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.layout_history_tab, this);

        // count is read after inflation, so every inflated child gets a listener; setting a
        // listener also makes each child clickable.
        for (int i=0, count=getChildCount(); i<count; i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
    }

    public interface OnTabItemClickListener {
    }
}
