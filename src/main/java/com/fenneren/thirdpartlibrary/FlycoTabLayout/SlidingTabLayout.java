/*
 * Scrollable tab strip: TextView tabs in an inner horizontal LinearLayout, with an underline
 * indicator painted in dispatchDraw. Both setViewPager overloads reach bind, which copies the
 * titles, moves the page listener to the new pager and rebuilds the tabs. mCurrentTab and
 * mCurrentPositionOffset are the shared state: onPageScrolled updates them while the pager moves,
 * which scrolls the strip and redraws the indicator between the current and next tab, and
 * onPageSelected only recolors text. A click calls setCurrentTab, which moves the pager and resets
 * the offset.
 */
package com.fenneren.thirdpartlibrary.FlycoTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟随 ViewPager 滑动的文字标签栏：标签放得下时等分宽度，放不下时可以横向滚动；
 * 选中的标签文字变色，下方的指示条随翻页滑动。点标签翻到对应页。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECT_COLOR = 0xFF2B8CF7;
    private static final int UNSELECT_COLOR = 0xFF666666;

    /**
     * Sole child of the scroll view; all tabs live here, and the indicator is computed in its
     * coordinates.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal padding of each tab, also used to inset the indicator from the tab edges.
     */
    private final int mTabPadding;
    private final int mIndicatorHeight;

    private ViewPager mViewPager;
    private final List<String> mTitles = new ArrayList<>();
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab toward the next page, as reported by
     * onPageScrolled.
     */
    private float mCurrentPositionOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While dragging, this is the page at the left of the visible area, so it can differ
            // from the selected page until the scroll settles.
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the viewport width when the tabs are narrower, so their
        // weights can split the width evenly.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabPadding = dp(15);
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(SELECT_COLOR);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setMinimumHeight(dp(40));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        // The array is copied into a new list; a null array gives no tabs.
        List<String> list = new ArrayList<>();
        if (titles != null) {
            for (String title : titles) {
                list.add(title);
            }
        }
        bind(viewPager, list);
    }

    public void setViewPager(ViewPager viewPager, ArrayList<String> titles) {
        // bind copies the list into mTitles, so later changes to the caller's list do not change
        // the tabs.
        bind(viewPager, titles != null ? titles : new ArrayList<String>());
    }

    private void bind(ViewPager viewPager, List<String> titles) {
        // Detaches the previous pager so it stops driving this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mTitles.clear();
        mTitles.addAll(titles);
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        // Tabs are built before selection so updateTabSelection has children to recolor.
        buildTabs();
        // Without a pager the first tab is selected.
        mCurrentTab = viewPager != null ? viewPager.getCurrentItem() : 0;
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    private void buildTabs() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // 宽度为 0、权重 1：放得下时等分，放不下时按内容宽度排开并可滚动
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 选中第 position 个标签并翻到对应页。
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions, including any before titles are set, are ignored.
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        // State is set directly so the strip updates even when no pager is bound.
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        updateTabSelection(position);
        scrollToCurrentTab();
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
        }
        invalidate();
    }

    /**
     * 把当前标签滚到可见区域的中间附近。
     */
    private void scrollToCurrentTab() {
        if (mCurrentTab < 0 || mCurrentTab >= mTabsContainer.getChildCount()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // Worked example: tab left 300, width 100, offset 0.5 and view width 400 give target 300 +
        // 50 - 150 = 200, which centres the point halfway into the tab.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Negative targets near the start are clamped to 0; HorizontalScrollView clamps values
        // past the end itself.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are only known after layout, so this repeats the scroll once real sizes exist;
        // earlier calls see width 0.
        scrollToCurrentTab();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0 || mCurrentTab < 0 || mCurrentTab >= count) {
            return;
        }
        View current = mTabsContainer.getChildAt(mCurrentTab);
        // The indicator spans the tab minus its padding on each side.
        float left = current.getLeft() + mTabPadding;
        float right = current.getRight() - mTabPadding;
        // Interpolates toward the next tab: a current left of 15 and next left of 115 with offset
        // 0.5 give a left of 65.
        if (mCurrentPositionOffset > 0 && mCurrentTab < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            left += mCurrentPositionOffset * (next.getLeft() + mTabPadding - left);
            right += mCurrentPositionOffset * (next.getRight() - mTabPadding - right);
        }
        // The indicator sits on the bottom edge of the content area.
        float bottom = getHeight() - getPaddingBottom();
        // Adds the container's offset so container coordinates map into this view's canvas, which
        // the scroll view has already shifted by the scroll position.
        float offsetX = mTabsContainer.getLeft();
        canvas.drawRect(offsetX + left, bottom - mIndicatorHeight, offsetX + right, bottom, mIndicatorPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
