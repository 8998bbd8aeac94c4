/*
 * Adds a gap of space below every item, and a gap of space on the right of items whose span index,
 * or layout position for other layout managers, is even. Top and left stay 0. For example, with
 * space 10 the item at position 4 gets right 10 and bottom 10, and the item at position 5 gets
 * right 0 and bottom 10.
 */
package com.fentetia.refrigeration.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = space;
        outRect.left = 0;

        int spanIndex;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams())
                    .getSpanIndex();
        } else {
            // This fallback uses the adapter position, so it alternates correctly only for a
            // two-column layout.
            spanIndex = parent.getChildLayoutPosition(view);
        }
        // If the value is -1, then -1 % 2 is also -1 in Java, which reaches the default branch and
        // leaves outRect.right as it was.
        switch (spanIndex % 2) {
            case 0:
                outRect.right = space;
                break;
            case 1:
                outRect.right = 0;
            default:
                break;
        }
    }


}
