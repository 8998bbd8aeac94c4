/*
 * Hosts three fragments behind an icon-only tab bar: the frozen-goods index page, the goods record
 * and the order list. Fragments and tab entries are matched by list position, so the i-th
 * TabEntity switches the container view to the i-th fragment.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.CommonTabLayout;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.entity.TabEntity;
import com.fenneren.thirdpartlibrary.FlycoTabLayout.listener.CustomTabEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.IndexFrozenFragment;
import com.fentetia.refrigeration.fragment.MyCaiShiChangOrderFragment;
import com.fentetia.refrigeration.fragment.MyFrozenGoodsRecordFragment;

import java.util.ArrayList;

public class CaiShiChangIndexActivity extends BaseActivity {
    CommonTabLayout mTabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_shi_chang_index);
        ButterKnife.bind(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexFrozenFragment());
        fragments.add(new MyFrozenGoodsRecordFragment());
        fragments.add(new MyCaiShiChangOrderFragment());
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Each tab has an empty title and a selected/unselected icon pair. Adding a fragment needs
        // a tab entry at the same index.
        tabEntities.add(new TabEntity("", R.mipmap.icon_shengxianquan_s, R.mipmap.icon_shengxianquan));
        tabEntities.add(new TabEntity("", R.mipmap.icon_wodedongtai_s, R.mipmap.icon_wodedongtai));
        tabEntities.add(new TabEntity("", R.mipmap.icon_wodedingdan_s, R.mipmap.icon_wodedingdan));
        mTabLayout.setTabData(tabEntities, this, R.id.container, fragments);
        // setTabData has to run first so the tabs exist before index 0, IndexFrozenFragment, is
        // selected.
        mTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
