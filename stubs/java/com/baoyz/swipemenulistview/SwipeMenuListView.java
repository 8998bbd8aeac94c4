// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView): a ListView whose rows slide left under
// a horizontal swipe to reveal the menu made by the SwipeMenuCreator; tapping a button reports row, menu and button index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Unlike the library's SwipeMenuListView, rows here only slide left, and there is no
 * swipe-direction setting, swipe listener or smoothOpenMenu / smoothCloseMenu call.
 */
public class SwipeMenuListView extends ListView {

    private static final int TOUCH_REST = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_SCROLL = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private Interpolator mOpenInterpolator;
    private Interpolator mCloseInterpolator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchState = TOUCH_REST;
    private int mStartScrollX;
    /** 这次手势只用来收起已打开的菜单 */
    private boolean mCloseOnly;
    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;

    private final SwipeMenuLayout.OnMenuClick mMenuClick = new SwipeMenuLayout.OnMenuClick() {
        @Override
        public void onMenuClick(SwipeMenuLayout layout, int index) {
            boolean keepOpen = mOnMenuItemClickListener != null
                    && mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), layout.getMenu(), index);
            if (!keepOpen) {
                layout.smoothClose(mCloseInterpolator);
                if (mOpenView == layout) {
                    mOpenView = null;
                }
            }
        }
    };

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        mOpenInterpolator = interpolator;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        mCloseInterpolator = interpolator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenView = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    // ---- 手势 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beginTouch(ev);
                if (mCloseOnly) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (detectSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mCloseOnly) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mCloseOnly = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && mTouchState == TOUCH_REST && detectSwipe(ev)) {
            // 列表自己的按下 / 长按状态作废
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mTouchState == TOUCH_SWIPE && mTouchView != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                mTouchView.swipeTo(mStartScrollX + (int) (mDownX - ev.getX()));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only distance decides on release: with a 240 px menu, a scroll of 121 opens the
                // row and 120 closes it; the library also opens on a fast leftward fling shorter
                // than half the menu.
                if (mTouchView.getScrollX() > mTouchView.getMenuWidth() / 2) {
                    mTouchView.smoothOpen(mOpenInterpolator);
                    mOpenView = mTouchView;
                } else {
                    mTouchView.smoothClose(mCloseInterpolator);
                    if (mOpenView == mTouchView) {
                        mOpenView = null;
                    }
                }
                mTouchState = TOUCH_REST;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void beginTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchState = TOUCH_REST;
        mCloseOnly = false;
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        mStartScrollX = mTouchView == null ? 0 : mTouchView.getScrollX();
        if (mOpenView != null) {
            boolean onOpenMenu = mOpenView == mTouchView && mDownX >= mOpenView.getWidth() - mOpenView.getScrollX();
            if (!onOpenMenu) {
                mOpenView.smoothClose(mCloseInterpolator);
                mOpenView = null;
                mCloseOnly = true;
            }
        }
    }

    private boolean detectSwipe(MotionEvent ev) {
        if (mTouchState != TOUCH_REST) {
            return mTouchState == TOUCH_SWIPE;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            mTouchState = TOUCH_SCROLL;
        } else if (Math.abs(dx) > mTouchSlop && mTouchView != null && mTouchView.getMenuWidth() > 0) {
            mTouchState = TOUCH_SWIPE;
            mDownX = ev.getX();
            requestDisallowInterceptTouchEvent(true);
        }
        return mTouchState == TOUCH_SWIPE;
    }

    /** 把每行包进 SwipeMenuLayout */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                layout.setContentView(mAdapter.getView(position, layout.getContentView(), parent));
                layout.closeNow();
                if (mOpenView == layout) {
                    mOpenView = null;
                }
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(getContext(), mAdapter.getView(position, null, parent), menu, mMenuClick);
            }
            layout.setPosition(position);
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
