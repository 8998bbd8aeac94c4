/*
 * Shows one pager page per configured order tab, linked to a sliding tab strip. loadPage reads the
 * tab list from FaHuoUtils.getOrderTabList and rebuilds the pages and titles from it. The
 * more-tabs button opens a dialog that either saves an edited tab list to the disk cache and
 * rebuilds the pages, or jumps straight to a chosen tab.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.fenneren.api.bean.TabEntity;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.dialog.TabFunctionDialog;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseFragment {
 SlidingTabLayout mTabLayout;
 ViewPager mViewPager;

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View rootView = inflater.inflate(R.layout.fragment_fa_huo_tab, container, false);
  ButterKnife.bind(this, rootView);
  return rootView;
 }

 @Override
 public void onViewCreated(View view, Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);
  loadPage();

  view.findViewById(R.id.moreTabIv).setOnClickListener(v -> {
   TabFunctionDialog functionDialog = new TabFunctionDialog(getActivity());
   List<TabEntity> list = FaHuoUtils.getOrderTabList();
   functionDialog.setList(list);
   functionDialog.setOnTabClickListener(new TabFunctionDialog.OnTabClickListener() {
    @Override
    public void onTabChange(List<TabEntity> list) {
     // The cast requires the dialog to hand back an ArrayList. loadPage then rebuilds every page
     // from getOrderTabList.
     CacheDiskUtils.getInstance().put("app_order_cache_tab_list", (ArrayList<TabEntity>) list);
     loadPage();
    }

    @Override
    public void onTabClick(int position) {
     // The position is a pager index, matching the order loadPage built.
     mViewPager.setCurrentItem(position);
    }
   });
   functionDialog.show();
  });
 }

 final void loadPage() {
  List<Fragment> fragments = new ArrayList<>();
  ArrayList<String> titles;

  List<TabEntity> list = FaHuoUtils.getOrderTabList();
  titles = new ArrayList<>(list.size());
  for (TabEntity item : list) {
   titles.add(item.getTitle());
   // Each entry adds exactly one title and one page, and unknown types get NoFunctionFragment, so
   // titles and pages stay the same length.
   switch (item.getType()) {
    case TYPE_YUN_HUO_DAN:
     fragments.add(new TransportOrderFragment());
     break;
    case TYPE_FA_HUO_DAN:
     fragments.add(new FaHuoOrderFragment());
     break;
    default:
     fragments.add(new NoFunctionFragment());
     break;
   }
  }

  FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
  mViewPager.setAdapter(adapter);
  // Keeps every page alive; with 3 tabs the limit is 3, so switching tabs never recreates a page.
  mViewPager.setOffscreenPageLimit(fragments.size());
  mTabLayout.setViewPager(mViewPager, titles);

  SlidingTabLayout tabLayout = mTabLayout;
  // Returns to the first tab after one second. The local copy keeps the strip reachable even if
  // unbind nulls mTabLayout first.
  tabLayout.postDelayed(() -> tabLayout.setCurrentTab(0), 1000);
 }

 @Override
 public void setUserVisibleHint(boolean isVisibleToUser) {
  super.setUserVisibleHint(isVisibleToUser);

  // Passes this fragment's visibility on to the pager's current page.
  ViewPagerUtils.setCurrentFragmentVisible(mViewPager, isVisibleToUser);
 }

 @Override
 public void onHiddenChanged(boolean hidden) {
  super.onHiddenChanged(hidden);
 }

 @Override
 public void onDestroyView() {
  super.onDestroyView();
  ButterKnife.unbind(this);
 }
}
