package com.fenneren.thirdpartlibrary.FlycoTabLayout.listener;

/**
 * 点击标签的回调。
 */
public interface OnTabSelectListener {

    /**
     * 点了另一个标签；返回 false 时不切换。
     */
    boolean onTabSelect(int position);

    /**
     * 点了当前已选中的标签。
     */
    void onTabReselect(int position);
}
