// Stand-in for the modified Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshScrollView): pull to
// refresh around a ScrollView that receives the layout's child.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Gives the ScrollView no id and, when a refresh starts from the end, posts a scroll to its
 * bottom.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // 布局里的 id 留给外层
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected void onRefreshing(boolean fromStart) {
        if (!fromStart) {
            getRefreshableView().post(new Runnable() {
                @Override
                public void run() {
                    getRefreshableView().fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
