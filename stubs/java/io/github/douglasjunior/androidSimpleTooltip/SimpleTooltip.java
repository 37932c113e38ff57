// Stands in for androidSimpleTooltip's SimpleTooltip (io.github.douglasjunior, not served): a text
// bubble in a PopupWindow above, below or beside its anchor view, closed by a touch outside or by
// dismiss().
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow window;
    private final Builder builder;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        TextView content = new TextView(builder.context);
        content.setText(builder.text);
        content.setTextColor(builder.textColor);
        int pad = (int) builder.arrowHeight;
        content.setPadding(pad, pad / 2, pad, pad / 2);
        if (builder.maxWidth > 0) {
            content.setMaxWidth((int) builder.maxWidth);
        }
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(builder.backgroundColor);
        // No arrow is drawn here: arrowColor only outlines the bubble, arrowHeight sets the
        // padding and arrowWidth is never read, while the library draws an arrow toward the anchor
        // in these sizes and colour.
        bubble.setStroke(2, builder.arrowColor);
        content.setBackground(bubble);
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        // The library's animated option moves the tooltip back and forth in a loop; this stub only
        // applies a dialog window animation on show and dismiss.
        if (builder.animated) {
            window.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        builder.anchorView.setTag(this);
    }

    public void show() {
        View anchor = builder.anchorView;
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = 0;
        if (builder.gravity == Gravity.TOP) {
            y = -(anchor.getHeight() + content.getMeasuredHeight() + (int) builder.arrowHeight);
        } else if (builder.gravity == Gravity.END || builder.gravity == Gravity.RIGHT) {
            x = anchor.getWidth();
            y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        } else if (builder.gravity == Gravity.START || builder.gravity == Gravity.LEFT) {
            x = -content.getMeasuredWidth();
            y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        }
        window.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private int backgroundColor = 0xFF000000;
        private int textColor = 0xFFFFFFFF;
        private int arrowColor = 0xFF000000;
        private float arrowWidth;
        private float arrowHeight;
        private float maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder maxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
