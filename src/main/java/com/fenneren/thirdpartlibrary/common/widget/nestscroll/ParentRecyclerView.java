/*
 * An outer vertical list that shares scrolling with the ChildRecyclerView set on it. On
 * ACTION_DOWN it checks whether the touch falls inside that child on screen. If so, it stops its
 * own fling and leaves the whole gesture to the child, which reports it back through the
 * NestedScrollingParent2 callbacks. onNestedPreScroll takes upward movement until this list
 * reaches the bottom, and onNestedScroll takes downward movement the child left unused.
 * onNestedPreFling turns an upward fling into this list's own fling while it is not at the bottom.
 * isTouchInChild knows only the view last passed to setChildRecyclerView.
 */
package com.fenneren.thirdpartlibrary.common.widget.nestscroll;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 嵌套滚动首页的外层竖向列表：上面是头部，最后一行是占满一屏的底部区（里面是 Tab 加
 * {@link ChildRecyclerView}）。手指在子列表上滑动时：
 * 向上推先把外层推到底（头部移出屏幕），再滚子列表；向下拉先把子列表拉到顶，再拉回外层。
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private ChildRecyclerView mChildRecyclerView;
    /**
     * Buffer reused by getLocationOnScreen, so no array is allocated on each touch.
     */
    private final int[] mChildLocation = new int[2];
    /**
     * 本次手势是否按在子列表上。
     */
    private boolean mTouchInChild;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 当前底部区里的子列表（切换 Tab 时更新），可以为 null。
     */
    public void setChildRecyclerView(ChildRecyclerView childRecyclerView) {
        mChildRecyclerView = childRecyclerView;
    }

    public ChildRecyclerView findNestedScrollingChildRecyclerView() {
        return mChildRecyclerView;
    }

    /**
     * 外层已经滚到底，底部区占满了整个列表。
     */
    private boolean isScrolledToBottom() {
        // canScrollVertically(1) is false when there is no more content below.
        return !canScrollVertically(1);
    }

    /**
     * 按在子列表上的手势不拦截，交给子列表滚动，再由嵌套滚动回调带动外层。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The decision is made once per gesture on ACTION_DOWN and kept for that gesture's later
        // MOVE and UP events.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchInChild = isTouchInChild(e);
            if (mTouchInChild) {
                // Stopping an outer fling that is still running keeps it from fighting the child's
                // drag.
                stopScroll();
            }
        }
        // A gesture that began in the child is never intercepted, even after it moves outside the
        // child.
        if (mTouchInChild) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    private boolean isTouchInChild(MotionEvent e) {
        ChildRecyclerView child = mChildRecyclerView;
        // isShown is false if the child or any ancestor is not visible, so the list of a hidden
        // area is ignored.
        if (child == null || !child.isShown()) {
            return false;
        }
        // Uses raw screen coordinates because the child sits inside a row, not directly in this
        // view.
        child.getLocationOnScreen(mChildLocation);
        float x = e.getRawX();
        float y = e.getRawY();
        return x >= mChildLocation[0] && x < mChildLocation[0] + child.getWidth()
                && y >= mChildLocation[1] && y < mChildLocation[1] + child.getHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Accepts any nested scroll with a vertical part, whether from touch or fling.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        // 不需要额外记录
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // 不需要额外处理
    }

    /**
     * 向上推（dy > 0）且外层没到底时，先由外层消耗。
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Upward movement goes to the outer list first while the header is still on screen, and
        // whatever it cannot take stays with the child. For example, dy 40 with 25px left to the
        // bottom sets consumed[1] to 25, and the child scrolls 15.
        if (dy > 0 && !isScrolledToBottom()) {
            consumed[1] = scrollVerticallyBy(dy);
        }
    }

    /**
     * 外层滚动 dy 并返回实际滚动的距离：以最后一个子 View 的位移来量，
     * 不用 computeVerticalScrollOffset（行高不一时它只是估算）。
     */
    private int scrollVerticallyBy(int dy) {
        if (getChildCount() == 0) {
            return 0;
        }
        // The last attached child is the anchor, measured before and after scrollBy.
        View anchor = getChildAt(getChildCount() - 1);
        int before = anchor.getTop();
        scrollBy(0, dy);
        // If scrolling detached the anchor, it is no longer a child of this list, so the whole dy
        // is assumed to have moved.
        int moved = anchor.getParent() == this ? before - anchor.getTop() : dy;
        // Clamps moved to the range between 0 and dy. For dy 30, moved 35 gives 30 and moved -5
        // gives 0.
        return Math.max(Math.min(moved, Math.max(dy, 0)), Math.min(dy, 0));
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * 子列表已经到顶还在向下拉（dyUnconsumed < 0）时，由外层接着往回滚。
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The child is at its top and the finger still pulls down, so the leftover negative dy
        // scrolls this list back toward the header for as long as it can scroll up.
        if (dyUnconsumed < 0 && canScrollVertically(-1)) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * 外层没到底时，子列表上的向上快速滑动交给外层惯性滚动。
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A positive velocityY is an upward fling. Returning true stops the child from flinging as
        // well; once this list is at the bottom, the child flings on its own.
        if (velocityY > 0 && !isScrolledToBottom()) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
