/*
 * Hosts a tab strip over a pager of shipping pages built from FaHuoUtils.getFaHuoTabList().
 * loadPage turns each tab entry into a page and rebinds the pager and tab layout; it runs when the
 * view is created and again whenever the tab dialog reports a changed list, which is first written
 * to the disk cache. Tapping a tab in the dialog only moves the pager to that index.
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

public class FaHuoTabFragment extends BaseFragment {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fa_huo_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPage();
        // A new dialog is built on each tap and given the current tab list.
        view.findViewById(R.id.moreTabIv).setOnClickListener(view1 -> {
            TabFunctionDialog tabFunctionDialog = new TabFunctionDialog(getActivity());
            tabFunctionDialog.setList(FaHuoUtils.getFaHuoTabList());
            tabFunctionDialog.setOnTabClickListener(new TabFunctionDialog.OnTabClickListener() {
                @Override
                public void onTabChange(List<TabEntity> tabList) {
                    // The changed list is saved under this key before the pages are rebuilt; the
                    // cast requires the dialog to pass an ArrayList.
                    CacheDiskUtils.getInstance().put("app_fa_huo_cache_tab_list", (ArrayList<TabEntity>) tabList);
                    loadPage();
                }

                @Override
                public void onTabClick(int position) {
                    mViewPager.setCurrentItem(position);
                }
            });
            tabFunctionDialog.show();
        });
    }

    /**
     * Builds one page per tab in list order, so tab index i and page index i match, which
     * onTabClick relies on. Same-city and cross-city tabs both get a FaHuoFragment; any other type
     * gets a NoFunctionFragment.
     */
    final void loadPage() {
        List<Fragment> fragments = new ArrayList<>();
        List<TabEntity> tList = FaHuoUtils.getFaHuoTabList();
        ArrayList<String> tabList = new ArrayList<>(tList.size());
        for (TabEntity tabEntity : tList) {
            tabList.add(tabEntity.getTitle());
            switch (tabEntity.getType()) {
                case TYPE_TONG_CHENG:
                    fragments.add(new FaHuoFragment());
                    break;
                case TYPE_KUA_CHENG:
                    fragments.add(new FaHuoFragment());
                    break;
                default:
                    fragments.add(new NoFunctionFragment());
                    break;
            }
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        // Keeps every page alive off screen, so four tabs keep all four fragments attached.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager, tabList);
        // Selects the first tab after one second; the null check covers the view having been
        // destroyed and unbound in the meantime.
        mTabLayout.postDelayed(() -> { if (mTabLayout != null) mTabLayout.setCurrentTab(0); }, 1000);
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
