/*
 * ViewPager that pages vertically. Each touch event has its x and y swapped in proportion to the
 * view's size before ViewPager sees it, so a vertical drag reads as a horizontal one. A page
 * transformer then cancels each page's horizontal offset and moves it vertically by the same
 * fraction. Interception restores the coordinates afterwards because the swap changes the event
 * object itself.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager（短视频列表）：把触摸事件的横纵坐标互换交给 ViewPager 处理，
 * 再用页面变换把横向排列的页面摆成纵向。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer is installed with reversed drawing order.
        setPageTransformer(true, new VerticalPageTransformer());
        // Turns off the horizontal edge glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 把点在 (x, y) 的事件换成按比例对应的 (y, x)。
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is 0, and the event is left as is to avoid dividing by zero.
        if (width <= 0 || height <= 0) {
            return ev;
        }
        // Example: on a 1080x1920 view, a touch at (540, 480) becomes (270, 960).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // setLocation changes the event in place, which is why onInterceptTouchEvent must swap a
        // second time.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子 View 拿到的仍是原始事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back; the swapped event goes to ViewPager's own touch handling.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                // Pages more than one page away are made invisible.
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // 抵消 ViewPager 的横向位移，改成纵向位移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
