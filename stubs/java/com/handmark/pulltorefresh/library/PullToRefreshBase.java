// Stand-in for the modified Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase): a vertical
// container around a refreshable view; pulling down at its top (or up at its end, as the Mode allows) past a threshold
// shows the refreshing label and calls OnRefreshListener2 until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the view from createRefreshableView in a FrameLayout between a header and a footer
 * LoadingLayout. The constructor sets mAddingInternal while adding these, so those calls reach
 * LinearLayout, whereas later addView calls, such as children inflated from XML, go into the
 * refreshable view. On a move beyond the touch slop, detectDrag picks a pull from the start
 * (downward, header allowed by Mode, view unable to scroll up) or from the end, and none while
 * refreshing. Once a drag is picked, onInterceptTouchEvent claims the gesture and onTouchEvent
 * shows the pull or release label depending on whether the distance reaches 60 dp. Releasing at
 * that distance or beyond calls startRefreshing, which sets mRefreshing, shows the refreshing
 * label on one layout, hides the other, runs the onRefreshing hook and then the listener.
 * onRefreshComplete clears the flag and hides both layouts.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;

    private Mode mMode = Mode.PULL_FROM_START;
    private final T mRefreshableView;
    private final FrameLayout mRefreshableViewWrapper;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean mAddingInternal;
    private boolean mRefreshing;
    private final int mTouchSlop;
    /** 松手即触发需要拖动的距离 */
    private final int mPullThreshold;
    private float mDownY;
    private int mDrag = DRAG_NONE;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAddingInternal = true;
        addView(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        placeLoadingLayouts(mHeaderLayout, mFooterLayout);
        mAddingInternal = false;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 默认放在刷新 View 的上下方；列表放进自己的头尾行 */
    protected void placeLoadingLayouts(LoadingLayout header, LoadingLayout footer) {
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 布局文件里的子 View 加进刷新 View（它得是 ViewGroup） */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mAddingInternal || mRefreshableView == null) {
            super.addView(child, index, params);
        } else if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public void setMode(Mode mode) {
        if (mode != null && mode != mMode) {
            mMode = mode;
            if (!mRefreshing) {
                mHeaderLayout.reset();
                mFooterLayout.reset();
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public void setLoadingDrawable(Drawable drawable, Mode mode) {
        if (mode.showHeaderLoadingLayout()) {
            mHeaderLayout.setLoadingDrawable(drawable);
        }
        if (mode.showFooterLoadingLayout()) {
            mFooterLayout.setLoadingDrawable(drawable);
        }
    }

    /** includeStart 取头部，includeEnd 取底部；设置会同时作用于所选的布局 */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<ILoadingLayout> layouts = new ArrayList<>(2);
        if (includeStart) {
            layouts.add(mHeaderLayout);
        }
        if (includeEnd) {
            layouts.add(mFooterLayout);
        }
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (ILoadingLayout layout : layouts) {
                    layout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (ILoadingLayout layout : layouts) {
                    layout.setRefreshingLabel(refreshingLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (ILoadingLayout layout : layouts) {
                    layout.setReleaseLabel(releaseLabel);
                }
            }
        };
    }

    /** 结束刷新 / 加载，收起头尾 */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
    }

    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    // ---- 手势 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    mDrag = detectDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    mDrag = detectDrag(dy);
                }
                if (mDrag == DRAG_START) {
                    mHeaderLayout.pulling(dy >= mPullThreshold);
                } else if (mDrag == DRAG_END) {
                    mFooterLayout.pulling(-dy >= mPullThreshold);
                }
                return mDrag != DRAG_NONE;
            case MotionEvent.ACTION_UP:
                if (mDrag == DRAG_START && dy >= mPullThreshold) {
                    startRefreshing(true);
                } else if (mDrag == DRAG_END && -dy >= mPullThreshold) {
                    startRefreshing(false);
                } else if (!mRefreshing) {
                    mHeaderLayout.reset();
                    mFooterLayout.reset();
                }
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!mRefreshing) {
                    mHeaderLayout.reset();
                    mFooterLayout.reset();
                }
                mDrag = DRAG_NONE;
                return true;
            default:
                return mDrag != DRAG_NONE;
        }
    }

    private int detectDrag(float dy) {
        if (mRefreshing || Math.abs(dy) <= mTouchSlop) {
            return DRAG_NONE;
        }
        if (dy > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
            return DRAG_START;
        }
        if (dy < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
            return DRAG_END;
        }
        return DRAG_NONE;
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            mFooterLayout.reset();
            mHeaderLayout.refreshing();
        } else {
            mHeaderLayout.reset();
            mFooterLayout.refreshing();
        }
        onRefreshing(fromStart);
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** 进入刷新状态时让刷新提示可见 */
    protected void onRefreshing(boolean fromStart) {
    }

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
