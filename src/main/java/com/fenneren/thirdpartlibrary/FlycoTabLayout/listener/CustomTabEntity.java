/*
 * Contract for one tab's data: a title plus icon resource ids for the selected and unselected
 * states.
 */
package com.fenneren.thirdpartlibrary.FlycoTabLayout.listener;

/**
 * {@link com.fenneren.thirdpartlibrary.FlycoTabLayout.CommonTabLayout} 的一个标签：标题和选中/未选中图标。
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
