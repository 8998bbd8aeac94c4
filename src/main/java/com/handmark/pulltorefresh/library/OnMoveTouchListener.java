/*
 * Callback pair reporting whether a touch move went up or down.
 */
package com.handmark.pulltorefresh.library;

/**
 * 监听上下滑动的接口
 */
public interface OnMoveTouchListener {

    public void onMoveUp();

    public void onMoveDown();
}
