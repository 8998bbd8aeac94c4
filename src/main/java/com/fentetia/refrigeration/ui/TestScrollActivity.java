/*
 * Tests a nested scrolling layout made of a parent RecyclerView with two rows: a head row and a
 * body row holding a tab strip over a two-page ViewPager of store fragments. The adapter's
 * constructor registers a layout for each row type and adds one item of each type. convert fills
 * only the body row, building the pages, the tabs and a page-change listener. The parent needs to
 * know which child list scrolls with it. The first fragment is handed the parent directly, and
 * each page change passes the selected fragment's mListView to setChildRecyclerView.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.MultiItemData;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.RecyclerViewType;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.fragment.IndexFrozenGoodsStoreFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TestScrollActivity extends BaseActivity {


    ParentRecyclerView mParentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scroll);
        ButterKnife.bind(this);

        // The adapter already holds its two items when it is attached.
        TestMultiTypeAdapter adapter = new TestMultiTypeAdapter();
        mParentView.setAdapter(adapter);
    }

    //样例多类型适配器
    public class TestMultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder> {

        public TestMultiTypeAdapter() {
            // The initial capacity of 2 matches the two items added below.
            super(new ArrayList<>(2));
            // Each type's layout is registered before data is added, so every item's type resolves
            // to a layout when the row is created.
            addItemType(RecyclerViewType.HEAD.status, R.layout.item_discover_scroll_head);
            addItemType(RecyclerViewType.BODY.status, R.layout.item_discover_scroll_body);
            List<MultiItemData> list = new ArrayList<>();
            list.add(new MultiItemData(RecyclerViewType.HEAD));
            list.add(new MultiItemData(RecyclerViewType.BODY));
            // The order puts the head at position 0 and the body at position 1.
            addData(list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemData item) {
            if (helper.getItemViewType() == RecyclerViewType.HEAD.status) {
                //banner
            } else if (helper.getItemViewType() == RecyclerViewType.BODY.status) {
                //选项卡 ViewPager
                MagicIndicator magicIndicator = helper.getView(R.id.magic_indicator);
                ViewPager viewPager = helper.getView(R.id.magic_view_pager);

                // This runs each time the body row is bound, and the fragments, pager adapter and
                // listener below are built anew on each such call.
                ArrayList<Fragment> fragments = new ArrayList<>();
                IndexFrozenGoodsStoreFragment goodsStoreFragment1 = IndexFrozenGoodsStoreFragment.newInstance("1");
                // The first page hands its list to the parent when its view is created, as no tab
                // change does that for the page shown first.
                goodsStoreFragment1.setParentListView(mParentView);
                fragments.add(goodsStoreFragment1);
                IndexFrozenGoodsStoreFragment goodsStoreFragment2 = IndexFrozenGoodsStoreFragment.newInstance("1");
                fragments.add(goodsStoreFragment2);
                ArrayList<String> tabTitles = new ArrayList<>();
                tabTitles.add("精准发货");
                tabTitles.add("快捷发货");
                viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
                // The limit equals the page count, which is 2, so both pages stay attached and the
                // fragment the listener reads is kept alive.
                viewPager.setOffscreenPageLimit(fragments.size());

                CommonNavigator commonNavigator = new CommonNavigator(getContext());
                // When the tab strip scrolls, the selected tab is placed at 65% of the strip's
                // width.
                commonNavigator.setScrollPivotX(0.65f);
                commonNavigator.setAdapter(new IndexShengXianNavigatorAdapter(tabTitles, viewPager));
                magicIndicator.setNavigator(commonNavigator);
                // The indicator follows the pager's scroll and selection, so the highlighted tab
                // tracks swipes.
                ViewPagerHelper.bind(magicIndicator, viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        //替换主界面RecyclerView
                        if (position == 0) {
                            mParentView.setChildRecyclerView(goodsStoreFragment1.mListView);
                        } else {
                            mParentView.setChildRecyclerView(goodsStoreFragment2.mListView);
                        }
                    }
                });
            }
        }
    }
}
