// Stand-in for the modified Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshListView): pull to
// refresh around an InternalListView. The loading rows are the list's header and footer, so item positions given to
// OnItemClickListener count the header row (data index = position - 1).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * Puts each LoadingLayout, wrapped in a FrameLayout, into the list as a non-selectable header or
 * footer row, and moves the selection to the first or last row when a refresh starts. setEmptyView
 * lays the empty view over the list inside the wrapper. InternalListView calls its
 * ScrollToLastListener when the last data row becomes visible, and again only after it has
 * scrolled away.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private View mEmptyView;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        InternalListView listView = new InternalListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected void placeLoadingLayouts(LoadingLayout header, LoadingLayout footer) {
        ListView listView = getRefreshableView();
        listView.addHeaderView(frame(header), null, false);
        listView.addFooterView(frame(footer), null, false);
    }

    /** 隐藏的 LoadingLayout 包在 FrameLayout 里，行高才会是 0 */
    private FrameLayout frame(LoadingLayout layout) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @Override
    protected void onRefreshing(boolean fromStart) {
        ListView listView = getRefreshableView();
        if (fromStart) {
            listView.setSelection(0);
        } else if (listView.getCount() > 0) {
            listView.setSelection(listView.getCount() - 1);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** 空 View 放在列表所在的 FrameLayout 里，列表为空时代替列表显示 */
    public void setEmptyView(View emptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (mEmptyView != null) {
            wrapper.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView != null) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            wrapper.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    /** 滚到最后一条数据时回调一次 ScrollToLastListener；离开底部后重新计 */
    public static class InternalListView extends ListView {

        private ScrollToLastListener mLastListener;
        private boolean mAtLast;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setLastListener(ScrollToLastListener lastListener) {
            mLastListener = lastListener;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
            boolean atLast = dataCount > 0 && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount();
            if (atLast && !mAtLast && mLastListener != null) {
                mAtLast = true;
                mLastListener.onScrollToLast();
            } else if (!atLast) {
                mAtLast = false;
            }
        }
    }
}
