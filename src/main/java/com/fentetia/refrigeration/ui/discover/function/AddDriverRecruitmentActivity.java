/*
 * Hosts the two driver recruitment pages, a posting form and a list of the user's own posts, in a
 * view pager, with a segment tab strip to switch between them. Selecting the form page shows the
 * soft keyboard, and selecting the list page hides it.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

/**
 * 司机招聘：发布招聘与我的发布
 */
public class AddDriverRecruitmentActivity extends BaseActivity {
    SegmentTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver_recruitment_machine);
        ButterKnife.bind(this);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AddDriverRecruitmentFragment());
        list.add(new MyDriverRecruitmentListFragment());
        String[] titles = {"我要招聘", "我的发布"};
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Setting the limit to the page count (2) keeps both fragments alive while switching tabs,
        // so the form keeps what the user has typed.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 is the form fragment, which was added to the list first, so only that
                // page raises the keyboard.
                if (position == 0) {
                    KeyboardUtils.showKeyboard();
                } else {
                    KeyboardUtils.hideKeyboard();
                }
            }
        });
        // The titles pair with the fragment list by index: "我要招聘" labels the form at index 0 and
        // "我的发布" labels the list at index 1.
        mTabLayout.setTabData(titles);
    }


    public void onViewClicked() {
        finish();
    }
}
