package com.handmark.pulltorefresh.library;

/**
 * 监听 ObservableScrollView 滑动到底部的接口
 */
public interface ScrollToLastListener {

    /**
     * 到达底部回调
     */
    void onScrollToLast();
}
