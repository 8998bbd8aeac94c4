/*
 * A pager title that, on top of SimplePagerTitleView's callbacks, changes its text colour and
 * scale with the swipe fraction. Entering moves from the normal colour at 0.75× toward the
 * selected colour at full size, and leaving does the reverse. blend mixes the two colours channel
 * by channel in ARGB.
 */
package com.fenneren.thirdpartlibrary.common.widget.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 翻页时带缩放和颜色渐变的标题：选中时原大小、选中色；离开时逐渐缩到 MIN_SCALE、变成普通色。
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
        // enterPercent 0 gives 0.75, 0.5 gives 0.875 and 1 gives full size.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
        // This mirrors onEnter: leavePercent 0 gives 1 and 1 gives 0.75.
        float scale = 1f + (MIN_SCALE - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 按 fraction（0..1）在两种 ARGB 颜色之间线性插值。
     */
    private static int blend(int from, int to, float fraction) {
        // Clamping keeps a fraction outside 0..1 from pushing a channel below 0 or above 255.
        float f = Math.max(0f, Math.min(1f, fraction));
        // Alpha uses >>> so a set top bit is not sign-extended; the 0xFF masks cover the other
        // channels. For example, alpha from 0x00 to 0xFF at 0.5 gives 127, because the cast
        // truncates 127.5.
        int a = (int) (((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * f));
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * f));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * f));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * f));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
