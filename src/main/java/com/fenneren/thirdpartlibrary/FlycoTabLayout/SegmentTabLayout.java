/*
 * Draws a row of equal-width text segments inside a stroked, rounded border, and fills the
 * background of the selected segment. setTabData rebuilds the TextView children, and every
 * selection change goes through updateSelection, which stores mCurrentTab and restyles each child.
 * When a ViewPager is bound, mPageListener feeds page changes into updateSelection, while
 * setCurrentTab moves the pager, so the two stay in step. setViewPager and setTabData can be
 * called in either order, because each reads the pager's current item when one is bound. Clicks go
 * through onTabClick, which lets the OnTabSelectListener veto a switch.
 */
package com.fenneren.thirdpartlibrary.FlycoTabLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.listener.OnTabSelectListener;

/**
 * 分段选择标签：一排等宽的圆角分段，选中的一段实心填充。
 * 绑定 ViewPager 后，点标签翻到对应页，翻页时选中对应标签。
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * Used for the border stroke, the selected fill and the unselected text, so selected text
     * (white) sits on this color and unselected text matches the border.
     */
    private static final int INDICATOR_COLOR = 0xFF2B8CF7;
    private static final int TEXT_SELECT_COLOR = 0xFFFFFFFF;

    /**
     * Starts empty so setCurrentTab rejects every position until setTabData has run.
     */
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private final float mCornerRadius;
    /**
     * At least one pixel, because dp(1) truncates to 0 on screens with density below 1.
     */
    private final int mStrokeWidth;

    /**
     * Kept in a field so the same instance can be removed when another pager is bound.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCornerRadius = dp(4);
        mStrokeWidth = Math.max(1, dp(1));
        GradientDrawable border = new GradientDrawable();
        border.setColor(0x00000000);
        border.setStroke(mStrokeWidth, INDICATOR_COLOR);
        border.setCornerRadius(mCornerRadius);
        setBackground(border);
        // Padding equal to the stroke keeps the children's filled backgrounds inside the border
        // line instead of painting over it.
        setPadding(mStrokeWidth, mStrokeWidth, mStrokeWidth, mStrokeWidth);
        setMinimumHeight(dp(30));
    }

    /**
     * 绑定 ViewPager；标签数据可以在之后用 setTabData 设置。
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches the previous pager so it no longer drives this layout.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            mCurrentTab = viewPager.getCurrentItem();
        }
        // Runs even with a null pager or no children yet; in that case it only records
        // mCurrentTab.
        updateSelection(mCurrentTab);
    }

    public void setTabData(String[] titles) {
        mTitles = titles != null ? titles : new String[0];
        removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(4), dp(12), dp(4));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 gives every segment an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mViewPager != null) {
            mCurrentTab = mViewPager.getCurrentItem();
        }
        // Clamps to the last index, e.g. mCurrentTab 5 with 3 titles selects 2; with no titles it
        // becomes 0 and no child is styled.
        updateSelection(Math.min(mCurrentTab, Math.max(0, mTitles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 选中标签（绑定了 ViewPager 时同时翻页）；不触发点击回调。
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, which includes every position before any titles are
        // set.
        if (position < 0 || position >= mTitles.length) {
            return;
        }
        updateSelection(position);
        // The check avoids a redundant page change; when the pager does move, onPageSelected calls
        // updateSelection again with the same position.
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    private void onTabClick(int position) {
        // Clicking the already selected tab only reports a reselect and never changes selection.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // A listener returning false vetoes the switch; without a listener the switch always
        // happens.
        if (mListener != null && !mListener.onTabSelect(position)) {
            return;
        }
        setCurrentTab(position);
    }

    private void updateSelection(int position) {
        mCurrentTab = position;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? TEXT_SELECT_COLOR : INDICATOR_COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(INDICATOR_COLOR);
                // Only the first segment rounds its left corners and only the last rounds its
                // right ones, so a single segment is rounded on both sides, matching the border
                // radius.
                float left = i == 0 ? mCornerRadius : 0;
                float right = i == count - 1 ? mCornerRadius : 0;
                // The radii array holds x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left.
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }

    /**
     * The cast truncates, e.g. 1 dp at density 0.75 gives 0 pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
