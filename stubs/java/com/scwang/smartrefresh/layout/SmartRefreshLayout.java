// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a FrameLayout around its content
// that starts a refresh when pulled down at the top and a load-more when pulled up (or scrolled) to the end; the header and
// footer are drawn over the content while active.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOADMORE = 2;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    protected OnRefreshLoadmoreListener mRefreshListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadmore = true;
    protected boolean mEnableAutoLoadmore = true;
    protected boolean mEnableLoadmoreWhenContentNotFull = false;
    protected boolean mRefreshing;
    protected boolean mLoading;
    /** 触发刷新 / 加载需要拖动的距离，也是头尾的显示高度（px） */
    protected int mHeaderHeight = DensityUtil.dp2px(100);
    protected int mFooterHeight = DensityUtil.dp2px(60);

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mHeaderShown;
    private boolean mFooterShown;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragMode = DRAG_NONE;

    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            mHeaderShown = false;
            invalidate();
        }
    };
    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            mFooterShown = false;
            invalidate();
        }
    };

    /** 内容滚到底部时自动加载更多 */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mRefreshListener == null || !mEnableAutoLoadmore || !mEnableLoadmore || mRefreshing || mLoading
                    || mDragMode != DRAG_NONE) {
                return;
            }
            View content = findContent();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** 高度单位 dp */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = DensityUtil.dp2px(heightDp);
        invalidate();
        return this;
    }

    /** 高度单位 dp */
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        mFooterHeight = DensityUtil.dp2px(heightDp);
        invalidate();
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    /** 内容不满一屏时是否也能上拉加载 */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** 立即进入刷新状态并回调 onRefresh；没有监听、已在刷新/加载或禁用刷新时返回 false */
    public boolean autoRefresh() {
        if (mRefreshListener == null || mRefreshing || mLoading || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            postDelayed(mHideHeader, getHeader().onFinish(success));
            invalidate();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mLoading) {
            mLoading = false;
            postDelayed(mHideFooter, getFooter().onFinish(success));
            invalidate();
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    private void startRefresh() {
        removeCallbacks(mHideHeader);
        mRefreshing = true;
        mHeaderShown = true;
        getHeader().onStartAnimator();
        invalidate();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        removeCallbacks(mHideFooter);
        mLoading = true;
        mFooterShown = true;
        getFooter().onStartAnimator();
        invalidate();
        if (mRefreshListener != null) {
            mRefreshListener.onLoadmore(this);
        }
    }

    private RefreshHeader getHeader() {
        if (mHeader == null) {
            mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
        }
        return mHeader;
    }

    private RefreshFooter getFooter() {
        if (mFooter == null) {
            mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
        }
        return mFooter;
    }

    // ---- 手势 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    mDragMode = detectDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                // 内容没有消费 DOWN 时也要收到后续事件
                return mRefreshListener != null && (mEnableRefresh || mEnableLoadmore);
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    mDragMode = detectDrag(dy);
                }
                if (mDragMode == DRAG_REFRESH) {
                    removeCallbacks(mHideHeader);
                    mHeaderShown = true;
                    // The trigger test compares the raw finger distance with the header height;
                    // the library damps the drag first, so there a longer pull is needed to reach
                    // it.
                    getHeader().onPulling(dy >= mHeaderHeight);
                    invalidate();
                } else if (mDragMode == DRAG_LOADMORE) {
                    removeCallbacks(mHideFooter);
                    mFooterShown = true;
                    getFooter().onPulling(-dy >= mFooterHeight);
                    invalidate();
                }
                return mDragMode != DRAG_NONE;
            case MotionEvent.ACTION_UP:
                if (mDragMode == DRAG_REFRESH) {
                    if (dy >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        mHideHeader.run();
                    }
                } else if (mDragMode == DRAG_LOADMORE) {
                    if (-dy >= mFooterHeight) {
                        startLoadmore();
                    } else {
                        mHideFooter.run();
                    }
                }
                mDragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode == DRAG_REFRESH) {
                    mHideHeader.run();
                } else if (mDragMode == DRAG_LOADMORE) {
                    mHideFooter.run();
                }
                mDragMode = DRAG_NONE;
                return true;
            default:
                return mDragMode != DRAG_NONE;
        }
    }

    private int detectDrag(float dy) {
        if (mRefreshListener == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return DRAG_NONE;
        }
        View content = findContent();
        boolean canUp = content != null && content.canScrollVertically(-1);
        boolean canDown = content != null && content.canScrollVertically(1);
        if (dy > 0 && mEnableRefresh && !canUp) {
            return DRAG_REFRESH;
        }
        if (dy < 0 && mEnableLoadmore && !canDown && (canUp || mEnableLoadmoreWhenContentNotFull)) {
            return DRAG_LOADMORE;
        }
        return DRAG_NONE;
    }

    /** 第一个可见子 View 里的可滚动 View（列表、ScrollView、RecyclerView、WebView），没有则是该子 View 本身 */
    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                View scrollable = findScrollable(child);
                return scrollable != null ? scrollable : child;
            }
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- 绘制头尾 ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderShown) {
            drawInternal(canvas, getHeader().getView(), 0, mHeaderHeight);
        }
        if (mFooterShown) {
            drawInternal(canvas, getFooter().getView(), getHeight() - mFooterHeight, mFooterHeight);
        }
    }

    private void drawInternal(Canvas canvas, View view, int top, int height) {
        int width = getWidth();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (view.getWidth() != width || view.getHeight() != height || view.isLayoutRequested()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        int save = canvas.save();
        canvas.translate(0, top);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        removeCallbacks(mHideHeader);
        removeCallbacks(mHideFooter);
        super.onDetachedFromWindow();
    }
}
