/*
 * ListView that ignores the parent's height limit and measures with a huge AT_MOST height, so it
 * reports the height of all its rows.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不自己滚动、按全部内容撑开高度的 ListView，用于放在 ScrollView 或列表项里。
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度给到最大，让列表一次量出全部行
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is dropped even when it is EXACTLY. The >> 2 keeps the size
        // inside MeasureSpec's 30-bit size field.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
