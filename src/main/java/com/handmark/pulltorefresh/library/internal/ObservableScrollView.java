/*
 * A ScrollView that, on each scroll, measures how far the bottom of its last child lies below the
 * bottom of the visible area. When that distance falls below mValue it fires ScrollToLastListener
 * once. It fires again only after the distance has grown past mValue. Every scroll is also
 * forwarded to ScrollListener.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.ScrollListener;
import com.handmark.pulltorefresh.library.ScrollToLastListener;

public class ObservableScrollView extends ScrollView {

    private static final String TAG = "ObservableScrollView";

    private ScrollToLastListener mLastListener;

    /**
     * Latch that keeps the near-bottom callback from firing again until the distance grows past
     * mValue.
     */
    private boolean hasExecute = false;

    private int mValue = 1500;

    private ScrollListener mScrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {

        // Requires at least one child; the last child's bottom is the content end.
        View view = getChildAt(getChildCount() - 1);
        // Example: child bottom 3000, height 1000, scrollY 600 gives 1400, below the default 1500,
        // so the callback fires.
        int disLen = view.getBottom() - (getHeight() + getScrollY());
        if (disLen > mValue) {
            hasExecute = false;
        }
        // When the callback fires, super.onScrollChanged is skipped for that event; a distance
        // exactly equal to mValue neither re-arms nor fires.
        if (disLen < mValue && !hasExecute) {
            hasExecute = true;
            if (mLastListener != null) {
                mLastListener.onScrollToLast();
            }
        } else {
            super.onScrollChanged(x, y, oldx, oldy);
        }
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public ScrollToLastListener getLastListener() {
        return mLastListener;
    }

    public void setLastListener(ScrollToLastListener lastListener) {
        this.mLastListener = lastListener;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int mValue) {
        this.mValue = mValue;
    }

    public ScrollListener getScrollViewListener() {
        return mScrollViewListener;
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }
}
