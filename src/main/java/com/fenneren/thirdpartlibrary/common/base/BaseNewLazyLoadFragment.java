/*
 * Gates the first refreshUI on four conditions, checked by lazyLoad from three lifecycle hooks.
 * mHasLoadData is set in loadData and cleared in onDestroyView, so a recreated view loads again.
 */
package com.fenneren.thirdpartlibrary.common.base;

import com.fenneren.thirdpartlibrary.KLog.KLog;

/**
 * 懒加载的刷新 Fragment：界面建好、对用户可见（ViewPager 里被选中、没被 hide）时才第一次加载。
 * 第一次加载走 refreshUI（从第一页开始）；之后除非 setForceLoad(true)，不再自动加载。
 * <p>
 * 可见以 getUserVisibleHint 为准：直接 add 到界面上的 Fragment 默认可见，ViewPager 里的
 * 由适配器设置。检查时机在 onResume、setUserVisibleHint、onHiddenChanged，都在子类
 * onViewCreated 完成之后，所以子类在 onViewCreated 里建好的适配器在 loadData 里可以直接用。
 */
public abstract class BaseNewLazyLoadFragment extends BaseNewRefreshFragment {

    private static final String LAZY_TAG = "BaseNewLazyLoadFragment";

    /**
     * true 时每次检查都重新加载（只要界面已建好且当前可见），不看是否加载过。
     */
    protected boolean mForceLoad = false;

    /**
     * 是否已经加载过数据（loadData 被调用过）。
     */
    protected boolean mHasLoadData = false;

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a check; being hidden in a pager does nothing.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.d(LAZY_TAG, "onHiddenChanged hidden = " + hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * 界面销毁后再建（例如从返回栈回来）要重新加载。
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHasLoadData = false;
    }

    /**
     * 满足条件时加载：界面已建好、已 resume、可见且没被隐藏；非强制加载时只加载一次。
     */
    protected void lazyLoad() {
        // mHasCreateView comes from the parent class; calls before onResume return here, and
        // onResume repeats the check.
        if (!mHasCreateView || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        // The flag is set in loadData, not here, so the call counts as loaded only once loadData
        // runs.
        if (mForceLoad || !mHasLoadData) {
            refreshUI();
        }
    }

    /**
     * 子类重写时先调 super.loadData()，标记已加载。
     */
    @Override
    protected void loadData() {
        mHasLoadData = true;
    }

    public void setForceLoad(boolean forceLoad) {
        mForceLoad = forceLoad;
    }
}
