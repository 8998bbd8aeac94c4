/*
 * A ViewPager that cycles and can turn pages on a timer. With an InfinitePagerAdapter it registers
 * a data observer. On setAdapter and on each data change, it jumps from a page near either end to
 * the same item in a middle block, so swiping works in both directions. startAutoScroll posts
 * mScrollTask, which moves one page on and reposts itself every mAutoScrollTime ms while auto
 * scroll is on and no finger is down. A finger down cancels the task and lifting it reposts it;
 * attaching to the window reposts it and detaching removes it.
 */
package com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可循环、可自动翻页的 ViewPager（广告轮播）。
 * 配 {@link InfinitePagerAdapter} 时从中间开始，左右都能一直翻；startAutoScroll 后每隔
 * autoScrollTime 毫秒翻到下一页，手指按住时暂停，松开后继续。
 */
public class InfiniteViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000;

    private long mAutoScrollTime = DEFAULT_INTERVAL;
    private boolean mAutoScroll;
    private boolean mPausedByTouch;
    private PagerAdapter mObservedAdapter;

    /**
     * The task reposts itself only while auto scroll is on and no finger is down. Otherwise the
     * chain ends until startAutoScroll, a touch release or a reattach posts it again.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            if (mAutoScroll && !mPausedByTouch) {
                postDelayed(this, mAutoScrollTime);
            }
        }
    };

    /**
     * A data change can alter the real count and leave the current page near an edge, so the pager
     * is recentred.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            moveToMiddleIfAtEdge();
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Unregisters from the previous adapter so its later changes no longer move this pager.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mDataObserver);
            mObservedAdapter = null;
        }
        super.setAdapter(adapter);
        // Only endless adapters are observed, because only they need recentring.
        if (adapter instanceof InfinitePagerAdapter) {
            mObservedAdapter = adapter;
            adapter.registerDataSetObserver(mDataObserver);
            moveToMiddleIfAtEdge();
        }
    }

    /**
     * 循环适配器停在两端附近时移到中间（同一条数据），保证两个方向都能翻。
     */
    private void moveToMiddleIfAtEdge() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof InfinitePagerAdapter)) {
            return;
        }
        InfinitePagerAdapter<?> infinite = (InfinitePagerAdapter<?>) adapter;
        int realCount = infinite.getRealCount();
        int count = adapter.getCount();
        // With 0 or 1 item there is no loop, since getCount equals realCount, so there is nothing
        // to recentre.
        if (realCount <= 1) {
            return;
        }
        int current = getCurrentItem();
        // "Near an edge" means within one block of realCount pages from either end.
        if (current < realCount || current >= count - realCount) {
            // The middle page is rounded down to a block start. For example, with 3 items and 3000
            // pages: middle is 1500, and 1500 % 3 = 0, so the block starts at 1500. Current page 2
            // then becomes page 1502, which shows the same item 2.
            int middle = count / 2;
            middle -= middle % realCount;
            // false jumps without animation, so the user does not see the move.
            setCurrentItem(middle + infinite.getRealPosition(current), false);
        }
    }

    public void setAutoScrollTime(long autoScrollTime) {
        // A zero or negative interval falls back to 3000 ms.
        mAutoScrollTime = autoScrollTime > 0 ? autoScrollTime : DEFAULT_INTERVAL;
    }

    public boolean isAutoScroll() {
        return mAutoScroll;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        mPausedByTouch = false;
        // Removing the task first means repeated calls never leave two tasks running.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, mAutoScrollTime);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        removeCallbacks(mScrollTask);
    }

    /**
     * 翻到下一页；普通适配器到最后一页后回到第一页。
     */
    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // With a single page or none, there is nothing to scroll to.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // A plain adapter wraps to page 0. For an endless adapter, page 0 is at the edge, so
        // moveToMiddleIfAtEdge then moves it to the middle block.
        if (next >= count) {
            setCurrentItem(0, false);
            moveToMiddleIfAtEdge();
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Acts only while auto scroll is on. Every event still goes on to ViewPager, so swiping
        // works as usual.
        if (mAutoScroll) {
            if (action == MotionEvent.ACTION_DOWN) {
                mPausedByTouch = true;
                removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Restarting with a full interval means the page does not turn right after the
                // user lets go.
                mPausedByTouch = false;
                removeCallbacks(mScrollTask);
                postDelayed(mScrollTask, mAutoScrollTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task, so the cycle resumes here if auto scroll is still on.
        if (mAutoScroll) {
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, mAutoScrollTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
