/*
 * Supplies tab titles and a line indicator to a CommonNavigator and ties them to a ViewPager. The
 * tab count is the size of titleList; each title scales and changes colour between grey and dark,
 * and a tap moves the pager to that title's index. Padding and indicator height are read only when
 * views are built, so the setters must be called before the navigator creates its views.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.widget.ext.titles.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndexShengXianNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titleList;

    private ViewPager viewPager;
    /**
     * Pixels, converted from 10 dp; applied to both the left and the right of each title.
     */
    private int leftRightPadding = DpUtils.dp2px(10);
    /**
     * Pixels, converted from 7 dp; used as the indicator line height.
     */
    private int indicatorHeight = DpUtils.dp2px(7);


    public IndexShengXianNavigatorAdapter(List<String> titleList, ViewPager viewPager) {
        this.titleList = titleList;
        this.viewPager = viewPager;
    }

    /**
     * Takes pixels, since the value is used as is; callers must convert dp themselves.
     */
    public void setLeftRightPadding(int leftRightPadding) {
        this.leftRightPadding = leftRightPadding;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    @Override
    public int getCount() {
        // titleList must be non-null; its size fixes how many titles and pages the navigator
        // expects.
        return titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setText(titleList.get(index));
        scaleTransitionPagerTitleView.setTextSize(18);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#777777"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title, so tapping the third title selects page 2.
                viewPager.setCurrentItem(index);
            }
        });
        scaleTransitionPagerTitleView.setPadding(leftRightPadding, 0, leftRightPadding, 0);
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY fixes the line at the set 19 dp width instead of matching each title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(indicatorHeight);
        indicator.setLineWidth(UIUtil.dip2px(context, 19));
        indicator.setRoundRadius(UIUtil.dip2px(context, 4));
        // The two interpolators move the line's two ends at different rates while the pager
        // scrolls between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#47E6B6"), Color.parseColor("#22C87F"));
        return indicator;
    }
}
