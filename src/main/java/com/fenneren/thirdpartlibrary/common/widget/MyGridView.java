/*
 * GridView that always measures with a huge AT_MOST height, so it lays out every row and reports
 * its full content height instead of scrolling. An optional listener is told when a finger lifts
 * over a spot no cell covers.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 不自己滚动、按全部内容撑开高度的 GridView，用于放在 ScrollView 或列表项里。
 * 可以监听点在空白处（没有格子的地方）的点击，例如把它当成所在列表项的点击。
 */
public class MyGridView extends GridView {

    private OnTouchBlankPositionListener mTouchBlankListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr 为 0 时使用系统 GridView 的默认样式。
     */
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr == 0 ? android.R.attr.gridViewStyle : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded in every mode, EXACTLY included.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mTouchBlankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // pointToPosition returns INVALID_POSITION when no child covers the point. Only ACTION_UP
        // on an enabled view with a listener set takes this branch.
        if (mTouchBlankListener != null && isEnabled()
                && event.getActionMasked() == MotionEvent.ACTION_UP
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            // GridView still sees the UP so it can finish its own gesture handling. The event is
            // then reported as consumed whatever super returned.
            super.onTouchEvent(event);
            mTouchBlankListener.onTouchBlank(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点在空白处抬起手指时回调。
     */
    public interface OnTouchBlankPositionListener {

        void onTouchBlank(MotionEvent event);
    }
}
