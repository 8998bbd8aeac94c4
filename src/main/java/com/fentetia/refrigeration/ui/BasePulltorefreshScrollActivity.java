/*
 * Base screen for pages whose content sits in a pull-to-refresh scroll view and is loaded one page
 * at a time. init() finds the scroll view from the subclass's id, sets its mode, registers this
 * activity as the refresh listener and then loads data if auto-loading is on. Pulling down calls
 * clearData, resets pageIndex to 1 and calls initData. Pulling up calls initData only while pages
 * remain; otherwise it shows the no-data layout and ends the refresh. Subclasses share pageIndex
 * and allPages through protected fields and setters, and their initData reads and updates them.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.ScrollView;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.utils.RefreshUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class BasePulltorefreshScrollActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    protected PullToRefreshBase refreshScrollView;
    protected int pageIndex = 1;     //页码
    protected int allPages = 0;      //总共的页数
    protected void init(){
        // The view is set up only once, and never when the subclass returns 0 as its id, so init
        // can be called again just to reload data.
        if (refreshScrollView == null&&getScrollViewId() != 0) {
            refreshScrollView = (PullToRefreshBase) findViewById(getScrollViewId());
            RefreshUtils.initRefreshableView(refreshScrollView);
            refreshScrollView.setMode(getMode());
            refreshScrollView.setOnRefreshListener(this);

        }
        if (needAutoLoadData()) {
            initData();
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * dismiss
     */
    public void dismiss() {
        // Both calls rely on the dialog from the base class and on init having already set
        // refreshScrollView.
        dialog.dismiss();
        getRefreshScrollView().onRefreshComplete();
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> arg0) {
        refreshUI();
    }

    /***
     * 数据刷新
     */
    public void refreshUI() {
        // Data is cleared before the page index is reset so that initData starts again from page 1
        // with an empty list.
        clearData();
        pageIndex = 1;
        initData();
    }


    protected boolean needAutoLoadData() {
        return true;
    }

    protected PullToRefreshBase.Mode getMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    protected abstract void clearData();


    public abstract int getScrollViewId();

    protected abstract void initData();

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> arg0) {
        // pageIndex is the next page to load, so pageIndex - 1 is the number of pages already
        // loaded. With pageIndex 2 and allPages 2, 1 < 2 and page 2 is loaded. With pageIndex 3, 2
        // < 2 is false and nothing more is loaded.
        if ((pageIndex - 1) < allPages) {
            initData();
            if (getNoDataLayout() != null)
                getNoDataLayout().setVisibility(View.GONE);
        } else {
            if (getNoDataLayout() != null)
                getNoDataLayout().setVisibility(View.VISIBLE);
            // No load starts on this branch, so the pull-up indicator is closed 500 ms later
            // through the view's message queue.
            refreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshScrollView.onRefreshComplete();
                }
            }, 500);

        }
    }

    /**
     * 无数据的背景
     */
    protected View getNoDataLayout() {
        return null;
    }

    public PullToRefreshBase getRefreshScrollView() {
        return refreshScrollView;
    }

    public void setRefreshScrollView(PullToRefreshBase refreshScrollView) {
        this.refreshScrollView = refreshScrollView;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getAllPages() {
        return allPages;
    }

    public void setAllPages(int allPages) {
        this.allPages = allPages;
    }

}
