/*
 * Collects static view helpers. The main path turns system window insets into padding: the
 * attribute overload reads which edges should absorb insets, then hands a listener to the
 * two-argument overload. That overload records the view's starting relative padding, registers a
 * compat insets listener that gives each pass a fresh copy of it, and requests insets once the
 * view is attached. The other helpers find the content view and its overlay, sum ancestor
 * elevations, test for RTL direction, map tint-mode integers to PorterDuff modes, and focus a view
 * before showing the keyboard.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.R;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public class q_2 {
    public static void doOnApplyWindowInsets(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, final OnApplyWindowInsetsListener listener) {
        TypedArray insets = view.getContext().obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
        // Only the bottom, left and right flags are read, so this listener never adjusts top
        // padding.
        final boolean paddingBottom = insets.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean paddingLeft = insets.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean paddingRight = insets.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);
        // The flags were copied into final locals first, so the TypedArray can be recycled before
        // any insets arrive.
        insets.recycle();
        doOnApplyWindowInsets(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, RelativePadding padding) {
                if (paddingBottom) {
                    // The inset is added to the copy of the starting padding. For example, bottom
                    // padding 16 with a 48 px bottom inset gives 64.
                    padding.bottom += insets.getSystemWindowInsetBottom();
                }
                // In right-to-left layout the left inset goes to end padding and the right inset
                // to start padding, since RelativePadding holds start and end.
                boolean rtl = q_2.isLayoutRtl(v);
                if (paddingLeft) {
                    if (rtl) {
                        padding.end += insets.getSystemWindowInsetLeft();
                    } else {
                        padding.start += insets.getSystemWindowInsetLeft();
                    }
                }
                if (paddingRight) {
                    if (rtl) {
                        padding.start += insets.getSystemWindowInsetRight();
                    } else {
                        padding.end += insets.getSystemWindowInsetRight();
                    }
                }
                padding.applyToView(v);
                // With no listener the insets are returned unchanged, so they are not consumed
                // here.
                return listener != null ? listener.onApplyWindowInsets(v, insets, padding) : insets;
            }
        });
    }

    public static void doOnApplyWindowInsets(View view, final OnApplyWindowInsetsListener listener) {
        // Captured once at registration. Each later insets pass therefore starts from the padding
        // the view has now, not from padding an earlier pass applied.
        final RelativePadding initialPadding = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Without a fresh copy, a second pass would add the inset again, giving 16 + 48 +
                // 48 = 112 instead of 64.
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(initialPadding));
            }
        });
        requestApplyInsetsWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static ViewGroup getContentView(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        // Prefers the android.R.id.content container found under the root.
        ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (content != null) {
            return content;
        }
        // Falls back to the root only when it is a ViewGroup other than the view passed in. A view
        // with no parent is its own root, so it gets null.
        if (rootView == view || !(rootView instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) rootView;
    }

    public static ViewOverlayImpl getContentViewOverlay(View view) {
        return getOverlay(getContentView(view));
    }

    public static ViewOverlayImpl getOverlay(View view) {
        if (view == null) {
            return null;
        }
        // A new overlay wrapper is created on every call.
        return new ViewOverlayApi18(view);
    }

    public static float getParentAbsoluteElevation(View view) {
        float totalElevation = 0.0f;
        // Stops at the first parent that is not a View, and leaves out the view's own elevation.
        for (ViewParent vp = view.getParent(); (vp instanceof View); vp = vp.getParent()) {
            View parent = (View) vp;
            totalElevation += ViewCompat.getElevation(parent);
        }
        return totalElevation;
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static PorterDuff.Mode parseTintMode(int tintMode, PorterDuff.Mode defaultMode) {
        // Any value not matched here, such as 0 or a negative number, returns defaultMode.
        if (tintMode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (tintMode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (tintMode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (tintMode) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * When ViewCompat.isAttachedToWindow is false, requestApplyInsets waits for the first attach; the
     * listener removes itself so it runs once.
     */
    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removed before requesting, so the request runs on the first attach only.
                    v.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static void requestFocusAndShowKeyboard(View view) {
        view.requestFocus();
        // Posted so the keyboard request runs from the view's message queue after the focus
        // request.
        view.post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Receives the insets and a mutable padding copy to adjust. Whatever it returns is handed back
     * to the compat insets dispatch.
     */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding);
    }

    /**
     * Padding in start, top, end, bottom order.
     */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Start and end follow the layout direction, so in RTL start is the right edge.
         */
        public void applyToView(View view) {
            ViewCompat.setPaddingRelative(view, this.start, this.top, this.end, this.bottom);
        }

        /**
         * doOnApplyWindowInsets uses this copy so edits never reach the captured initial padding.
         */
        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }
    }
}
