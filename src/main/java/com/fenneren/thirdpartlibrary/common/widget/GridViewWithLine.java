/*
 * Draws thin light-grey separators between grid cells on top of normal GridView drawing, and lets
 * the grid grow to its full content height when the parent gives an unbounded height. dispatchDraw
 * runs after the children have drawn, so the lines sit above the cells. Each visible child's
 * adapter position decides its lines: a right line unless it ends a row, and a bottom line unless
 * it lies in the last row.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 格子之间画分隔线的 GridView：每格右边和下边各一条细线，最后一列不画右线，最后一行不画下线。
 * 放在 ScrollView 里（高度不受限）时按全部内容撑开。
 */
public class GridViewWithLine extends GridView {

    /**
     * One paint shared by every separator; the constructor gives it its colour and 1px stroke.
     */
    private final Paint mLinePaint = new Paint();

    public GridViewWithLine(Context context) {
        this(context, null);
    }

    public GridViewWithLine(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public GridViewWithLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setColor(0xFFE5E5E5);
        mLinePaint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Only the unbounded case is replaced, so a bounded parent keeps its limit. The >> 2
            // keeps the size inside the 30 bits MeasureSpec leaves for size, and AT_MOST makes
            // GridView measure every row.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // Clamped to at least 1 so the modulo and division below never see zero or a negative
        // column count.
        int columns = Math.max(1, getNumColumns());
        int firstPosition = getFirstVisiblePosition();
        // Falls back to the visible child count when no adapter is set.
        int total = getAdapter() != null ? getAdapter().getCount() : childCount;
        // Start position of the last row. With total 7 and 3 columns, (6 / 3) * 3 = 6, so
        // positions 0 to 5 get a bottom line and position 6 does not.
        int lastRowStart = ((total - 1) / columns) * columns;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int position = firstPosition + i;
            // With 3 columns, positions 2, 5 and 8 close their rows and get no right line.
            if ((position + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mLinePaint);
            }
            if (position < lastRowStart) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mLinePaint);
            }
        }
    }
}
