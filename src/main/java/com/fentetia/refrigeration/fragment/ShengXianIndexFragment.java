/*
 * Builds the main tab as a two-row nested-scroll list. The head row holds five shortcut entries,
 * and the body row holds a ViewPager with one IndexFrozenGoodsStoreFragment. The inner
 * MultiTypeAdapter builds that pager content whenever the body row is bound and links the page's
 * list and mParentRecyclerView to each other. Refreshes reach the current page through
 * refreshFrozenGoodsFragment, triggered by lazy loading and by RefreshCurrentFrozenGoodsEvent.
 * Selecting main tab 2 while this tab is visible starts a refresh.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.eventbus.RefreshCurrentFrozenGoodsEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.MultiItemData;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.RecyclerViewType;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.entity.event.OnMainTabSelectEvent;
import com.fentetia.refrigeration.ui.RecruitDriverActivity;
import com.fentetia.refrigeration.ui.WuLiuQuanActivity;
import com.fentetia.refrigeration.ui.XianVideoListActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarActivity;
import com.fentetia.refrigeration.ui.index.NoticeRouteFrozenActivity;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShengXianIndexFragment extends BaseNewLazyLoadFragment {

    ParentRecyclerView mParentRecyclerView;
    private MultiTypeAdapter mIndexMultiTypeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sheng_xian_index, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);

        // One head row and one body row; MultiTypeAdapter picks each row's layout from its
        // RecyclerViewType status.
        List<MultiItemData> dataList = new ArrayList<>();
        dataList.add(new MultiItemData(RecyclerViewType.HEAD));
        dataList.add(new MultiItemData(RecyclerViewType.BODY));
        mIndexMultiTypeAdapter = new MultiTypeAdapter(dataList);
        mParentRecyclerView.setAdapter(mIndexMultiTypeAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mParentRecyclerView == null) {
            return;
        }
        // Does nothing until the body row has been bound and magicViewPager set.
        mIndexMultiTypeAdapter.refreshFrozenGoodsFragment();
        mParentRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAndDismiss(true);
            }
        }, 1000);
    }

    @Subscribe
    public void onRefreshCurrentFrozenGoodsEvent(RefreshCurrentFrozenGoodsEvent event) {
        // The adapter is null until onViewCreated has built it.
        if (mIndexMultiTypeAdapter == null) {
            return;
        }
        mIndexMultiTypeAdapter.refreshFrozenGoodsFragment();
    }

    @Subscribe
    public void onOnMainTabSelectEvent(OnMainTabSelectEvent event) {
        // Acts only when this fragment is the visible one and the selected main tab index is 2;
        // any other tab selection is ignored.
        if (getUserVisibleHint() && event.getPosition() == 2) {
            startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so each view lifetime holds one
        // registration.
        EventUtils.unregister(this);
    }

    @Override
    protected boolean hasLoadMore() {
        // Tells the base class this list has no load-more stage.
        return false;
    }


    public class MultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder> implements View.OnClickListener {

        /**
         * Rebuilt with one fragment every time the body row is bound; refreshFrozenGoodsFragment
         * and the page listener index into it by pager position.
         */
        private ArrayList<Fragment> mFragmentList;
        ViewPager magicViewPager;
        /**
         * Kept as one final instance so that removeOnPageChangeListener on each rebind finds the
         * same object that was added before.
         */
        private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (CommonUtils.isEmpty(mFragmentList)) {
                    return;
                }
                IndexFrozenGoodsStoreFragment fragmentAt = (IndexFrozenGoodsStoreFragment) mFragmentList.get(position);
                // Registers the selected page's mListView as the parent's child list. The cast
                // requires every page to be an IndexFrozenGoodsStoreFragment.
                mParentRecyclerView.setChildRecyclerView(fragmentAt.mListView);
            }
        };

        MultiTypeAdapter(List<MultiItemData> data) {
            super(data);

            addItemType(RecyclerViewType.HEAD.status, R.layout.item_discover_scroll_head);
            addItemType(RecyclerViewType.BODY.status, R.layout.item_discover_scroll_body);
        }

        void refreshFrozenGoodsFragment() {
            if (magicViewPager == null) {
                return;
            }
            // Reads the page at the pager's current position; with the single page, that is index
            // 0.
            IndexFrozenGoodsStoreFragment fragmentAt = (IndexFrozenGoodsStoreFragment) mFragmentList.get(magicViewPager.getCurrentItem());
            if (fragmentAt != null) {
                fragmentAt.refreshUI();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemData item) {
            // Head rows only wire the five shortcut clicks to this adapter's onClick, while body
            // rows rebuild the pager.
            if (helper.getItemViewType() == RecyclerViewType.HEAD.status) {
                helper.getView(R.id.index_dou_xian_layout).setOnClickListener(this);
                helper.getView(R.id.new_notice_route_layout).setOnClickListener(this);
                helper.getView(R.id.wu_liu_quan_layout).setOnClickListener(this);
                helper.getView(R.id.ban_che_zhuan_xian_layout).setOnClickListener(this);
                helper.getView(R.id.si_ji_zhao_pin_layout).setOnClickListener(this);
            } else if (helper.getItemViewType() == RecyclerViewType.BODY.status) {
                // Every rebind of the body row builds a new fragment list and adapter and
                // registers the single page listener once.
                magicViewPager = (ViewPager) helper.getView(R.id.magic_view_pager);
                setShengXianData();
                magicViewPager.removeOnPageChangeListener(mPageChangeListener);
                magicViewPager.addOnPageChangeListener(mPageChangeListener);
            }
        }

        private void setShengXianData() {
            if (magicViewPager == null) {
                return;
            }
            // Capacity 1 fits the single page added below.
            mFragmentList = new ArrayList<>(1);
            IndexFrozenGoodsStoreFragment fragment = new IndexFrozenGoodsStoreFragment();
            // The page receives the parent list before the pager adapter is set.
            fragment.setParentListView(mParentRecyclerView);
            mFragmentList.add(fragment);
            // Uses the host fragment's child fragment manager, so the page is managed under
            // ShengXianIndexFragment.
            FragmentAdapter FragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
            magicViewPager.setAdapter(FragmentAdapter);
            // Setting the limit to the list size, here 1, keeps every page of the list alive off
            // screen.
            magicViewPager.setOffscreenPageLimit(mFragmentList.size());
        }

        @Override
        public void onClick(View v) {
            // Every shortcut requires login; when UserUtils.checkLogin returns false, nothing
            // opens.
            if (!UserUtils.checkLogin()) {
                return;
            }
            Intent intent = null;
            switch (v.getId()) {
                case R.id.index_dou_xian_layout:
                    intent = new Intent(ShengXianIndexFragment.this.getContext(), XianVideoListActivity.class);
                    break;

                case R.id.new_notice_route_layout:
                    intent = new Intent(ShengXianIndexFragment.this.getContext(), NoticeRouteFrozenActivity.class);
                    break;

                case R.id.wu_liu_quan_layout:
                    intent = new Intent(ShengXianIndexFragment.this.getContext(), WuLiuQuanActivity.class);
                    break;

                case R.id.ban_che_zhuan_xian_layout:
                    intent = new Intent(getApplicationContext(), ZhuanXianCarActivity.class);
                    break;

                case R.id.si_ji_zhao_pin_layout:
                    intent = new Intent(getApplicationContext(), RecruitDriverActivity.class);
                    break;
            }
            // An id outside the switch leaves intent null, so the click is ignored.
            if (intent != null) {
                startActivity(intent);
            }
        }

    }
}
