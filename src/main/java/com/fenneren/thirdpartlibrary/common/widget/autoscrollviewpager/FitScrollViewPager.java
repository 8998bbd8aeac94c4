/*
 * A ViewPager that sets its height to the recorded height of the current page instead of the
 * tallest page, and remembers the scroll offset of an attached ScrollView for each page. onMeasure
 * measures each child at full content height and records it under the page position of its
 * fragment through addHeight. When a page is selected, resetHeight applies that page's recorded
 * height to the layout params and the saved scroll offset is restored. Offsets are saved only by
 * the setCurrentItem overloads, so a page left by swiping keeps whatever offset was stored before.
 */
package com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fenneren.thirdpartlibrary.common.base.FragmentViewPagerStateAdapter;

import java.util.HashMap;
import java.util.Map;

public class FitScrollViewPager extends ViewPager {


    /**
     * Page position to last measured height in pixels, overwritten on every measure pass and read
     * by onMeasure and resetHeight.
     */
    private Map<Integer, Integer> mItemHeightmap = new HashMap<>();
    private int currentPage;
    private int lastPage;

    private ScrollView mScrollView;
    /**
     * Page position to ScrollView scrollY, written just before a programmatic page change.
     */
    private SparseArray<Integer> mScrollArray = new SparseArray<>();

    public FitScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On selection the recorded height is applied first, then the scroll offset is restored; a
        // page with no saved offset leaves the ScrollView where it is.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resetHeight(position);
                Integer scrollY = mScrollArray.get(position);
                if (scrollY != null && mScrollView != null) {
                    mScrollView.scrollTo(0, scrollY);
                }
            }
        });
    }

    public FitScrollViewPager(Context context) {
        this(context, null);
    }


    public void setScrollView(ScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    public void setCurrentItem(int item) {
        // Read before super changes the item, so the saved offset belongs to the page being left.
        lastPage = getCurrentItem();
        if (mScrollView != null) {
            mScrollArray.put(lastPage, mScrollView.getScrollY());
        }
        super.setCurrentItem(item);
        // Read back rather than taking item, so it reflects the page ViewPager actually selected
        // after clamping to the adapter's range.
        currentPage = getCurrentItem();
    }

    public int getLastPage() {
        return lastPage;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        lastPage = getCurrentItem();
        if (mScrollView != null) {
            mScrollArray.put(lastPage, mScrollView.getScrollY());
        }
        super.setCurrentItem(item, smoothScroll);
        currentPage = getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int childWidthMeasureSpec, childHeightMeasureSpec;
        childWidthMeasureSpec = widthMeasureSpec;
        // UNSPECIFIED lets each child report its full content height, not one limited by the
        // pager's current height.
        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            int measuredHeight = view.getMeasuredHeight();
            // Heights are keyed by the page position of the fragment whose view this child is
            // (child order follows creation, not position), and each measure pass overwrites the
            // previous value. A child of no known fragment keeps its index.
            int position = i;
            // Every page is checked against every child, so matching costs page count times child
            // count on each measure.
            for (int page = 0; getAdapter() != null && page < getAdapter().getCount(); page++) {
                Fragment fragment = getFragment(page);
                if (fragment != null && fragment.getView() == view) {
                    position = page;
                }
            }
            addHeight(position, measuredHeight);
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }

        // Prefer the recorded height of the current page over the tallest child
        if (mItemHeightmap.size() > 0 && mItemHeightmap.containsKey(currentPage)) {
            maxHeight = mItemHeightmap.get(currentPage);
        }
        // With children measuring 300 and 800 and the current page recorded at 300, the pager
        // becomes exactly 300; with no record for the current page it becomes 800.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does nothing when no height is recorded for the page; the layout params must be
     * MarginLayoutParams or null, or the cast throws.
     */
    public void resetHeight(int current) {
        currentPage = current;
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (mItemHeightmap.size() > 0 && mItemHeightmap.containsKey(currentPage)) {

            if (layoutParams == null) {
                // Null params mean the pager has none yet, so new ones are built with MATCH_PARENT
                // width.
                layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, mItemHeightmap.get(current));
            } else {
                layoutParams.height = mItemHeightmap.get(current);
            }
            setLayoutParams(layoutParams);
        }
    }


    /**
     * Returns null for any adapter that is not a FragmentViewPagerStateAdapter, which makes
     * onMeasure key heights by child index.
     */
    public Fragment getFragment(int position) {
        PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter != null && pagerAdapter instanceof FragmentViewPagerStateAdapter) {
            return ((FragmentViewPagerStateAdapter) pagerAdapter).getItem(position);
        }
        return null;
    }

    public Fragment getCurrentFragment() {
        return getFragment(getCurrentItem());
    }

    public void addHeight(int position, int height) {
        mItemHeightmap.put(position, height);
    }

}
