/*
 * Top-level mall screen that turns the goods categories into tabs, with one list page per
 * category. On lazy load it uses the categories in AppCache when that list is non-empty; otherwise
 * it fetches them and caches a successful result, so later loads skip the request. setData builds
 * one child LianYingItemFragment and one tab entry per category and connects the pager to the tab
 * strip. Header clicks open search, orders or direct join.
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

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopGoodsClassifyResponse;
import com.fenneren.api.bean.NameIdIconEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CustomRecyclerViewAdapter;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.ui.index.SearchLianYingActivity;
import com.fentetia.refrigeration.ui.lianying.JoinZhiYingActivity;
import com.fentetia.refrigeration.ui.lianying.ShopGoodsOrderActivity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class LianYingShangChengFragment extends BaseNewLazyLoadFragment {

    ViewPager mViewPager;
    RecyclerTabLayout mTabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_lian_ying_shang_cheng, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackFinishId(R.id.back_to_finish);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A non-empty cache answers with no request; an empty or missing one falls through to the
        // network.
        List<GetShopGoodsClassifyResponse.GoodsClassifyBean> cacheData = AppCache.getLianYingShangChengClassify();
        if (AppCommonUtils.notEmpty(cacheData)) {
            setData(cacheData);
            return;
        }
        HttpApiImpl.getApi().get_shop_goods_classify(new OkHttpClientManager.ResultCallback<GetShopGoodsClassifyResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // mTabLayout is nulled by unbind, so a result that arrives after onDestroyView is
                // ignored.
                if (mTabLayout == null) {
                    return;
                }
                // On error the tabs stay unbuilt and nothing is cached, so a later loadData
                // fetches again.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetShopGoodsClassifyResponse response) {
                if (mTabLayout == null) {
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    List<GetShopGoodsClassifyResponse.GoodsClassifyBean> classifyList = response.getGoods_classify();
                    // Cached before display, so later loads, including after the view is rebuilt,
                    // reuse the list.
                    AppCache.setLianYingShangChengClassify(classifyList);
                    setData(classifyList);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(List<GetShopGoodsClassifyResponse.GoodsClassifyBean> list) {
        // With no categories, the pager gets no adapter and the tabs stay empty.
        if (AppCommonUtils.isEmpty(list)) {
            return;
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<NameIdIconEntity> titleData = new ArrayList<>();
        for (GetShopGoodsClassifyResponse.GoodsClassifyBean bean : list) {
            // Each category id becomes that child page's type, which the page sends with its list
            // requests.
            fragmentList.add(LianYingItemFragment.newInstance(bean.getId()));
            // Each tab entry pairs the name and id with an icon URL made by joining a fixed host
            // to the icon path.
            titleData.add(new NameIdIconEntity(bean.getName(), bean.getId(), "http://images.example" + bean.getIcon()));
        }
        //初始化ViewPager
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        // The child fragment manager is used because the pages live inside this fragment.
        mViewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so pages are kept alive instead of being torn down when
        // moving between tabs; for example, with 6 categories all 6 stay.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        //初始化TabLayout
        CustomRecyclerViewAdapter adapter = new CustomRecyclerViewAdapter(mViewPager, titleData);
        // The tabs are built from titleData in the same loop order as the pages, so each tab index
        // matches its page index.
        mTabLayout.setUpWithAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Called by the binder with the clicked view; its id picks the activity, and any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                startActivity(new Intent(getContext(), SearchLianYingActivity.class));
                break;
            case R.id.my_order_layout:
                startActivity(new Intent(getContext(), ShopGoodsOrderActivity.class));
                break;
            case R.id.direct_join_shop_layout:
                startActivity(new Intent(getContext(), JoinZhiYingActivity.class));
                break;
        }
    }
}
