/*
 * Lazy-loading base class: lazyLoad runs on view creation, on visibility-hint changes and on
 * hide/show changes. It calls loadData once the view exists and the fragment is visible and shown.
 * After loading, it does not load again unless mForceLoad is set. Subclasses overriding loadData
 * must still mark the data loaded, or every later callback reloads.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenneren.thirdpartlibrary.KLog.KLog;

/**
 * fm基类加速多种情况下Fragment的懒加载
 */

public class BaseLazyLoadFragment extends BaseRefreshFragment {

    private final static String TAG = "BaseLazyLoadFragment";

    /**
     * When true, every lazyLoad call with a created view reloads, ignoring visibility and
     * mHasLoadData.
     */
    protected boolean mForceLoad = false;

    //已经加载过数据的Fragment
    protected boolean mHasLoadData = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.d(TAG, "onHiddenChanged hidden = " + hidden);
        lazyLoad();
    }

    /**
     * 加载数据
     */
    protected void lazyLoad() {
        // The forced branch returns early, so it reloads on each of the three callbacks while the
        // view exists.
        if (mForceLoad && mHasCreateView) {
            /**
             * 无论当前Fragment是否加载过数据，是否可见，是否被隐藏，只要设置了mForceLoad为true且界面对象被创建
             * 则调用loadData
             */
            loadData();
            return;
        }
        /**
         * 因为setUserVisibleHint会在onCreateView之前调用，所以此处需要判断mHasCreateView
         */
        if (mIsVisibleToUser && mHasCreateView && !mHasLoadData && isShow) {
            loadData();

        }
    }

    public void setHasLoadData(boolean isLoaded) {
        this.mHasLoadData = isLoaded;
    }

    @Override
    protected void loadData() {
        // The base implementation only marks the data as loaded, which blocks further non-forced
        // loads.
        setHasLoadData(true);
    }

    public void setForceLoad(boolean force) {
        this.mForceLoad = force;
    }

}
