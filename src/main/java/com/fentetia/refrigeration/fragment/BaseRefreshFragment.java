/*
 * Base fragment for screens that wrap a pull-to-refresh view and load data page by page. A
 * subclass names its refresh view through getRefreshLayoutId; onViewCreated then finds that view
 * and setRefreshView wires this fragment as its listener. Pulling down runs refreshUI, which
 * resets the paging state, clears the data and calls the subclass's loadData. Pulling up, or
 * reaching the last list item when auto load-more is on, runs loadMore, which keeps loading until
 * pageIndex passes allPages. The subclass calls addPage after each successful page, and dismiss or
 * stopRefresh end the spinner.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.fenneren.api.bean.BaseEntity;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.RefreshUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.ScrollToLastListener;

import java.util.List;

public abstract class BaseRefreshFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private PullToRefreshBase mPullToRefreshBase;

    /**
     * Index of the next page to request, starting at 1; refreshUI resets it and addPage(int)
     * advances it.
     */
    public int pageIndex = 1;
    /**
     * Total page count from the last addPage call; 0 means no count is known yet, and loadMore
     * then loads with no limit.
     */
    public int allPages = 0;
    public String mPid = null;
    /**
     * True for a full reload started by refreshUI, false for an append started by loadMore;
     * showNoMoreData and subclasses read it through isRefresh.
     */
    public boolean mIsRefresh = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int id = getRefreshLayoutId();
        View localView = view.findViewById(id);
        // The view is wired only when the subclass's id finds a PullToRefreshBase; otherwise no
        // listener is set and mPullToRefreshBase stays null.
        if (localView != null && localView instanceof PullToRefreshBase) {
            setRefreshView((PullToRefreshBase) localView);
        }
    }

    /**
     * 下拉刷新  清零
     */
    public void refreshUI() {
        // The flags are reset before clearData and loadData run, so the load sees page 1 and a
        // refresh state.
        mIsRefresh = true;
        pageIndex = 1;
        mPid = null;
        clearData();
        loadData();
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public String getPid() {
        return mPid;
    }

    public void setPid(String pid) {
        this.mPid = pid;
    }

    /**
     * Called after a page loads: with pageIndex 1 and pages 3, pageIndex becomes 2 and allPages 3.
     */
    public void addPage(int pages) {
        this.pageIndex++;
        this.allPages = pages;
    }

    public void addPage(BaseEntity baseEntity) {
    }

    public void showNoMoreData(List list) {
        // The toast shows when the list is null, or when it is empty during a load-more; an empty
        // list on a refresh shows nothing.
        if (list == null || list.size() <= 0 && !isRefresh()) {
            ToastUtils.showToast(R.string.no_more_data);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null when no refresh view was wired, so there is no spinner to stop.
        if (this.mPullToRefreshBase != null) {
            this.mPullToRefreshBase.onRefreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }

    protected void clearData() {
    }

    protected abstract void loadData();

    protected int getRefreshLayoutId() {
        return 0;
    }

    protected void loadMore() {
        mIsRefresh = false;
        // Trace with allPages 3: after page 3 loads, pageIndex is 4, 4 - 1 = 3 is not below 3, so
        // the else branch shows "no more data" instead of loading.
        if (allPages == 0) {
            loadData();
        } else if (pageIndex-1 < allPages) {
            loadData();
        } else {
            ToastUtils.showToast(R.string.no_more_data);
            // The spinner is released 100 ms later through the view's message queue, after the
            // pull-up callback has returned rather than during it.
            mPullToRefreshBase.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullToRefreshBase.onRefreshComplete();
                }
            }, 100);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshUI();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    protected boolean isNeedAutoLoadMore() {
        return false;
    }

    protected void setRefreshView(PullToRefreshBase refreshView) {
        mPullToRefreshBase = refreshView;

        RefreshUtils.initRefreshableView(refreshView);
        refreshView.setOnRefreshListener(this);

        // With auto load-more, pulling is limited to the start and a last-item listener takes the
        // place of pull-up.
        if (isNeedAutoLoadMore()) {
            //设置不能上拉刷新
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            // Load more automatically when the list is scrolled to its last item
            View readyView = refreshView.getRefreshableView();

            // Only the internal list view supports the last-item listener; any other refreshable
            // view gets pull-down only and no load-more.
            if (readyView != null && readyView instanceof PullToRefreshListView.InternalListView) {
                ((PullToRefreshListView.InternalListView) readyView).setLastListener(new ScrollToLastListener() {
                    @Override
                    public void onScrollToLast() {
                        loadMore();
                    }
                });
            }
        } else {
            // Without auto load-more, the subclass's getMode decides the pull directions; the
            // default allows pull-down only.
            refreshView.setMode(getMode());
        }
    }

    /**
     * Works only after setRefreshView has stored a list view; otherwise no empty view is set.
     */
    public void setNoDataContent(CharSequence title, CharSequence contents) {
        if (mPullToRefreshBase instanceof PullToRefreshListView) {
            PullToRefreshListView refreshListView = (PullToRefreshListView) mPullToRefreshBase;
            CommonNoDataLayout dataView = new CommonNoDataLayout(getContext());
            dataView.setNoDataContent(title, contents);
            refreshListView.setEmptyView(dataView);
        }
    }

    /**
     * Same as the two-argument version, and also passes the click listener to the empty-state
     * layout.
     */
    public void setNoDataContent(CharSequence title, CharSequence contents, View.OnClickListener onClickListener) {
        if (mPullToRefreshBase instanceof PullToRefreshListView) {
            PullToRefreshListView refreshListView = (PullToRefreshListView) mPullToRefreshBase;
            CommonNoDataLayout dataView = new CommonNoDataLayout(getContext());
            dataView.setNoDataContent(title, contents);
            refreshListView.setEmptyView(dataView);

            dataView.setCustomOnClickListener(onClickListener);
        }
    }

    protected PullToRefreshBase.Mode getMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    public void stopAndDismiss() {
        stopRefresh();
        dismissLoadingDialog();
    }

    public void startRefresh() {
        refreshUI();
    }

    public void stopRefresh() {
        if (this.mPullToRefreshBase != null) {
            this.mPullToRefreshBase.onRefreshComplete();
        }
    }
}
