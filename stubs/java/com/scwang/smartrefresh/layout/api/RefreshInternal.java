// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshInternal): what a header or footer shows for each state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /** 手指拖动中：released 为 true 表示已超过触发距离，松手即开始 */
    void onPulling(boolean released);

    /** 开始刷新 / 加载 */
    void onStartAnimator();

    /** 结束；返回提示停留的毫秒数 */
    int onFinish(boolean success);
}
