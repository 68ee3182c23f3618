/*
 * A ViewGroup that places children left to right and wraps to a new row when the next child would
 * pass the available width. onMeasure and onLayout run the same walk over the children: onMeasure
 * sums row widths and heights to size the view, and onLayout repeats it with the measured sizes to
 * place each child. Rows are separated by verticalMargin. Every row after the first starts at the
 * x where the child at alignPosition began, not at zero. Child margins are passed to
 * measureChildWithMargins, but positions ignore them.
 */
package com.landalia.reader.shg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LogUtils;

public class FlowLayout extends ViewGroup {
    public int verticalMargin;
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The three generate methods make every child carry FlowLayoutParams, which onMeasure casts
     * to.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so l, t, r and b are not used.
        int childCount = getChildCount();
        int currentLineHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        int firstViewLeft = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            if (i == alignPosition) {
                //记录对齐位置元素的左边距，换行后从此处开始
                firstViewLeft = totalWidth;
            }
            // Example: width 300, children 100, 120 and 150 wide, alignPosition 1. Child 0 spans 0
            // to 100. Child 1 starts at 100, which records firstViewLeft = 100, and ends at 220.
            // Child 2 would end at 370, so it wraps to x = 100, one row height plus verticalMargin
            // lower. A first child wider than the view also wraps, leaving an empty first row of
            // height 0 above it.
            if ((totalWidth + measuredWidth) > getMeasuredWidth()) {
                totalWidth = firstViewLeft;
                totalHeight += currentLineHeight + verticalMargin;
                currentLineHeight = 0;
            }

            int childLeft = totalWidth;
            int childTop = totalHeight;
            int childRight = childLeft + measuredWidth;
            int childBottom = childTop + measuredHeight;
            totalWidth += measuredWidth;
            currentLineHeight = Math.max(currentLineHeight, measuredHeight);
            // Logs each child's left, top, right and bottom before placing it.
            LogUtils.log(childLeft + "," + childTop + "," + childRight + "," + childBottom);
            childAt.layout(childLeft, childTop, childRight, childBottom);
        }

    }

    /**
     * Uses the same wrap rule as onLayout, wrapping rows to the left edge of the child at
     * alignPosition.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        int firstViewLeft = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (i == alignPosition) {
                // As in onLayout, this is read before the wrap check. If the align child itself
                // wraps, the indent is the previous row's end.
                firstViewLeft = lineWidth;
            }
            measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();
            // The narrower width is written into the layout params only. This pass still uses the
            // oversized childWidth, and the clamp applies when the child is next measured.
            if (childWidth > width) {
                ((FlowLayoutParams) childAt.getLayoutParams()).width = width;
            }
            if ((lineWidth + childWidth) > width) {
                // totalWidth holds the widest row finished so far.
                totalWidth = Math.max(totalWidth, lineWidth);
                lineWidth = firstViewLeft;
                totalHeight += lineHeight + verticalMargin;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        totalWidth = Math.max(totalWidth, lineWidth);
        totalHeight = totalHeight + lineHeight;
        // An exact height still grows to fit the content. AT_MOST gets the content size uncapped.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : totalWidth, heightMode == MeasureSpec.EXACTLY ? Math.max(height, totalHeight) : totalHeight);
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    /**
     * With the default 0, firstViewLeft stays 0 and wrapped rows start at the left edge.
     */
    public int alignPosition;

    public void setAlignPosition(int alignPosition) {
        this.alignPosition = alignPosition;
    }

    /**
     * MarginLayoutParams is needed so measureChildWithMargins can read margins. As an inner class,
     * instances are created from within a FlowLayout.
     */
    public class FlowLayoutParams extends MarginLayoutParams {

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(LayoutParams source) {
            super(source);
        }
    }

}
