/*
 * Base activity offering pull-to-refresh and load-more on a refresh layout looked up by id, with
 * the same paging state as the fragment version plus a timeout. onStart connects the layout and
 * installs a default empty view; tapping that view starts a refresh. Each refreshUI, and each
 * loadMore that reaches loadData, also schedules a 20-second check on a main-thread handler shared
 * by all instances. If the layout is still refreshing or loading when the check runs, it finishes
 * the indicator with hasMoreData false. The subclass supplies loadData, reports pages, page index
 * and last id, and ends each request with a stop method.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.R;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 这个activity提供了下拉刷新，上拉加载更多的功能
 * 对于刷新，加载，更多都提供了控制。
 */
public abstract class BaseRefreshActivity extends BaseActivity {
    /**
     * 刷新控件
     */
    protected XRefreshView mRefreshLayout;
    /**
     * Last loaded id. A refresh resets it to an empty string, and setPid stores it as text.
     */
    private String mPid;
    /**
     * 是否刷新
     */
    private boolean isRefresh = true;
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 总页数
     */
    private int pages = 1;

    /**
     * Static, so one handler on the main looper serves every instance, while each instance removes
     * only its own runnable.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the activity reconnects the listener and replaces
        // the empty view again. The setNoDataContent call here overrides the layout set at the end
        // of initRefreshView.
        initRefreshView();
        setNoDataContent("暂时没有相关内容");
    }

    /**
     * 页码相关操作
     */
    public void addPageIndex() {
        pageIndex++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setNoDataContent(String str, int res) {
        setNoDataContent(str, res, null);
    }

    public void setNoDataContent(String str) {
        setNoDataContent(str, 0, null);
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

    /**
     * Without a listener, tapping the empty view calls startRefresh, which asks the layout to
     * refresh.
     */
    public void setNoDataContent(String str, int res, final View.OnClickListener listener) {
        CommonNoDataLayout emptyLayout = new CommonNoDataLayout(this);
        emptyLayout.setContent(str);
        emptyLayout.setImage(res);
        setEmptyView(emptyLayout);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }else {
                    startRefresh();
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
     *
     * @param res
     */
    public void setEmptyView(int res) {
        if (getRealRefreshLayout() == null) {
            return;
        }
        getRealRefreshLayout().setEmptyView(res);
    }

    /**
     * 设置总页数
     *
     * @param pages
     */
    public void setPages(int pages) {
        this.pages = pages;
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
    public void initRefreshView() {

        if (getRefreshLayoutId() == 0) {
            return;
        }

        // Looked up in the activity's content view, so the content must be set before onStart. A
        // missing view, or one of another type, leaves mRefreshLayout null.
        View refreshView = findViewById(getRefreshLayoutId());
        if (refreshView instanceof XRefreshView) {
            mRefreshLayout = (XRefreshView) refreshView;

            mRefreshLayout.setHeaderHeight(40);
            mRefreshLayout.setFooterHeight(40);

            mRefreshLayout.setEnableAutoLoadmore(autoLoadMore());
            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshUI();
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    KLog.d("BaseActivity", "当前请求页数:" + getPid());
                    loadMore();
                }
            });

            mRefreshLayout.setEnableLoadmore(hasLoadMore());
            mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        }
        // Runs even when no layout was found, in which case setEmptyView ignores it.
        setEmptyView(R.layout.common_no_data_layout);
    }

    protected boolean autoLoadMore() {
        return false;
    }

    protected boolean hasLoadMore() {
        return true;
    }

    /**
     * 刷新请求数据
     */
    public void refreshUI() {
        // Paging state is reset before loadData, so the subclass requests page 1.
        mPid = "";
        isRefresh = true;
        pageIndex = 1;
        pages = 1;
        loadData();
        if (mRefreshLayout != null) {
            // The timeout is armed only when a layout exists, because otherwise the check has
            // nothing to stop.
            startAutoStop();
        }
        //网络检测
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
        }
    }

    public void refreshUI(XRefreshView mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        refreshUI();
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
     *
     * @param adapter
     */
    protected void isShowEmptyView(BaseAdapter adapter) {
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
            KLog.d("BaseActivity", "当前数量: %s", adapter.getItemCount());
        }
    }

    /**
     * 超时后自动停止刷新或加载
     */
    public void startAutoStop() {
        // Removing first keeps at most one pending timeout per instance, so each new request
        // restarts the 20000 ms window. Example: a refresh at 0 s followed by a load-more at 15 s
        // moves the deadline to 35 s.
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, 20000);
    }

    /**
     * 设置最后一个id
     */
    public void setPid(String pid) {
        // Concatenation turns a null id into the text "null" instead of storing null.
        this.mPid = "" + pid;
    }

    public static <T> T getLast(List<T> list) {
        return CommonUtils.getLast(list);
    }

    public String getPid() {
        return mPid;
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
        isRefresh = false;
        // Example: with pages 2 and pageIndex advanced to 3 by the subclass, this branch is
        // skipped, a toast is shown and the footer is finished with hasMoreData true.
        if (pageIndex <= pages) {
            loadData();
            if (mRefreshLayout != null) {
                startAutoStop();
            }
        } else {
            ToastUtils.showToast("没有更多数据了");
            stopAndDismiss(true);
        }
    }

    public void loadMore(XRefreshView mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        this.loadMore();
    }

    protected void stopRefresh(boolean hasMoreData) {
        if (mRefreshLayout != null) {
            if (isRefresh()) {
                mRefreshLayout.finishRefresh(hasMoreData);
            } else {
                mRefreshLayout.finishLoadmore(hasMoreData);
            }
        }
    }

    /**
     * 停止刷新或者加载更多
     */
    protected void stopAndDismiss(boolean hasMoreData) {
        stopRefresh(hasMoreData);
        dismissLoadingDialog();
    }

    protected void stopAndDismissAndShowError(boolean hasMoreData, Throwable error) {
        // Finishes the active indicator and closes the loading dialog before showing the error.
        stopRefresh(hasMoreData);
        dismissLoadingDialog();
        ToastUtils.showToast(error);
    }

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
            // Acts only while an indicator is still running, so a request that finished in time is
            // left alone.
            if (mRefreshLayout.isLoading() || mRefreshLayout.isRefreshing()) {
                stopAndDismiss(false);
                KLog.d("BaseActivity", "请求超时，将自动停止刷新或加载...");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout, so the shared handler does not run the check against a
        // destroyed activity.
        mHandler.removeCallbacks(mRefreshRunnable);
    }
}
