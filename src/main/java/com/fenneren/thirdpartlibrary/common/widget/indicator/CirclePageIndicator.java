/*
 * Draws one dot per page of a bound ViewPager: the current page opaque white, the others
 * half-transparent white. setViewPager moves its page listener and data observer from the old
 * pager and adapter to the new ones and reads the current item. Selecting a page repaints the
 * view; a data change remeasures and repaints it. For an InfinitePagerAdapter it counts real items
 * and reduces the enlarged page number with modulo when drawing. The adapter is read only in
 * setViewPager, so an adapter set on the pager later is not seen until setViewPager is called
 * again.
 */
package com.fenneren.thirdpartlibrary.common.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfinitePagerAdapter;

/**
 * 翻页的圆点指示器：每页一个小圆点，当前页实心白点，其余半透明。
 * 绑定循环适配器时圆点数是真实页数。少于两页时不画。
 */
public class CirclePageIndicator extends View {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and gap in pixels, converted once from 3dp and 6dp in the constructor.
     */
    private final float mRadius;
    private final float mGap;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Raw pager position. With an endless adapter this is the enlarged page number, which is
     * reduced only in onDraw.
     */
    private int mCurrentPage;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            invalidate();
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(3);
        mGap = dp(6);
        mNormalPaint.setColor(0x88FFFFFF);
        mSelectedPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager and adapter first stops them from repainting this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
            mAdapter = null;
        }
        mViewPager = viewPager;
        // With no pager the adapter stays null, so the page count is 0: nothing is drawn and only
        // padding is measured.
        if (viewPager == null) {
            invalidate();
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        mAdapter = viewPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Reading the current item here makes the right dot show before any page change.
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (mAdapter == null) {
            return 0;
        }
        if (mAdapter instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter<?>) mAdapter).getRealCount();
        }
        return mAdapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // For example, 3 dots with a 6px radius, a 12px gap and no padding need 36 + 24 + 1 =
        // 61px. The +1 makes up for truncating the float.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // A single page or none draws no dots, although onMeasure still leaves room for them.
        if (count < 2) {
            return;
        }
        // For example, endless page 1502 with 3 items selects dot 2. A plain adapter's position is
        // already below count, so it is unchanged.
        int selected = mCurrentPage % count;
        float totalWidth = count * 2 * mRadius + (count - 1) * mGap;
        // Centres the row inside the padded area. startX is the first dot's centre, hence the
        // added mRadius.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2 + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Each following centre is one diameter plus one gap to the right.
            float cx = startX + i * (2 * mRadius + mGap);
            canvas.drawCircle(cx, cy, mRadius, i == selected ? mSelectedPaint : mNormalPaint);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
