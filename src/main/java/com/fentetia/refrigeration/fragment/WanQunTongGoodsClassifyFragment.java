/*
 * Loads the list of goods classifications, preferring the copy in AppCache over a server request.
 * It turns the list into a ViewPager with one WanQunTongGoodsStoreFragment per classification,
 * plus a scrolling tab strip showing each classification's name and icon. Each page selection is
 * posted as an IndexFrozenSwitchEvent carrying that classification, which the hosting
 * WanQunTongFragment uses to relabel its publish button. A RefreshCurrentFrozenGoodsEvent reloads
 * the visible page, or starts loading when no pages exist yet. The page listener and event
 * registration are set up in onViewCreated, and the registration is removed in onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsClassify;
import com.fenneren.api.bean.NameIdIconEntity;
import com.fenneren.api.bean.eventbus.RefreshCurrentFrozenGoodsEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CustomRecyclerViewAdapter;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.entity.event.IndexFrozenSwitchEvent;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.ListUtils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WanQunTongGoodsClassifyFragment extends BaseLazyLoadFragment implements TopBar.TopBarClickListener,
        ViewPager.OnPageChangeListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wan_qun_tong_goods_classify_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * One store page per classification, in list order; null until setData runs.
     */
    private ArrayList<Fragment> mFragmentArrayList;
    /**
     * Classifications the pages are built from, taken from AppCache or from the server response.
     */
    private List<FrozenGoodsClassifyEntity> mAllClassifyList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.addOnPageChangeListener(this);
        EventUtils.register(this);
        refreshUI();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Also reached directly when a refresh event finds no pages yet.
        get_frozen_goods_classify();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Before the view exists there is no pager for setData to fill, so nothing is retried.
        if (!mHasCreateView) {
            return;
        }
        // Only retries while no classifications have been obtained.
        if (mAllClassifyList == null || mAllClassifyList.size() <= 0) {
            refreshUI();
        }
    }

    /**
     * 信息分类
     */
    private void get_frozen_goods_classify() {
        mAllClassifyList = AppCache.getFrozen_goods_classify();
        // A cached non-empty list builds the pages at once and skips the request.
        if (CommonUtils.notEmpty(mAllClassifyList)) {
            setData(mAllClassifyList);
            return;
        }
        HttpApiImpl.getApi().get_frozen_goods_classify(new OkHttpClientManager.ResultCallback<GetFrozenGoodsClassify>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFrozenGoodsClassify getFrozenGoodsClassify) {
                if (HttpUtils.isRightData(getFrozenGoodsClassify)) {
                    List<FrozenGoodsClassifyEntity> list = getFrozenGoodsClassify.getList();
                    // The server list is cached even if this fragment already has data, so later
                    // calls can take the AppCache path.
                    AppCache.setFrozen_goods_classify(list);
                    // Builds the pages only if nothing filled mAllClassifyList while the request
                    // was pending.
                    if (CommonUtils.isEmpty(mAllClassifyList)) {
                        mAllClassifyList = list;
                        setData(mAllClassifyList);
                    }
                } else {
                    ToastUtils.showToast(getFrozenGoodsClassify);
                }
            }
        });
    }

    @Subscribe
    public void onRefreshCurrentFrozenGoodsEvent(RefreshCurrentFrozenGoodsEvent event) {
        if (mViewPager == null) {
            return;
        }
        // With no pages yet there is nothing to refresh, so the event triggers a full load
        // instead.
        if (CommonUtils.isEmpty(mFragmentArrayList)) {
            loadData();
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        // The cast holds because setData fills mFragmentArrayList only with
        // WanQunTongGoodsStoreFragment, and the current item indexes that same list.
        WanQunTongGoodsStoreFragment fragment = ((WanQunTongGoodsStoreFragment) mFragmentArrayList.get(currentItem));
        fragment.refreshUI();
    }

    ViewPager mViewPager;
    RecyclerTabLayout mTabLayout;

    /**
     * Used by onPageSelected to map a page position to its classification; it is set once, from
     * mAllClassifyList, while still empty.
     */
    private List<FrozenGoodsClassifyEntity> mNameEntityList;

    private void setData(List<FrozenGoodsClassifyEntity> entityList) {

        if (mViewPager == null) {
            return;
        }
        if (ListUtils.isEmpty(entityList)) {
            return;
        }
        // Both callers pass mAllClassifyList, so positions in mNameEntityList line up with the
        // pages built below.
        if (CommonUtils.isEmpty(mNameEntityList)) {
            mNameEntityList = mAllClassifyList;
        }
        mFragmentArrayList = new ArrayList<>();
        List<NameIdIconEntity> titleList = new ArrayList<>();
        for (FrozenGoodsClassifyEntity goodsClassifyEntity : entityList) {
            WanQunTongGoodsStoreFragment fragment = WanQunTongGoodsStoreFragment.newInstance(goodsClassifyEntity.getId());
            mFragmentArrayList.add(fragment);
            // The tab icon address is the classification's icon value appended to a fixed URL
            // prefix.
            NameIdIconEntity entity = new NameIdIconEntity(goodsClassifyEntity.getName(),
                    goodsClassifyEntity.getId(), "http://icons.example/uploads/icon/" + goodsClassifyEntity.getIcon());
            titleList.add(entity);
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragmentArrayList);
        mViewPager.setAdapter(adapter);
        CustomRecyclerViewAdapter tabAdapter = new CustomRecyclerViewAdapter(mViewPager, titleList);
        tabAdapter.setTabOnScreenLimit(4);
        mTabLayout.setUpWithAdapter(tabAdapter);
        // Keeps every classification page alive so that switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(mFragmentArrayList.size());
        mViewPager.setCurrentItem(0);
        // Calling onPageSelected(0) directly posts the first classification's switch event without
        // relying on the pager to report selecting an item it already shows.
        onPageSelected(0);


    }

    /**
     * The scroll callbacks are required by ViewPager.OnPageChangeListener but do nothing; only
     * onPageSelected acts.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (CommonUtils.isEmpty(mNameEntityList)) {
            return;
        }
        // Guards against a position past the end of mNameEntityList, which would otherwise throw.
        if (position >= mNameEntityList.size()) {
            return;
        }
        FrozenGoodsClassifyEntity entity = mNameEntityList.get(position);
        // WanQunTongFragment receives this event, sets its publish button text and stores the
        // classification in AppCache.
        EventUtils.post(new IndexFrozenSwitchEvent(entity));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onViewCreated, so no events arrive once the view is
        // gone.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
