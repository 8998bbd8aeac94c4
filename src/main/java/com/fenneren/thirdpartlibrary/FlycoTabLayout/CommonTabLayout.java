/*
 * Builds a horizontal row of equal-width tabs, each with an icon on top of a title, from a list of
 * tab entities. setTabData stores the entities, creates a FragmentSwitcher for the container,
 * rebuilds the child views and styles tab 0 as selected. A tap or a setCurrentTab call restyles
 * every tab and asks the switcher to switch to the matching index. Child i always corresponds to
 * entity i, and updateTabSelection relies on that.
 */
package com.fenneren.thirdpartlibrary.FlycoTabLayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.listener.CustomTabEntity;
import com.fenneren.thirdpartlibrary.common.utils.FragmentSwitcher;

import java.util.ArrayList;

/**
 * 图标加文字的标签栏（常用作底部导航）：每个标签等宽，选中时换成选中图标和选中文字颜色。
 * 用 setTabData(标签, activity, 容器id, fragments) 时，点标签在容器里切换对应的 Fragment。
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * ARGB colors for the selected and unselected title text. Icons change through the entity's
     * two resource ids instead.
     */
    private static final int SELECT_COLOR = 0xFF2B8CF7;
    private static final int UNSELECT_COLOR = 0xFF999999;

    /**
     * The layout keeps its own copy, so clearing the caller's list later does not change the tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentSwitcher mFragmentSwitcher;
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(50));
        // Only fills in white when no background came from the XML attributes.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
    }

    /**
     * 设置标签并关联 Fragment：第 i 个标签对应第 i 个 Fragment，放在 containerViewId 里，
     * 开始显示第 0 个。
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity,
                           int containerViewId, ArrayList<Fragment> fragments) {
        // activity must not be null. Fragment i is paired with tab i by index.
        mFragmentSwitcher = new FragmentSwitcher(containerViewId, activity.getSupportFragmentManager(), fragments);
        mCurrentTab = 0;
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        buildTabs();
        // Styles tab 0 directly, without going through setCurrentTab, so startSwitch is not called
        // at this point.
        updateTabSelection(mCurrentTab);
    }

    private void buildTabs() {
        // Clears old children so that calling setTabData again replaces the tabs instead of adding
        // more.
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The icon must be child 0 and the title child 1, because updateTabSelection reads
            // them by those indexes.
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));

            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            // A null or empty title is hidden, leaving an icon-only tab.
            title.setVisibility(TextUtils.isEmpty(entity.getTabTitle()) ? GONE : VISIBLE);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(2);
            tab.addView(title, titleParams);

            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 splits the row equally. With 4 tabs, each gets a quarter of
            // the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 选中第 position 个标签，关联了 Fragment 时切换过去。
     */
    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored. Before setTabData the list is empty, so every
        // position is ignored.
        if (position < 0 || position >= mTabEntities.size()) {
            return;
        }
        mCurrentTab = position;
        updateTabSelection(position);
        if (mFragmentSwitcher != null) {
            mFragmentSwitcher.startSwitch(position);
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            ImageView icon = (ImageView) tab.getChildAt(0);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A resource id of 0 hides the icon instead of loading it.
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for the screen density and truncates the result. At density 2.0,
        // 24 dp becomes 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
