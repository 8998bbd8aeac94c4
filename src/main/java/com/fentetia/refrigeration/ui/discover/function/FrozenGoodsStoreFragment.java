/*
 * Shows a paged list of frozen goods entries, with a header of four drop-down filter selectors,
 * inside a lazily loading base fragment. Every filter choice is written into one shared
 * GetFrozenGoodsListRequest, and each choice triggers refreshUI. loadData sends that request, then
 * either clears or extends the adapter and stores the last item's id as the paging cursor. Event
 * bus messages either reload the list or only re-bind the rows already shown. Views bound in
 * onCreateView and the event registration made in onViewCreated are both undone in onDestroyView,
 * and the async callbacks check mListView for null so that late responses are ignored.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshSellFrozenStoresEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FrozenGoodsStoreAdapter;
import com.fentetia.refrigeration.dialog.SelectGoodsAddressWindow;
import com.fentetia.refrigeration.dialog.SelectGoodsGongQiuWindow;
import com.fentetia.refrigeration.dialog.SelectGoodsOriginWindow;
import com.fentetia.refrigeration.dialog.SelectGoodsTypeWindow;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 卖冻货
 */

public class FrozenGoodsStoreFragment extends BaseNewLazyLoadFragment implements View.OnClickListener {

    /**
     * Set by the generated binder in onCreateView and nulled by its unbind, so request callbacks
     * read null here as a sign that the view is gone.
     */
    RecyclerView mListView;

    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;
    /**
     * One request object is reused for every load and filter callbacks change its fields in place,
     * so each later loadData call, paging included, carries all current filters plus the latest
     * pre_id.
     */
    public GetFrozenGoodsListRequest mGoodsListRequest = new GetFrozenGoodsListRequest();

    /**
     * Each filter window is created on the first tap of its header label and reused afterwards, so
     * its callbacks are attached only once.
     */
    private SelectGoodsTypeWindow mGoodsTypeWindow;
    private SelectGoodsAddressWindow mAddressWindow;
    private SelectGoodsOriginWindow mGoodsOriginWindow;
    private SelectGoodsGongQiuWindow mGongQiuWindow;

    /**
     * Inflated separately and added to the adapter as a header row, so it scrolls with the list
     * instead of belonging to the fragment layout.
     */
    View mFilterLayout;
    TextView mGoodsTypeTv;
    TextView mGoodsAddressTv;
    TextView mGongQiuTv;
    TextView mGoodsOriginTv;

    /**
     * Factory that stores the given cid string in the fragment arguments under the key "cid".
     */
    public static FrozenGoodsStoreFragment newInstance(String cid) {
        FrozenGoodsStoreFragment fragment = new FrozenGoodsStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frozen_goods_store, container, false);
        ButterKnife.bind(this, view);
        // The adapter is created only here, so loadData can use its null check to tell whether the
        // view has been built yet.
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with a null parent because the adapter, not a ViewGroup, holds this header; the
        // label lookups below search inside it, so they must follow this line.
        mFilterLayout = LayoutInflater.from(getContext()).inflate(R.layout.header_frozen_goods_filter_layout, null);
        mFrozenGoodsStoreAdapter.addHeaderView(mFilterLayout);
        mGoodsTypeTv = (TextView) mFilterLayout.findViewById(R.id.goods_type_tv);
        mGoodsTypeTv.setOnClickListener(this);
        mGoodsAddressTv = (TextView) mFilterLayout.findViewById(R.id.goods_address_tv);
        mGoodsAddressTv.setOnClickListener(this);
        mGongQiuTv = (TextView) mFilterLayout.findViewById(R.id.gong_qiu_tv);
        mGongQiuTv.setOnClickListener(this);
        mGoodsOriginTv = (TextView) mFilterLayout.findViewById(R.id.goods_origin_tv);
        mGoodsOriginTv.setOnClickListener(this);
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mFrozenGoodsStoreAdapter);
        // Matched by the unregister in onDestroyView; the subscribers below touch the adapter and
        // views, so they should only run while the view exists.
        EventUtils.register(this);
        // The filter header starts hidden.
        mFilterLayout.setVisibility(View.GONE);
        // Starts the first load through the base class.
        refreshUI();
    }

    /**
     * A successful VIP payment reloads the list through refreshUI.
     */
    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event) {
        refreshUI();
    }

    /**
     * 登录状态变化后刷新列表
     */
    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        // Only re-binds the rows the adapter already holds; no new request is sent.
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用户信息变化后刷新列表
     */
    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        // Like the login handler, this re-binds the current rows without fetching again.
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The adapter is null until onCreateView has run, so a load requested earlier only ends
        // the base class's loading state via stopAndDismiss and returns.
        if (mFrozenGoodsStoreAdapter == null) {
            //fragment尚未初始化完成
            stopAndDismiss();
            return;
        }
        String keyword = mGoodsListRequest.keyword;
        // A non-empty keyword is passed to the adapter as a one-element list, so "beef" becomes
        // ["beef"]; an empty or null keyword passes null, which replaces any earlier search
        // content.
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(keyword);
            mFrozenGoodsStoreAdapter.setSearchContent(stringArrayList);
        } else {
            mFrozenGoodsStoreAdapter.setSearchContent(null);
        }
        // The base class's pid becomes pre_id; setData stores the last received item's id there,
        // so successive loads continue after that item.
        mGoodsListRequest.pre_id = getPid();
        OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> resultCallback
                = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mListView is nulled by the binder's unbind in onDestroyView, so a failure that
                // arrives after the view is gone returns early instead of touching released views.
                if (mListView == null) {
                    //防止为空异常
                    return;
                }
                // No message is shown on error; only the loading state is ended.
                stopAndDismiss();
            }

            @Override
            public void onResponse(GetFrozenGoodsListEntity response) {
                // Same late-response guard as onError.
                if (mListView == null) {
                    //防止为空异常
                    return;
                }
                // A response rejected by HttpUtils.isRightData is shown as a toast and leaves the
                // list unchanged; stopAndDismiss runs in both branches.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismiss();
            }
        };
        HttpApiImpl.getApi().get_frozen_goods_list(mGoodsListRequest, resultCallback);
    }

    private void setData(GetFrozenGoodsListEntity response) {
        // When the base class reports a refresh, old rows are dropped before the new page is
        // added; otherwise the page is appended.
        if (isRefresh()) {
            mFrozenGoodsStoreAdapter.clear();
        }
        List<GetFrozenGoodsListEntity.FrozenGoodsEntity> list = response.getList();
        // A null or empty page changes nothing, so pid keeps its previous value and the next
        // paging call sends the same pre_id again.
        if (ListUtils.notEmpty(list)) {
            mFrozenGoodsStoreAdapter.addData(list);
            // For example, a page whose last item has id 57 makes the next load send pre_id 57.
            GetFrozenGoodsListEntity.FrozenGoodsEntity entity = ListUtils.getLast(list);
            if (entity != null) {
                setPid(entity.getId());
            }
        }
    }

    /**
     * A refresh event posted elsewhere reloads the list.
     */
    @Subscribe
    public void onRefreshSellFrozenStoresEvent(RefreshSellFrozenStoresEvent event) {
        refreshUI();
    }

    @Override
    public void onClick(View v) {
        // Each case builds its window on first use, then shows it as a drop-down anchored below
        // the filter header.
        switch (v.getId()) {
            case R.id.goods_type_tv:
                if (mGoodsTypeWindow == null) {
                    mGoodsTypeWindow = new SelectGoodsTypeWindow(getContext());
                    mGoodsTypeWindow.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                        @Override
                        public void callback(CommonIdAndNameEntity entity) {
                            // Stores both the id and the name of the chosen type in the request
                            // and shows the name on the header label before reloading.
                            mGoodsListRequest.cid = entity.getId();
                            mGoodsListRequest.cid_name = entity.getName();
                            mGoodsTypeTv.setText(entity.getName());
                            refreshUI();
                        }
                    });
                }
                mGoodsTypeWindow.showAsDropDown(mFilterLayout);
                break;
            case R.id.goods_address_tv:
                if (mAddressWindow == null) {
                    mAddressWindow = new SelectGoodsAddressWindow(getContext());
                    mAddressWindow.setCallback(new CommonDataCallback<BaseProvinceCityEntity>() {
                        @Override
                        public void callback(BaseProvinceCityEntity entity) {
                            // The chosen province id and name go into the request, and the name
                            // replaces the address label before reloading.
                            mGoodsListRequest.province_id = entity.getId();
                            mGoodsListRequest.province_name = entity.getName();
                            mGoodsAddressTv.setText(entity.getName());
                            refreshUI();
                        }
                    });
                }
                mAddressWindow.showAsDropDown(mFilterLayout);
                break;
            case R.id.goods_origin_tv:
                if (mGoodsOriginWindow == null) {
                    mGoodsOriginWindow = new SelectGoodsOriginWindow(getContext());
                    mGoodsOriginWindow.setCallback(
                            new CommonDataCallback<SelectGoodsOriginWindow.ResponseFilterEntity>() {
                                @Override
                                public void callback(SelectGoodsOriginWindow.ResponseFilterEntity filterEntity) {
                                    // This window returns two picks at once: the origin fills
                                    // origin and origin_name, and the merchant pick fills type and
                                    // type_name; no header label is changed here.
                                    CommonIdAndNameEntity originData = filterEntity.getOriginData();
                                    mGoodsListRequest.origin = originData.getId();
                                    mGoodsListRequest.origin_name = originData.getName();
                                    CommonIdAndNameEntity merchantData = filterEntity.getMerchantData();
                                    mGoodsListRequest.type = merchantData.getId();
                                    mGoodsListRequest.type_name = merchantData.getName();
                                    refreshUI();
                                }
                            });
                    mGoodsOriginWindow.setResetCallback(
                            new CommonDataCallback<SelectGoodsOriginWindow.ResponseFilterEntity>() {
                                @Override
                                public void callback(SelectGoodsOriginWindow.ResponseFilterEntity filterEntity) {
                                    // Reset sets origin, type, province_id and supply_status to
                                    // empty strings and puts default text back on three header
                                    // labels before reloading.
                                    mGoodsTypeTv.setText("全部");
                                    mGoodsListRequest.origin = "";
                                    mGoodsListRequest.type = "";
                                    mGoodsListRequest.province_id = "";
                                    mGoodsAddressTv.setText("地址");
                                    mGoodsListRequest.supply_status = "";
                                    mGongQiuTv.setText("供求");
                                    refreshUI();
                                }
                            });
                }
                mGoodsOriginWindow.showAsDropDown(mFilterLayout);
                break;
            case R.id.gong_qiu_tv:
                if (mGongQiuWindow == null) {
                    mGongQiuWindow = new SelectGoodsGongQiuWindow(getContext());
                    mGongQiuWindow.setCallback(
                            new CommonDataCallback<SelectGoodsGongQiuWindow.ResponseFilterEntity>() {
                                @Override
                                public void callback(SelectGoodsGongQiuWindow.ResponseFilterEntity filterEntity) {
                                    // The chosen supply status id and name go into the request,
                                    // and the name is shown on the gong qiu label.
                                    CommonIdAndNameEntity supplyStatusData = filterEntity.getSupplyStatusData();
                                    mGoodsListRequest.supply_status = supplyStatusData.getId();
                                    mGoodsListRequest.supply_status_name = supplyStatusData.getName();
                                    mGongQiuTv.setText(supplyStatusData.getName());
                                    refreshUI();
                                }
                            });
                }
                mGongQiuWindow.showAsDropDown(mFilterLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before teardown keeps event handlers off the released views; unbind then
        // nulls mListView, which pending request callbacks check for.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
