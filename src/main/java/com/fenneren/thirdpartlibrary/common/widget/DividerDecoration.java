/*
 * ItemDecoration that reserves space below each RecyclerView item but the last and paints that gap
 * in one colour. getItemOffsets and onDraw apply the same adapter-position test, so strips are
 * painted only where space was reserved.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的行间分隔：除最后一行外，每行下方留出 height 像素并填上颜色。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mColorRes;
    private final int mHeight;
    private final Paint mPaint = new Paint();
    /**
     * The colour is resolved on first draw, because the constructor has no Context.
     */
    private boolean mColorResolved;

    /**
     * 1 像素高的分隔线。
     */
    public DividerDecoration(int colorRes) {
        this(colorRes, 1);
    }

    /**
     * @param colorRes 颜色资源 id
     * @param height   高度，像素
     */
    public DividerDecoration(int colorRes, int height) {
        mColorRes = colorRes;
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, positions 0 to 3 get mHeight below them and position 4 gets none; a view
        // with no adapter position, such as one being removed, gets none too.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!mColorResolved) {
            mPaint.setColor(ContextCompat.getColor(parent.getContext(), mColorRes));
            mColorResolved = true;
        }
        // The strip spans the list width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translation places the strip right under the item even
            // while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
