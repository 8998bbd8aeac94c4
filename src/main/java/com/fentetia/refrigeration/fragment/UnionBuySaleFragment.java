/*
 * Shows a paged, refreshable list of goods entries filtered by a shared RouteSearchRequest. The
 * start and end address dialogs and the filter drop-down write fields into that request and then
 * call refreshUI. loadData sends the request together with getPid(), which setData sets to the id
 * of the last loaded item. The result callback clears the adapter on a refresh, appends the
 * returned entries and toggles the empty-state layout. EventBus subscriptions last from
 * onViewCreated to onDestroyView and trigger a reload or a redraw. The list can also become the
 * nested child of an outer RecyclerView that is handed in before the view is created.
 */
package com.fentetia.refrigeration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.RouteSearchRequest;
import com.fenneren.api.bean.SelectGoodsFilterResult;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.HistoryGoodsRefreshEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SingleClickUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.UnionBuySaleAdapter;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.GoodsFilterWindow;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityWithHistoryDialog;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UnionBuySaleFragment extends BaseNewRefreshFragment implements View.OnClickListener {

    /**
     * Public so a container can reach the child list. It is bound by the ViewBinder and assigned
     * again from findViewById in onViewCreated.
     */
    public ChildRecyclerView mListView;
    /**
     * Optional outer list from setParentListView. It is only read in onViewCreated, so it has no
     * effect if set after the view exists.
     */
    public ParentRecyclerView mParentListView;
    CommonNoDataLayout noDataLayout;
    TextView mStartAddressTv;
    TextView mEndAddressTv;
    TextView mFilterTv;
    LinearLayout mFilterLayout;
    LinearLayout mSearchLayout;

    private UnionBuySaleAdapter mSaleAdapter;
    /**
     * Search state shared by the address dialogs, the filter window and loadData. A reset or
     * setRequest replaces the whole object.
     */
    private RouteSearchRequest mRequest;
    private GoodsFilterWindow mFilterWindow;
    /**
     * Resolved in onViewCreated: the normal colour is for placeholder labels and the select colour
     * for a chosen address.
     */
    private int mNormalColor;
    private int mSelectColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" argument is used only when it holds a RouteSearchRequest; otherwise mRequest
        // stays null until loadData or a reset creates one.
        Bundle data = getArguments();
        if (data != null) {
            Serializable serializable = data.getSerializable("data");
            if (serializable instanceof RouteSearchRequest) {
                mRequest = (RouteSearchRequest) serializable;
            }
        }
        // Created once per fragment instance, before any view exists, so the adapter and its
        // loaded rows outlive a recreated view.
        mSaleAdapter = new UnionBuySaleAdapter();
    }

    public void setParentListView(ParentRecyclerView parentListView) {
        mParentListView = parentListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_union_buy_sale, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches this list only when the parent has no nested child yet, so an already attached
        // child is never replaced.
        if (mParentListView != null && mParentListView.findNestedScrollingChildRecyclerView() == null) {
            mParentListView.setChildRecyclerView(mListView);
        }
        mNormalColor = AppCommonUtils.getCustomColor(R.color.color_66);
        mSelectColor = AppCommonUtils.getCustomColor(R.color.main_app_color);
        view.findViewById(R.id.start_address_layout).setOnClickListener(this);
        view.findViewById(R.id.end_address_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_layout).setOnClickListener(this);

        mListView = (ChildRecyclerView) view.findViewById(R.id.list_view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Separates rows with a 10dp gap in color_f6.
        mListView.addItemDecoration(new DividerDecoration(R.color.color_f6, DpUtils.dp2px(10)));
        mListView.setAdapter(mSaleAdapter);
        EventUtils.register(this);
        mSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the detail screen for the tapped row, passing its id under "id". The
                // screen is started from the activity manager's current activity rather than from
                // this fragment.
                GoodsEntity entity = mSaleAdapter.getData(i);
                Activity activity = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("id", entity.getId());
                activity.startActivity(intent);
            }
        });
        Bundle bundle = getArguments();
        // The search bar is visible unless arguments exist and set show_search to false; a missing
        // key defaults to visible.
        if (bundle == null || bundle.getBoolean("show_search", true)) {
            mSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchLayout.setVisibility(View.GONE);
        }
        refreshUI();
    }

    /**
     * Shared by both address dialogs. A reset from either one replaces the whole request, which
     * clears both route ends and any filter values taken from the filter window. Both labels then
     * return to their placeholder text and normal colour before the reload.
     */
    CommonDialogCallback<Object> mResetCallback = new CommonDialogCallback<Object>() {
        @Override
        public void onResponse(Object o) {
            mRequest = new RouteSearchRequest();
            mStartAddressTv.setText("出发地");
            mStartAddressTv.setTextColor(mNormalColor);
            mEndAddressTv.setText("目的地");
            mEndAddressTv.setTextColor(mNormalColor);
            refreshUI();
        }
    };

    @Override
    public void onClick(View v) {
        // Taps that SingleClickUtils reports as a double click are ignored, so one gesture cannot
        // open two dialogs.
        if (SingleClickUtils.doubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.start_address_layout:
                SelectCityWithHistoryDialog selectCityWithHistoryDialog = new SelectCityWithHistoryDialog(getActivity());
                selectCityWithHistoryDialog.setTitle("出发地");
                selectCityWithHistoryDialog.setResetCallback(mResetCallback);
                selectCityWithHistoryDialog.setShowNation(true);
                // Writes the chosen start address into mRequest, which is dereferenced directly
                // and must already exist. A missing city or area clears that level to "", but a
                // missing province keeps the previous province. For example, choosing only
                // province P leaves city and area as "", and the label shows P in the select
                // colour. If no level passes isRightAddress, the placeholder text and normal
                // colour come back.
                selectCityWithHistoryDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity selectAddressEntity) {
                        if (selectAddressEntity.getProvince() != null) {
                            mRequest.start_province_id = selectAddressEntity.getProvince().getId();
                            mRequest.start_province_name = selectAddressEntity.getProvince().getName();
                        }
                        if (selectAddressEntity.getCity() != null) {
                            mRequest.start_city_id = selectAddressEntity.getCity().getId();
                            mRequest.start_city_name = selectAddressEntity.getCity().getName();
                        } else {
                            mRequest.start_city_id = "";
                            mRequest.start_city_name = "";
                        }
                        if (selectAddressEntity.getArea() != null) {
                            mRequest.start_area_id = selectAddressEntity.getArea().getId();
                            mRequest.start_area_name = selectAddressEntity.getArea().getName();
                        } else {
                            mRequest.start_area_id = "";
                            mRequest.start_area_name = "";
                        }
                        if (!AppCommonUtils.isRightAddress(mRequest.start_province_name) && !AppCommonUtils.isRightAddress(mRequest.start_city_name) && !AppCommonUtils.isRightAddress(mRequest.start_area_name)) {
                            mStartAddressTv.setText("出发地");
                            mStartAddressTv.setTextColor(mNormalColor);
                        } else {
                            // The label shows the most specific valid level: area first, then
                            // city, then province.
                            if (AppCommonUtils.isRightAddress(mRequest.start_area_name)) {
                                mStartAddressTv.setText(mRequest.start_area_name);
                            } else if (AppCommonUtils.isRightAddress(mRequest.start_city_name)) {
                                mStartAddressTv.setText(mRequest.start_city_name);
                            } else if (AppCommonUtils.isRightAddress(mRequest.start_province_name)) {
                                mStartAddressTv.setText(mRequest.start_province_name);
                            }
                            mStartAddressTv.setTextColor(mSelectColor);
                        }
                        refreshUI();
                    }
                });
                selectCityWithHistoryDialog.show();
                break;
            case R.id.end_address_layout:
                SelectCityWithHistoryDialog endSelectCityWithHistoryDialog = new SelectCityWithHistoryDialog(getActivity());
                endSelectCityWithHistoryDialog.setTitle("目的地");
                endSelectCityWithHistoryDialog.setShowNation(true);
                endSelectCityWithHistoryDialog.setResetCallback(mResetCallback);
                // Mirrors the start dialog using the end_* fields and the destination placeholder.
                endSelectCityWithHistoryDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity selectAddressEntity) {
                        if (selectAddressEntity.getProvince() != null) {
                            mRequest.end_province_id = selectAddressEntity.getProvince().getId();
                            mRequest.end_province_name = selectAddressEntity.getProvince().getName();
                        }
                        if (selectAddressEntity.getCity() != null) {
                            mRequest.end_city_id = selectAddressEntity.getCity().getId();
                            mRequest.end_city_name = selectAddressEntity.getCity().getName();
                        } else {
                            mRequest.end_city_id = "";
                            mRequest.end_city_name = "";
                        }
                        if (selectAddressEntity.getArea() != null) {
                            mRequest.end_area_id = selectAddressEntity.getArea().getId();
                            mRequest.end_area_name = selectAddressEntity.getArea().getName();
                        } else {
                            mRequest.end_area_id = "";
                            mRequest.end_area_name = "";
                        }
                        if (!AppCommonUtils.isRightAddress(mRequest.end_province_name) && !AppCommonUtils.isRightAddress(mRequest.end_city_name) && !AppCommonUtils.isRightAddress(mRequest.end_area_name)) {
                            mEndAddressTv.setText("目的地");
                            mEndAddressTv.setTextColor(mNormalColor);
                        } else {
                            if (AppCommonUtils.isRightAddress(mRequest.end_area_name)) {
                                mEndAddressTv.setText(mRequest.end_area_name);
                            } else if (AppCommonUtils.isRightAddress(mRequest.end_city_name)) {
                                mEndAddressTv.setText(mRequest.end_city_name);
                            } else if (AppCommonUtils.isRightAddress(mRequest.end_province_name)) {
                                mEndAddressTv.setText(mRequest.end_province_name);
                            }
                            mEndAddressTv.setTextColor(mSelectColor);
                        }
                        refreshUI();
                    }
                });
                endSelectCityWithHistoryDialog.show();
                break;
            case R.id.filter_layout:
                // The window is created on the first tap and then reused, so its data callback is
                // registered only once.
                if (mFilterWindow == null) {
                    mFilterWindow = new GoodsFilterWindow(getContext());
                    mFilterWindow.setDataCallback(new CommonDataCallback<SelectGoodsFilterResult>() {
                        @Override
                        public void callback(SelectGoodsFilterResult selectGoodsFilterResult) {
                            // The car length and car type selections become id strings through
                            // getIds. Goods type, shipping date and shipping type are copied as
                            // returned, and then the list reloads.
                            mRequest.car_length = AppCommonUtils.getIds(selectGoodsFilterResult.getCarLengthList());
                            mRequest.car_type = AppCommonUtils.getIds(selectGoodsFilterResult.getCarTypeList());
                            mRequest.goods_name = selectGoodsFilterResult.getGoodsType();
                            mRequest.shipping_date = selectGoodsFilterResult.getShippingDate();
                            mRequest.shipping_type = selectGoodsFilterResult.getShippingType();
                            refreshUI();
                        }
                    });
                }
                mFilterWindow.showAsDropDown(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onViewCreated so each view lifetime subscribes once.
        // Unbinding nulls the bound fields, which makes late network results return early.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        // A login change only redraws the existing rows; no new request is sent.
        if (mSaleAdapter != null) {
            mSaleAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onReceiveUnionPublishEvent(UnionPublishEvent event) {
        // Publishing, history refresh, user info change and VIP payment events all reload the list
        // from the top through refreshUI.
        refreshUI();
    }

    @Subscribe
    public void onReceiveHistoryGoodsRefreshEvent(HistoryGoodsRefreshEvent event) {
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
        // The empty-state layout shows when the adapter is missing or holds no rows. This includes
        // an error on the first load, because onError leaves the rows as they were.
        if (mSaleAdapter != null && mSaleAdapter.getData().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // Hiding the keyboard here covers loads started from the search bar while it still has
        // focus.
        KeyboardUtils.hideKeyboard(getActivity());
        if (mRequest == null) {
            mRequest = new RouteSearchRequest();
        }
        // Collects the six address names plus the keyword parts and hands them to the adapter
        // through setSearchContent.
        List<String> list = new ArrayList<>();
        list.add(mRequest.start_province_name);
        list.add(mRequest.start_city_name);
        list.add(mRequest.end_province_name);
        list.add(mRequest.end_city_name);
        list.add(mRequest.start_area_name);
        list.add(mRequest.end_area_name);
        String origin = mRequest.keyword;
        // ASCII commas are first turned into full-width ones so both separators split the same
        // way. For example, "a,b，c" becomes ["a", "b", "c"].
        if (!TextUtils.isEmpty(origin)) {
            origin = origin.replaceAll(",", "，");
            String[] array = origin.split("，");
            list.addAll(Arrays.asList(array));
        }
        if (mSaleAdapter != null) {
            mSaleAdapter.setSearchContent(list);
        }
        AMapLocation location = LocationUtils.getMapLocation();
        // With no cached location the coordinates are sent as empty strings, and
        // LocationUtils.location(null) is called while this request still goes out.
        if (location != null) {
            mRequest.my_lat = location.getLatitude() + "";
            mRequest.my_lng = location.getLongitude() + "";
        } else {
            mRequest.my_lat = "";
            mRequest.my_lng = "";
            LocationUtils.location(null);
        }
        // getPid() is the cursor set by setData; the shared callback below handles every page.
        HttpApiImpl.getApi().index_info_list(mRequest, getPid(), callback);
    }

    /**
     * Both paths return early once ButterKnife.unbind has nulled mListView, so a response that
     * arrives after onDestroyView touches no views.
     */
    OkHttpClientManager.ResultCallback<BuySaleEntity> callback = new OkHttpClientManager.ResultCallback<BuySaleEntity>() {
        @Override
        public void onError(Request request, Exception e) {
            if (mListView == null || mSaleAdapter == null) {
                return;
            }
            // Passes false to stopAndDismiss on a network error. onResponse passes true for any
            // parsed reply, even one that is rejected and only shown as a toast.
            stopAndDismiss(false);
            updateDataStatus();
        }

        @Override
        public void onResponse(BuySaleEntity response) {
            if (mListView == null || mSaleAdapter == null) {
                return;
            }
            if (HttpUtils.isRightData(response)) {
                setData(response);
            } else {
                ToastUtils.showToast(response);
            }
            stopAndDismiss(true);
            updateDataStatus();
        }
    };

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    private void setData(BuySaleEntity entity) {
        // A refresh clears the old rows first; otherwise the returned rows are appended as the
        // next page.
        if (isRefresh()) {
            mSaleAdapter.clear();
        }
        List<GoodsEntity> dataList = entity.getList();
        if (dataList != null && dataList.size() > 0) {
            mSaleAdapter.addAll(dataList);
            // The cursor advances only when the page has rows and its last entry is non-null. An
            // empty page leaves pid unchanged, so the next load asks for the same position.
            GoodsEntity temp = getLast(dataList);
            if (temp != null) {
                setPid(temp.getId());
            }
        }
    }

    /**
     * Replaces the request from outside and reloads through startRefresh. The address labels are
     * not updated to match the new request.
     */
    public void setRequest(RouteSearchRequest request) {
        mRequest = request;
        startRefresh();
    }

}
