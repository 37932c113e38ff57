// Stands in for XUI's ViewTooltip (com.xuexiang.xui, not served): shows a text bubble beside a view
// in a PopupWindow, closes it after the auto-hide delay or on close(), and fades it in and out.
package com.xuexiang.xui.widget.popupwindow;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {
    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    public interface TooltipAnimation {
        void animateEnter(View view);

        void animateExit(View view, Runnable whenDone);
    }

    public static class FadeTooltipAnimation implements TooltipAnimation {
        private final long fadeDuration;

        public FadeTooltipAnimation(long fadeDuration) {
            this.fadeDuration = fadeDuration;
        }

        @Override
        public void animateEnter(View view) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(fadeDuration);
        }

        @Override
        public void animateExit(View view, Runnable whenDone) {
            view.animate().alpha(0f).setDuration(fadeDuration).withEndAction(whenDone);
        }
    }

    public static class TooltipView {
        private final PopupWindow window;
        private final TextView content;
        private final TooltipAnimation animation;

        TooltipView(PopupWindow window, TextView content, TooltipAnimation animation) {
            this.window = window;
            this.content = content;
            this.animation = animation;
        }

        public void close() {
            if (!window.isShowing()) {
                return;
            }
            if (animation == null) {
                window.dismiss();
            } else {
                animation.animateExit(content, window::dismiss);
            }
        }
    }

    private final View anchor;
    private int color = 0xFF1FA5FF;
    private boolean autoHide;
    private long hideDelay;
    private Position position = Position.TOP;
    private TooltipAnimation animation;
    private String text = "";
    private int textSizeUnit = android.util.TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 14;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.hideDelay = duration;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip animation(TooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public ViewTooltip textSize(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
        return this;
    }

    public TooltipView show() {
        TextView content = new TextView(anchor.getContext());
        content.setText(text);
        content.setTextSize(textSizeUnit, textSize);
        content.setTextColor(0xFFFFFFFF);
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        // This bubble has no arrow; the library's tooltip also draws an arrow pointing at the
        // anchor.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(pad);
        content.setBackground(bubble);
        PopupWindow window = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x;
        int y;
        switch (position) {
            case RIGHT:
                x = anchor.getWidth();
                y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
                break;
            case LEFT:
                x = -content.getMeasuredWidth();
                y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
                break;
            case BOTTOM:
                x = 0;
                y = 0;
                break;
            default:
                x = 0;
                y = -(anchor.getHeight() + content.getMeasuredHeight());
                break;
        }
        window.showAsDropDown(anchor, x, y);
        TooltipView tooltip = new TooltipView(window, content, animation);
        if (animation != null) {
            animation.animateEnter(content);
        }
        if (autoHide) {
            content.postDelayed(tooltip::close, hideDelay);
        }
        return tooltip;
    }
}
