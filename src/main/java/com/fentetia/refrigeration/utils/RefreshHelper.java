/*
 * Wraps an XRefreshView so that pull-to-refresh and load-more both run one LoadDataTask callback,
 * and keeps the paging state (mode, page index, last id) that the task reads while loading.
 * refreshUI resets the paging state before calling the task, and loadMore only switches the mode.
 * The caller then calls stopRefresh or stopAndIsShowEmpty, which finishes the header or the footer
 * to match the current mode. Each trigger also arms a 20-second watchdog on the main looper, which
 * stops a header or footer that is still spinning. Callers advance the page themselves with
 * addPageIndex or setLastId.
 */
package com.fentetia.refrigeration.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.XRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 刷新帮助类
 */
public class RefreshHelper {
    protected XRefreshView mRefreshLayout;

    private static final String TAG = "RefreshHelper";

    /**
     * One main-looper Handler is shared by every instance; each instance removes only its own
     * runnable, so watchdogs of different helpers do not cancel each other.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Chooses whether stopRefresh finishes the header or the footer; it is true until the first
     * load-more.
     */
    private boolean isRefresh = true;

    private int pageIndex = 1;

    private String mLastId;

    private LoadDataTask mLoadDataTask;

    public RefreshHelper(XRefreshView refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        initRefreshView();
    }

    public RefreshHelper(XRefreshView refreshLayout, View emptyView) {
        this.mRefreshLayout = refreshLayout;
        initRefreshView();
        setEmptyView(emptyView);
    }

    private void initRefreshView() {
        mRefreshLayout.setHeaderHeight(40F);
        mRefreshLayout.setFooterHeight(40F);

        // Routes the pull-down and pull-up gestures into refreshUI and loadMore, so a gesture and
        // a manual call follow the same path.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshUI();
            }
        });
        // Lets load-more start even when the list is shorter than the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
    }


    /**
     * isLoadData is passed to the library as the success flag of the finished refresh or
     * load-more.
     */
    public void stopRefresh(boolean isLoadData) {
        if (mRefreshLayout != null) {
            if (isRefresh()) {
                mRefreshLayout.finishRefresh(isLoadData);
            } else {
                mRefreshLayout.finishLoadmore(isLoadData);
            }
        }

    }

    public void stopAndIsShowEmpty(boolean isLoadData, BaseAdapter adapter){
        stopRefresh(isLoadData);
        isShowEmptyView(adapter);
    }

    /*
     * 刷新页面
     */
    public void refreshUI() {
        // Reset before loadData so the task sees page 1 and an empty last id on a fresh load.
        mLastId = "";
        isRefresh = true;
        pageIndex = 1;
        // The toast is only a warning; loadData still runs without a network, and the watchdog
        // later stops the spinner.
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
        }
        loadData();
        if (mRefreshLayout != null) {
            startAutoStop();
        }

    }

    // 加载更多
    public void loadMore() {
        // pageIndex and mLastId stay unchanged here, so the task loads whatever page the caller
        // last set.
        isRefresh = false;
        loadData();

        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
        }
        if (mRefreshLayout != null) {
            startAutoStop();
        }
    }

    public void setLoadDataTask(LoadDataTask loadDataTask) {
        this.mLoadDataTask = loadDataTask;
    }

    public interface LoadDataTask {
        public void loadData();
    }

    private void loadData() {
        LoadDataTask task = mLoadDataTask;
        if (task != null) {
            task.loadData();
        }
    }

    private void startAutoStop() {
        // Removing the pending runnable first restarts the 20 s window instead of stacking
        // timeouts: a refresh at 0 s and a load-more at 5 s give one check at 25 s.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 20000);
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            if (mRefreshLayout == null) {
                return;
            }

            // Acts only if a gesture is still running; stopRefresh(false) picks the header or the
            // footer by the current mode.
            if (mRefreshLayout.isLoading() || mRefreshLayout.isRefreshing()) {
                stopRefresh(false);
                KLog.d(TAG, "请求超时，将自动停止刷新或加载...");
            }
        }
    };

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setEnableAutoLoadMore(boolean isLoadMore) {
        mRefreshLayout.setEnableAutoLoadmore(isLoadMore);
    }

    public void setEnableLoadMore(boolean isLoadMore) {
        mRefreshLayout.setEnableLoadmore(isLoadMore);
    }

    public void setEnableRefresh(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(isRefresh);
    }

    public void setLastId(int lastId) {
        // Stored as text, so 42 becomes "42"; refreshUI resets it to "".
        mLastId = lastId + "";
    }

    public static <T> T getLast(List<T> list) {
        return ListUtils.getLast(list);
    }

    public String getLastId() {
        return mLastId;
    }

    public void showNoMoreDataTips() {
        ToastUtils.showToast("没有更多数据了");
    }

    public void setNoDataLayout(int content, int iconId) {
        setNoDataLayout(content, iconId, null);
    }

    public void setNoDataLayout(int content, int iconId, View.OnClickListener l) {
        // Built with the refresh view's context and installed as its empty view, replacing any
        // earlier one.
        CommonNoDataLayout noDataLayout = new CommonNoDataLayout(mRefreshLayout.getContext());

        noDataLayout.setContent(content);
        noDataLayout.setImage(iconId);

        setEmptyView(noDataLayout);
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener given, tapping the empty view starts an automatic refresh.
                if (l != null) {
                    l.onClick(v);
                }else {
                    startRefresh();
                }
            }
        });

    }

    public void startRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    public void setEmptyView(View view){
        if (mRefreshLayout != null && view != null) {
            mRefreshLayout.setEmptyView(view);
        }
    }

    public void addPageIndex() {
        pageIndex++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    protected void isShowEmptyView(BaseAdapter adapter){
        // A null adapter counts as empty, so the empty view is shown.
        if(adapter == null || adapter.getCount() <= 0){
            enableEmptyView(true);
        }else {
            enableEmptyView(false);
        }
    }

    public void enableEmptyView(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.enableEmptyView(enable);
        }
    }

}
