/*
 * Shows two pages in a view pager under a segment tab layout: an AddFrozenGoodsFragment that
 * receives the launching intent's extras, and a FrozenGoodsRecordFragment. The publish text view
 * is visible only while page 0 is selected, and a tap on it asks the add fragment to publish. A
 * FrozenGoodsRePublishEvent switches back to tab 0 and loads the event's goods data into the add
 * fragment. Event registration is made in onCreate and removed in onDestroy, together with the
 * view binding.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.listener.OnTabSelectListener;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.entity.event.FrozenGoodsRePublishEvent;
import com.fentetia.refrigeration.ui.discover.function.AddFrozenGoodsFragment;
import com.fentetia.refrigeration.ui.discover.function.FrozenGoodsRecordFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 出售冻品
 */

public class PublishSellFrozenGoodsActivity extends BaseActivity {

    SegmentTabLayout mTabLayout;
    TextView mPublishLayout;
    ViewPager mViewPager;

    private AddFrozenGoodsFragment mGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_sell_frozen_goods);
        ButterKnife.bind(this);
        EventUtils.register(this);
        mGoodsFragment = new AddFrozenGoodsFragment();
        mGoodsFragment.setArguments(this.getIntent().getExtras());
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(mGoodsFragment);
        mFragments.add(new FrozenGoodsRecordFragment());
        // Titles pair by index with mFragments, so index 0 is the add fragment and index 1 is the
        // record fragment; reordering one list requires reordering the other.
        String[] mTitles = {"发布供应", "已发布"};
        FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // With a limit equal to the page count (2), the page that is not shown is kept alongside
        // the visible one instead of being torn down, so mGoodsFragment stays usable for setData
        // and doPublish from either tab.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setTabData(mTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    mPublishLayout.setVisibility(View.VISIBLE);
                } else {
                    mPublishLayout.setVisibility(View.GONE);
                }
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean onTabSelect(int position) {
                // Tab 0 is the add fragment, so the keyboard is shown when it is selected and
                // hidden when any other tab is selected.
                if (position == 0) {
                    KeyboardUtils.showKeyboard(getActivity());
                } else {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
                return true;
            }
        });
    }

    @Subscribe
    public void onFrozenGoodsRePublishEvent(FrozenGoodsRePublishEvent event) {
        // The tab and the publish button are reset before the data check, so the user lands on the
        // add page even when the event carries no data.
        mTabLayout.setCurrentTab(0);
        mPublishLayout.setVisibility(View.VISIBLE);
        GetFrozenGoodsListEntity.FrozenGoodsEntity data = event.getData();
        if (data == null) {
            return;
        }
        // mGoodsFragment is always set once onCreate has run, so it is used here without a null
        // check.
        mGoodsFragment.setData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    public void onClick() {
        if (mGoodsFragment != null) {
            mGoodsFragment.doPublish();
        }
    }
}
