/*
 * A grid layout in which every cell has the size of the widest and tallest child. onMeasure
 * measures the children, works out how many columns fit across the width, and reports enough rows
 * to hold them all. onLayout repeats the same column calculation from the measured sizes, so child
 * i is placed at column i % columns and row i / columns.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotra.maiganapp.R;

public class FlowLayout extends ViewGroup {

    // 各个子项的间隔
    private int verticalSpacing;
    private int horizontalSpacing;

    public FlowLayout(Context context) {
        super(context);
        // 一些初始化操作
        loadSpacing();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadSpacing();
    }

    private void loadSpacing() {
        // Both spacings come from the same dimension resource, so gaps are equal in both
        // directions.
        verticalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.narrow_padding);
        horizontalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.narrow_padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        if (childCount == 0)
            return;

        // Width available to this layout in its own coordinates, before padding is removed.
        int rightMost = r - l;// 宽度（右子项肯定小于宽度）
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingRight = this.getPaddingRight();
        int childWidth = 0, childHeight = 0;
        int temp;

        // 获取最宽、最高
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            childWidth = Math.max(childWidth, child.getMeasuredWidth());
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }

        // 计算列数
        int colum = Math.max(1, (rightMost - paddingLeft - paddingRight) / Math.max(1, horizontalSpacing + childWidth));
        int line, left, top, right, bottom;

        // Uses the same column formula as onMeasure, e.g. width 1000, padding 20 each side, widest
        // child 300, spacing 16: 960 / 316 gives 3 columns.
        for (int i = 0; i < childCount; ++i) {
            temp = i % colum;
            line = i / colum;
            View child = this.getChildAt(i);

            // Spacing is added only between cells, e.g. with the numbers above column 2 spans 652
            // to 952.
            left = temp * childWidth + paddingLeft + temp * horizontalSpacing;
            top = line * childHeight + paddingTop + line * verticalSpacing;
            right = (temp + 1) * childWidth + paddingLeft + temp * horizontalSpacing;
            bottom = (line + 1) * childHeight + paddingTop + line * verticalSpacing;

            // Every child gets the full cell size, even if it measured smaller.
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = this.getChildCount();
        // With no children the code still runs on: lines becomes 0 and the height is just the
        // padding.
        if (childCount == 0)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Resolves the width straight from the parent's spec; an UNSPECIFIED width gives 0, which
        // still yields one column.
        int w = View.resolveSize(0, widthMeasureSpec);
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int childWidth = 0, childHeight = 0;

        // 子项个数
        for (int i = 0; i < childCount; ++i) {
            // 子项
            View child = this.getChildAt(i);

            // 使用自项的 Layout 参数(仅宽高)
            LayoutParams layoutParams = child.getLayoutParams();
            // 为此构造一个子项的宽高测量规则，如下：
            int childSpaceWidth = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, layoutParams.width);
            // Children are measured against the parent's spec minus padding, using their own width
            // and height parameters.
            int childSpaceHeight = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, layoutParams.height);

            // 通知子项可测量
            child.measure(childSpaceWidth, childSpaceHeight);

            // 获取最宽、最高
            childWidth = Math.max(childWidth, child.getMeasuredWidth());
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }

        // 测量当前容器可行的（单元格）列数
        int colum = Math.max(1, (w - paddingLeft - paddingRight) / Math.max(1, childWidth + horizontalSpacing));

        // 计算行数（最后一行不满时也算一行）
        int lines = childCount / colum + (childCount % colum == 0 ? 0 : 1);

        // A partly filled last row counts as a full row, e.g. 7 children in 3 columns give 3 rows.
        // One verticalSpacing is counted for each row, including the last.
        int h = (childHeight + verticalSpacing) * lines;

        h = h + paddingTop + paddingBottom;

        // Height is resolved against the parent's spec, so EXACTLY or AT_MOST can override or cap
        // it.
        setMeasuredDimension(w, View.resolveSize(h, heightMeasureSpec));
    }
}
