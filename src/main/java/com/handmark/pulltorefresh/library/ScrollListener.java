/*
 * Receives the current and previous scroll offsets each time the observed view scrolls.
 */
package com.handmark.pulltorefresh.library;

/**
 * ObservableScrollView 滑动回调接口
 */
public interface ScrollListener {


    public void onScrollChanged(int x, int y, int oldx, int oldy);
}
