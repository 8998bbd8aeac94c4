/*
 * Shows a paged list of frozen-goods entries that match a route search. The RouteSearchRequest
 * comes from the "data" argument or from setRequest. loadData sends it, with the current page id,
 * to get_frozen_goods_by_line. The shared callback fills the adapter through setData, which clears
 * the list on a refresh and moves the page id to the last item's id, and then shows or hides the
 * empty-state layout. While the view exists, events for login, user info, union publish and VIP
 * payment redraw or reload the list.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.RouteSearchRequest;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.IndexFrozenGoodsStoreAdapter;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RouteInfoListFragment extends BaseNewRefreshFragment {


    public ChildRecyclerView mListView;
    CommonNoDataLayout noDataLayout;
    private IndexFrozenGoodsStoreAdapter mSaleAdapter;
    /**
     * Search criteria; stays null when the argument is absent or of another type, and loadData
     * then creates a blank request.
     */
    private RouteSearchRequest mRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("data");
            if (serializable instanceof RouteSearchRequest) {
                mRequest = (RouteSearchRequest) serializable;
            }
        }
        // Created once per fragment instance rather than per view, so it outlives a rebuilt view.
        mSaleAdapter = new IndexFrozenGoodsStoreAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_info_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the same view that the binder already assigned in onCreateView.
        mListView = (ChildRecyclerView) view.findViewById(R.id.list_view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.addItemDecoration(new DividerDecoration(R.color.color_f6, DpUtils.dp2px(10)));
        mListView.setAdapter(mSaleAdapter);
        // Paired with the unregister call in onDestroyView.
        EventUtils.register(this);
        mSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshUI();
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        if (mSaleAdapter != null) {
            // Redraws the existing rows without reloading them.
            mSaleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onReceiveUnionPublishEvent(UnionPublishEvent uearEvent) {
        refreshUI();
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event) {
        refreshUI();
    }

    private void updateDataStatus() {
        // No adapter or an empty list shows the no-data layout; a single item is enough to hide
        // it.
        if (mSaleAdapter != null && mSaleAdapter.getData().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        KeyboardUtils.hideKeyboard(getActivity());
        // A blank request is created once and kept, so later pages send the same criteria.
        if (mRequest == null) {
            mRequest = new RouteSearchRequest();
        }
        // Collects the terms passed to the adapter's setSearchContent: the six province, city and
        // area names in this order, null ones included, followed by each keyword piece.
        List<String> data = new ArrayList<>();
        data.add(mRequest.start_province_name);
        data.add(mRequest.start_city_name);
        data.add(mRequest.end_province_name);
        data.add(mRequest.end_city_name);
        data.add(mRequest.start_area_name);
        data.add(mRequest.end_area_name);
        String keyword = mRequest.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            // ASCII commas become full-width commas so that either kind separates keywords; for
            // example, "beef,pork，fish" becomes "beef，pork，fish" and splits into beef, pork and
            // fish.
            keyword = keyword.replaceAll(",", "，");
            String[] split = keyword.split("，");
            data.addAll(Arrays.asList(split));
        }
        if (mSaleAdapter != null) {
            mSaleAdapter.setSearchContent(data);
        }
        // getPid supplies the paging cursor, which setData advances to the last item's id.
        HttpApiImpl.getApi().get_frozen_goods_by_line(mRequest, getPid(), callback);
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    /**
     * Shared by every load. It returns early once the view is destroyed, because unbind sets
     * mListView to null.
     */
    OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
        @Override
        public void onError(Request request, Exception e) {
            if (mListView == null || mSaleAdapter == null) return;
            // Passes false after a failed request; onResponse passes true for any reply, even one
            // that isRightData rejects.
            stopAndDismiss(false);
            updateDataStatus();
        }

        @Override
        public void onResponse(GetFrozenGoodsListEntity response) {
            if (mListView == null || mSaleAdapter == null) return;
            // A reply that fails HttpUtils.isRightData is shown as a toast and leaves the list
            // unchanged.
            if (!HttpUtils.isRightData(response)) {
                ToastUtils.showToast(response);
            } else {
                setData(response);
            }
            stopAndDismiss(true);
            updateDataStatus();
        }
    };

    private void setData(GetFrozenGoodsListEntity response) {
        // A refresh replaces the list, and a load-more appends to it.
        if (isRefresh()) {
            mSaleAdapter.clear();
        }
        List<GetFrozenGoodsListEntity.FrozenGoodsEntity> list = response.getList();
        if (list != null && list.size() > 0) {
            mSaleAdapter.addAll(list);
            GetFrozenGoodsListEntity.FrozenGoodsEntity last = getLast(list);
            // If getLast returns null, setPid is skipped and the cursor keeps its old value.
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    /**
     * Replaces the criteria and calls startRefresh, so the next load uses them.
     */
    public void setRequest(RouteSearchRequest request) {
        mRequest = request;
        startRefresh();
    }
}
