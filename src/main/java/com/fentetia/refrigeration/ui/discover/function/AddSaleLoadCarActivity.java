/*
 * Shows two pages, an AddSaleLoadCarFragment and a MySaleLoadCarListFragment, in a ViewPager
 * driven by a SegmentTabLayout. onCreate binds the views, sets the pager adapter and links the tab
 * layout to the pager. It then gives the tab layout one title per page, in the same order as the
 * fragments.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

public class AddSaleLoadCarActivity extends BaseActivity {
    SegmentTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sale_load_car);
        ButterKnife.bind(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddSaleLoadCarFragment());
        fragments.add(new MySaleLoadCarListFragment());
        String[] mTitles = {"发布", "已发布"};
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // destroy the form's input.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabData(mTitles);
    }

    /**
     * Called by the binder's listener on btn_back; closes the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
