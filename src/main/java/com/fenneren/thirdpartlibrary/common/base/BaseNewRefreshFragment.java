/*
 * Base fragment that connects a refresh layout found in its view to pull-to-refresh and load-more,
 * and keeps the paging state a subclass reads while fetching. A pull calls refreshUI, which resets
 * the page counters and last id and then calls the subclass's loadData. A load-more gesture calls
 * loadMore, which calls loadData only while pageIndex has not passed pages. The subclass records
 * progress through setPages, addPageIndex and setPid, and ends each request with a stop method,
 * which picks finishRefresh or finishLoadmore from the isRefresh flag set by the last trigger.
 * Every layout helper does nothing while no refresh layout was found.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.R;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 刷新的Fragment基类，提供下拉刷新和上拉加载更多
 */
public abstract class BaseNewRefreshFragment extends BaseFragment {

    /**
     * Also used as the log tag when a load-more gesture logs the current last id.
     */
    protected static final String TAG = "BaseRefreshFragment";

    /**
     * 刷新控件
     */
    protected XRefreshView mRefreshLayout;

    protected boolean mIsVisibleToUser = false;

    /**
     * 是否刷新
     */
    private boolean isRefresh = true;

    /**
     * Id of the last loaded item, for requests keyed by id rather than by page. Every refresh
     * clears it to an empty string, and setPid stores it exactly as given.
     */
    private String mLastId;

    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 总页数
     */
    private int pages = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the default empty view is set, because setEmptyView silently
        // does nothing while mRefreshLayout is still null.
        initView(view);
        mHasCreateView = true;
        //默认的空布局
        setEmptyView(R.layout.common_no_data_layout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * 页码相关操作
     */
    public void addPageIndex() {
        // loadMore never calls this itself, so the subclass advances the page after a successful
        // load. Otherwise pageIndex stays where it is and loadMore's bound check never moves.
        pageIndex++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 没有数据的时候展示的界面
     *
     * @param str
     * @param res
     */
    public void setNoDataContent(int str, int res) {
        setNoDataContent(getResources().getString(str), res, null);
    }

    public void setNoDataContent(String str, int res) {
        setNoDataContent(str, res, null);
    }

    public void setNoDataContent(String str) {
        setNoDataContent(str, 0, null);
    }

    /**
     * Replaces the empty view with a CommonNoDataLayout showing the text and image. A null
     * listener leaves taps on it with no effect, and if no refresh layout was found, setEmptyView
     * ignores the new layout.
     */
    public void setNoDataContent(String str, int res, final View.OnClickListener listener) {
        CommonNoDataLayout emptyLayout = new CommonNoDataLayout(getContext());
        emptyLayout.setContent(str);
        emptyLayout.setImage(res);
        setEmptyView(emptyLayout);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 开启或关闭下拉刷新功能
     *
     * @param b
     */
    public void setPullRefreshEnable(boolean b) {
        if (getRealRefreshLayout() == null) {
            return;
        }
        getRealRefreshLayout().setEnableRefresh(b);
    }

    /**
     * 设置空view的布局
     */
    public void setEmptyView(int res) {
        if (getRealRefreshLayout() == null) {
            return;
        }
        getRealRefreshLayout().setEmptyView(res);
    }

    /**
     * 设置空view 自定义
     *
     * @param noDataView
     */
    public void setEmptyView(View noDataView) {
        if (getRealRefreshLayout() == null) {
            return;
        }
        getRealRefreshLayout().setEmptyView(noDataView);
    }

    /**
     * 对于刷新，加载layout，请使用本方法重写，否则使用默认layout
     */
    protected int getRefreshLayoutId() {
        return R.id.refresh_layout_id;
    }

    /**
     * 获取XRefreshView
     */
    public XRefreshView getRealRefreshLayout() {
        return mRefreshLayout;
    }

    public void startRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    /**
     * 初始化刷新的View
     */
    public void initView(View view) {

        // A subclass returning 0 opts out: mRefreshLayout stays null, so every refresh helper
        // becomes a no-op.
        if (getRefreshLayoutId() == 0) {
            return;
        }

        View refreshView = view.findViewById(getRefreshLayoutId());
        // A missing view, or one of another type, is skipped the same way as id 0.
        if (refreshView instanceof XRefreshView) {
            mRefreshLayout = (XRefreshView) refreshView;

            mRefreshLayout.setHeaderHeight(40);
            mRefreshLayout.setFooterHeight(40);

            mRefreshLayout.setEnableAutoLoadmore(autoLoadMore());
            // Gestures route back into this class: a pull restarts from page 1 through refreshUI,
            // and a load-more goes through loadMore's page bound check.
            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshUI();
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    KLog.d(TAG, "当前请求页数:" + getPid());
                    loadMore();
                }
            });

            mRefreshLayout.setEnableLoadmore(hasLoadMore());
            mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        }
    }

    protected boolean autoLoadMore() {
        return false;
    }

    protected boolean hasLoadMore() {
        return true;
    }

    /**
     * 开启或关闭刷新的功能
     *
     * @param enable
     */
    public void enableRefresh(boolean enable) {
        XRefreshView refreshView = getRealRefreshLayout();
        if (refreshView != null) {
            refreshView.setEnableRefresh(enable);
        }
    }

    /**
     * 开启或关闭刷新和加载更多
     *
     * @param enable
     */
    public void enableRefreshLoadMore(boolean enable) {
        enableRefresh(enable);
        enableLoadMore(enable);
    }

    /**
     * 开启或关闭加载更多的功能
     *
     * @param enable
     */
    public void enableLoadMore(boolean enable) {
        XRefreshView refreshView = getRealRefreshLayout();
        if (refreshView != null) {
            refreshView.setEnableLoadmore(enable);
        }
    }

    /**
     * 刷新请求数据
     */
    public void refreshUI() {
        // Resets all paging state before loadData, so the subclass sees page 1, an empty last id
        // and isRefresh true. pages drops back to 1 until the subclass calls setPages again.
        mLastId = "";
        isRefresh = true;
        pageIndex = 1;
        pages = 1;
        loadData();
    }

    /**
     * 设置总页数
     *
     * @param pages
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public void refreshUI(XRefreshView mRefreshLayout) {
        // Adopts the given layout as the one that later stop calls will finish, then refreshes.
        this.mRefreshLayout = mRefreshLayout;
        this.refreshUI();
    }

    /**
     * 改变空view的显示
     *
     * @param b
     */
    public void enableEmptyView(boolean b) {
        if (mRefreshLayout != null) {
            mRefreshLayout.enableEmptyView(b);
        }
    }

    /**
     * 空数据状态判断,请在给adapter添加数据后进行调用
     */
    protected void isShowEmptyView(BaseAdapter adapter) {
        // A null adapter counts as empty, as does a count of zero or less.
        if (adapter == null || adapter.getCount() <= 0) {
            enableEmptyView(true);
        } else {
            enableEmptyView(false);
        }
    }

    public boolean isDataEmpty(BaseAdapter adapter) {
        return adapter == null || adapter.getCount() <= 0;
    }

    public void isShowEmptyView(RecyclerView.Adapter adapter) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            enableEmptyView(true);
        } else {
            enableEmptyView(false);
        }
    }

    /**
     * 设置最后一个id
     */
    public void setPid(String pid) {
        // Stored as given, so a null id stays null here.
        mLastId = pid;
    }

    public static <T> T getLast(List<T> list) {
        return CommonUtils.getLast(list);
    }

    public String getPid() {
        return mLastId;
    }

    /**
     * @return 是否是刷新动作
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * 加载更多的时候的操作
     */
    public void loadMore() {
        // Marks the request as a load-more first, so a later stopRefresh finishes the footer
        // rather than the header. Example: with pages 3 and pageIndex raised to 4 after the third
        // page, the check fails, a toast appears and the footer is finished with hasMoreData true.
        isRefresh = false;
        if (pageIndex <= pages) {
            loadData();
        } else {
            ToastUtils.showToast("没有更多数据了");
            stopAndDismiss();
        }
    }

    public void loadMore(XRefreshView mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        loadMore();
    }

    protected void stopRefresh(boolean hasMoreData) {
        if (mRefreshLayout != null) {
            // isRefresh reflects whichever of refreshUI or loadMore ran last, so the matching
            // indicator is finished.
            if (isRefresh()) {
                mRefreshLayout.finishRefresh(hasMoreData);
            } else {
                mRefreshLayout.finishLoadmore(hasMoreData);
            }
        }
    }

    /**
     * 停止刷新或者加载更多，并关闭加载对话框
     */
    protected void stopAndDismiss(boolean hasMoreData) {
        stopRefresh(hasMoreData);
        dismissLoadingDialog();
    }

    protected void stopAndDismiss() {
        stopAndDismiss(true);
    }

    /**
     * The success flag is passed on as hasMoreData. The error must be non-null, because its
     * message is shown.
     */
    protected void stopAndDismissAndShowError(boolean success, Throwable error) {
        stopRefresh(success);
        dismissLoadingDialog();
        ToastUtils.showToast(error.getMessage());
    }

    /**
     * Call after the adapter holds its new data, so the empty check sees the final count.
     */
    protected void stopAndDismissAndIsShowEmpty(boolean hasMoreData, BaseAdapter adapter) {
        stopAndDismiss(hasMoreData);
        isShowEmptyView(adapter);
    }

    protected void stopAndDismissAndIsShowEmpty(boolean hasMoreData, RecyclerView.Adapter adapter) {
        stopAndDismiss(hasMoreData);
        isShowEmptyView(adapter);
    }

    /**
     * 执行数据请求
     */
    protected abstract void loadData();

    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRefreshLayout == null) {
                return;
            }
            if (mRefreshLayout.isLoading() || mRefreshLayout.isRefreshing()) {
                stopAndDismiss(false);
                KLog.d(TAG, "请求超时，将自动停止刷新或加载...");
            }
        }
    };

    /**
     * 默认显示进度动画
     *
     * @return
     */
    @Override
    protected boolean needLoadingDialog() {
        return true;
    }
}
