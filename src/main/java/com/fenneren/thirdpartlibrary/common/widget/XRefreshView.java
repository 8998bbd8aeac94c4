/*
 * Lets a SmartRefreshLayout cover its content with a placeholder view. enableEmptyView(true) sets
 * every other visible child to GONE, records them in mHiddenContent and shows the empty view.
 * enableEmptyView(false) hides the empty view and makes only the recorded children VISIBLE again.
 * setEmptyView adds the placeholder as a MATCH_PARENT child and matches it to mEmptyShown, so it
 * can be set before or after the state is switched. A child that was already GONE before the
 * switch is never recorded, so restoring leaves it GONE.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载的容器（基于 SmartRefreshLayout），另外支持“空数据”视图：
 * enableEmptyView(true) 时隐藏列表内容、显示空视图（此时仍可下拉刷新），false 时恢复内容。
 */
public class XRefreshView extends SmartRefreshLayout {

    private View mEmptyView;
    /**
     * Last state requested through enableEmptyView. It is kept even while no empty view is set, so
     * a view set later appears in the right state.
     */
    private boolean mEmptyShown;
    /**
     * 显示空视图时被隐藏的内容，恢复时只把这些重新显示。
     */
    private final List<View> mHiddenContent = new ArrayList<>();

    public XRefreshView(Context context) {
        super(context);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 用布局资源作为空视图。
     */
    public void setEmptyView(int layoutRes) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    /**
     * 替换空视图；原来正在显示空视图时新的也立即显示。
     */
    public void setEmptyView(View emptyView) {
        // Passing the current view again does nothing; going on would remove it and add it back.
        if (mEmptyView == emptyView) {
            return;
        }
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        // Clearing the empty view while it is shown brings back the hidden content, because
        // nothing else would restore it.
        if (emptyView == null) {
            if (mEmptyShown) {
                restoreContent();
            }
            return;
        }
        // A view can have only one parent and addView fails if it still has one, so it is detached
        // first.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyView.setVisibility(mEmptyShown ? VISIBLE : GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * true：显示空视图并隐藏内容；false：隐藏空视图并恢复内容。
     */
    public void enableEmptyView(boolean show) {
        mEmptyShown = show;
        if (mEmptyView == null) {
            if (!show) {
                restoreContent();
            }
            return;
        }
        if (show) {
            // Children that are already GONE are skipped and not recorded. A second call with true
            // therefore adds no duplicates, since the first call has already made the content
            // GONE.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mEmptyView && child.getVisibility() != GONE) {
                    child.setVisibility(GONE);
                    mHiddenContent.add(child);
                }
            }
            mEmptyView.setVisibility(VISIBLE);
        } else {
            mEmptyView.setVisibility(GONE);
            restoreContent();
        }
    }

    private void restoreContent() {
        for (View child : mHiddenContent) {
            // A child removed from this layout after it was hidden is not made visible again.
            if (child.getParent() == this) {
                child.setVisibility(VISIBLE);
            }
        }
        mHiddenContent.clear();
    }
}
