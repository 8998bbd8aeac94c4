/*
 * Sets a PullToRefreshBase to pull from both ends, shows an arrow drawable as the loading
 * indicator, and gives the top end refresh labels and the bottom end load labels.
 */
package com.fentetia.refrigeration.utils;

import com.fentetia.refrigeration.BaseApp;
import com.fentetia.refrigeration.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RefreshUtils {
    public static void initRefreshableView(PullToRefreshBase<?> refreshableView) {
        refreshableView.setMode(PullToRefreshBase.Mode.BOTH);
        //默认显示一个向下箭头，不设置则不显示箭头
        refreshableView.setLoadingDrawable(BaseApp.getInstance().getResources().getDrawable(R.drawable.indicator_arrow), PullToRefreshBase.Mode.BOTH);

        // The flags (true, false) address only the start (header) layout and (false, true) only
        // the end (footer) layout, so each end gets its own labels.
        ILoadingLayout startLabels = refreshableView.getLoadingLayoutProxy(true, false);
        startLabels.setReleaseLabel("松开刷新");
        startLabels.setRefreshingLabel("正在刷新");
        startLabels.setPullLabel("下拉刷新");
        ILoadingLayout endLabels = refreshableView.getLoadingLayoutProxy(false, true);
        endLabels.setReleaseLabel("松开加载");
        endLabels.setRefreshingLabel("正在加载");
        endLabels.setPullLabel("上拉加载");

    }
}
