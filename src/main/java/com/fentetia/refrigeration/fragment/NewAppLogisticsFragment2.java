/*
 * Hosts four child pages behind a segment tab strip and lets other parts of the app switch pages
 * through event-bus messages. Views are bound in onCreateView. onViewCreated registers with the
 * event bus and builds the pager. onDestroyView unregisters before unbinding, so events only
 * arrive while the view and its fields exist. A UnionPublishEvent selects page 0 and a
 * ToAccuratePublishEvent selects page 1.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.ToAccuratePublishEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class NewAppLogisticsFragment2 extends BaseFragment {
    @Bind(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_app_logistics_fragment2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFakeStatusView(R.id.fake_status_bar_view);
        // Registration follows the view's lifetime and is undone in onDestroyView, so a recreated
        // view registers again without being registered twice.
        EventUtils.register(this);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DriverLogisticsFragment());
        fragments.add(new FaHuoFragment());
        fragments.add(new ZhuanXianFragment());
        fragments.add(new MemberServiceFragment());

        // Titles match the fragments above by position, so both must keep the same order and the
        // same length of four.
        String[] titles = new String[]{"找货", "发货", "专线", "服务"};
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit equal to the page count (4) keeps the other three pages alive while one is
        // shown, so switching tabs never recreates a child fragment.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabData(titles);
    }

    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        // The field is null once onDestroyView has unbound the views, so an event delivered after
        // that is ignored.
        if (mViewPager == null) return;
        mViewPager.setCurrentItem(0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onToAccuratePublishEvent(ToAccuratePublishEvent event) {
        if (mViewPager == null) return;
        mViewPager.setCurrentItem(1);
    }

}
