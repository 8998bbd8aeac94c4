/*
 * A RecyclerView for the bottom area of ParentRecyclerView. It turns on nested scrolling so its
 * drags and flings are offered to the parent first, and it turns off the over-scroll effect.
 */
package com.fenneren.thirdpartlibrary.common.widget.nestscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在 {@link ParentRecyclerView} 底部区域里的列表。它的滚动通过嵌套滚动先交给外层：
 * 外层还没滚到底时先滚外层，自己滚到顶后剩下的向下拉也交给外层。
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without this, ParentRecyclerView's nested pre-scroll and scroll callbacks would not run
        // while the finger is on this list.
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
