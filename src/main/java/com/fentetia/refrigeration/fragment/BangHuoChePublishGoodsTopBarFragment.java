/*
 * Runs a goods-publishing form in which the user picks start and end cities, optional waypoint
 * cities on the loading and unloading side, detailed addresses, vehicle type and length, goods
 * with weight and volume ranges, and a stevedoring option. Every choice is written into the single
 * mAddContentRequest, and the matching label is updated. When opened with a non-empty "data"
 * argument, it fetches that goods record and fills both the request and the views from it;
 * otherwise it presets the start city from the device location. City pickers report back through
 * dialog callbacks, and the detailed-address screen reports back through an event-bus event routed
 * by mAddressType. Coordinates and distance arrive asynchronously, and doPublish validates the
 * request before passing it to ConfirmTransformOrderActivity.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AccurateAddContentRequest;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.Get_goods_source_info_again;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.GoodsStevedoring;
import com.fenneren.api.bean.SelectProvinceCityEntity;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.SelectGoodsWeightVolumeDialog;
import com.fentetia.refrigeration.dialog.SelectLoadCountDialog;
import com.fentetia.refrigeration.dialog.SelectNewAddressDialog;
import com.fentetia.refrigeration.dialog.SelectNewCarInfoDialog;
import com.fentetia.refrigeration.dialog.SelectNewGoodsInfoDialog;
import com.fentetia.refrigeration.entity.AddressType;
import com.fentetia.refrigeration.entity.SelectCarLengthTypeResultEntity;
import com.fentetia.refrigeration.entity.SelectGoodsInfoResultEntity;
import com.fentetia.refrigeration.entity.SelectGoodsWeightVolumeResult;
import com.fentetia.refrigeration.entity.event.SelectZhuangHuoAddressEvent;
import com.fentetia.refrigeration.ui.ConfirmTransformOrderActivity;
import com.fentetia.refrigeration.ui.ZhuangHuoAddressActivity;
import com.fentetia.refrigeration.ui.index.LogisticsGoodsHistoryActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.TextUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BangHuoChePublishGoodsTopBarFragment extends BaseFragment {
    /**
     * These view fields are filled by the generated binder in onCreateView and set to null by
     * ButterKnife.unbind in onDestroyView. Network and geocoding callbacks that can outlive the
     * view test a field for null first.
     */
    TopBar mTopBar;
    TextView mSelectStartAddressTv;
    TextView mSelectEndAddressTv;
    TextView mSelectStartAddressInfoTv;
    TextView mSelectEndAddressInfoTv;
    TextView mSelectCarTypeLengthLayout;
    TextView mDistanceLayout;
    TextView mRePublishGoodsLayout;
    TextView loadDownTypeLayout;
    TextView mSelectGoodsInfoLayout;
    ImageView mAddStartMiddleAddressLayout;
    TextView mSelectStartMiddleAddressTv;
    TextView mSelectStartMiddleAddressInfoTv;
    ImageView mRemoveStartMiddleAddressLayout;
    LinearLayout mStartMiddleAddressLayout;
    ImageView mAddEndMiddleAddressLayout;
    TextView mSelectEndMiddleAddressTv;
    TextView mSelectEndMiddleAddressInfoTv;
    ImageView mRemoveEndMiddleAddressLayout;
    LinearLayout mEndMiddleAddressLayout;

    /**
     * Records which address slot the detailed-address screen was last opened for. onClick sets it
     * just before starting that screen, and onSelectZhuangHuoAddressEvent reads it to decide which
     * slot the result fills.
     */
    private AddressType mAddressType;
    /**
     * These hold the currently chosen cities. For the two waypoints, a non-null value is what
     * calculateLoadDownCount counts as that waypoint being present, and the remove buttons reset
     * them to null.
     */
    private SelectProvinceCityEntity mStartAddress;
    private SelectProvinceCityEntity mEndAddress;
    private SelectProvinceCityEntity mStartMiddleAddress;
    private SelectProvinceCityEntity mEndMiddleAddress;
    /**
     * goodsId is non-empty only in re-edit mode. getLoadCountData reads it and skips its default
     * stevedoring choice, so the value from the fetched record is not replaced.
     */
    private String goodsId;
    /**
     * mRepublishData holds the fetched goods record in re-edit mode. doPublish passes it unchanged
     * as the "goods_info" extra, and it stays null for a new publish.
     */
    private GoodsEntity mRepublishData;
    /**
     * These are the stevedoring options from the server, and they stay null until that request
     * answers. calculateLoadDownCount uses positions 0 to 3 of this list.
     */
    private List<CommonIdAndNameEntity> mGoods_stevedoring_list;

    /**
     * One request object collects every form value for the life of the fragment. Dialogs, events
     * and async callbacks all write into it, and doPublish sends it whole as the "data" extra.
     */
    AccurateAddContentRequest mAddContentRequest = new AccurateAddContentRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View view = inflater.inflate(R.layout.fragment_bang_huo_che_publish_goods_top_bar, container, false);
        // The views must be bound before onViewCreated runs, because every step there reads the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Event registration happens here and unregistration in onDestroyView, so the two
        // @Subscribe handlers fire only while the views exist.
        mTopBar.setTopBarClickListener(this);
        EventUtils.register(this);
        // A non-empty "data" argument means re-edit mode: the record is fetched and the history
        // link is hidden. Without it, the history link is shown and the start city is guessed from
        // location.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("data"))) {
            goodsId = getArguments().getString("data");
            getDataAgain(goodsId);
            mRePublishGoodsLayout.setVisibility(View.GONE);
        } else {
            mRePublishGoodsLayout.setVisibility(View.VISIBLE);
            getProvinceListData();
        }
        // Both waypoint rows start hidden. setRePublishData shows one later if the fetched record
        // has a positive waypoint province id.
        mStartMiddleAddressLayout.setVisibility(View.GONE);
        mEndMiddleAddressLayout.setVisibility(View.GONE);
        // The stevedoring options are loaded in both modes, because the waypoint logic depends on
        // them.
        getLoadCountData();
    }


    /**
     * The province/city/district tree is taken from the cache when HttpUtils.isRightData accepts
     * the cached copy. Only otherwise is it fetched from the server and then cached under the same
     * key.
     */
    private void getProvinceListData() {
        AllProvinceCityEntity cacheData = CacheUtils.getCacheData(AllProvinceCityEntity.class, "all_province_city_list");
        if (HttpUtils.isRightData(cacheData)) {
            initLocationData(cacheData);
        } else {
            HttpApiImpl.getApi().get_province_city_list(new OkHttpClientManager.ResultCallback<AllProvinceCityEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(AllProvinceCityEntity response) {
                    if (HttpUtils.isRightData(response)) {
                        // The response is cached even when the views are already gone, so the next
                        // visit can skip the request.
                        CacheUtils.setCacheData(response, "all_province_city_list");
                        // The views may already be unbound if the response arrives after onDestroyView.
                        if (mSelectStartAddressTv != null) {
                            initLocationData(response);
                        }
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }

    /**
     * Matches the device's last known province, city and district against the tree and uses the
     * match as the start address. It returns silently when the tree is empty or no location is
     * available.
     */
    private void initLocationData(AllProvinceCityEntity response) {
        if (response == null || ListUtils.isEmpty(response.getList())) {
            return;
        }
        AMapLocation location = LocationUtils.getMapLocation();
        if (location == null) {
            return;
        }
        SelectProvinceCityEntity address = new SelectProvinceCityEntity();
        List<BaseProvinceCityEntity> provinceList = response.getList();

        // Each level is matched with AppCommonUtils.likeSearch. The loops continue after a match,
        // so a later matching entry replaces an earlier one at the same level.
        for (BaseProvinceCityEntity pp : provinceList) {
            if (AppCommonUtils.likeSearch(pp.getName(), location.getProvince())) {
                address.setProvince(new BaseProvinceCityEntity(pp.getId(), pp.getName()));
                List<BaseProvinceCityEntity> city = pp.getCity();
                if (ListUtils.isEmpty(city)) {
                    // This break leaves the province loop. A matched province with no cities
                    // therefore ends the search with the city still null, and the method then
                    // returns without setting anything.
                    break;
                }
                for (BaseProvinceCityEntity cc : city) {
                    if (AppCommonUtils.likeSearch(cc.getName(), location.getCity())) {
                        address.setCity(new BaseProvinceCityEntity(cc.getId(), cc.getName()));
                        List<BaseProvinceCityEntity> area = cc.getArea();
                        if (ListUtils.isEmpty(area)) {
                            // A city without districts gets a blank area, and the city loop ends
                            // here.
                            address.setArea(new BaseProvinceCityEntity("", ""));
                            break;
                        }
                        for (BaseProvinceCityEntity aa : area) {
                            if (AppCommonUtils.likeSearch(aa.getName(), location.getDistrict())) {
                                address.setArea(new BaseProvinceCityEntity(aa.getId(), aa.getName()));
                                break;
                            }
                        }
                    }
                }
            }
        }
        // At least a province and a city are required. A missing district is allowed and becomes a
        // blank entry, because setStartAddressInfo reads the area's id and name without a null
        // check.
        if (address.getProvince() == null || address.getCity() == null) {
            return;
        }
        if (address.getArea() == null) {
            address.setArea(new BaseProvinceCityEntity("", ""));
        }
        // Going through setStartAddressInfo means the location-based default also sets the request
        // ids, starts geocoding and triggers calculateDistance, just as a manual pick would.
        setStartAddressInfo(address);
    }

    /**
     * Fetches the stevedoring options. In new-publish mode, the first option becomes the default
     * selection.
     */
    private void getLoadCountData() {
        HttpApiImpl.getApi().goods_stevedoring(new OkHttpClientManager.ResultCallback<GoodsStevedoring>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsStevedoring response) {
                // The list is kept even when the views are gone, since calculateLoadDownCount only
                // reads it later.
                mGoods_stevedoring_list = response.getGoods_stevedoring();
                // The default is applied only when options exist, the view is still bound, and
                // there is no goodsId. In re-edit mode, setRePublishData supplies the value
                // instead, whichever response arrives first.
                if (!ListUtils.isEmpty(mGoods_stevedoring_list) && loadDownTypeLayout != null && TextUtils.isEmpty(goodsId)) {
                    CommonIdAndNameEntity item = mGoods_stevedoring_list.get(0);
                    loadDownTypeLayout.setText(item.getName());
                    mAddContentRequest.goods_stevedoring = item.getId();
                }
            }
        });
    }

    /**
     * Fetches the existing record for re-editing. A rejected response shows a toast and leaves the
     * form empty.
     */
    private void getDataAgain(String goodsId) {
        HttpApiImpl.getApi().get_goods_source_info_agin(goodsId, new OkHttpClientManager.ResultCallback<Get_goods_source_info_again>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(Get_goods_source_info_again response) {
                if (HttpUtils.isRightData(response)) {
                    mRepublishData = response.getInfo();
                    setRePublishData();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Copies the fetched record into the request and the views. It does nothing when there is no
     * record or the views are already unbound.
     */
    public void setRePublishData() {
        if (mRepublishData == null || mSelectStartAddressTv == null) {
            return;
        }
        // The record's id is copied too. doPublish clears it only when the "is_re_publish"
        // argument is true.
        mAddContentRequest.id = mRepublishData.getId();
        mAddContentRequest.shipping_type = mRepublishData.getShipping_type();
        mAddContentRequest.start_province_id = mRepublishData.getStart_province_id();
        mAddContentRequest.start_city_id = mRepublishData.getStart_city_id();
        mAddContentRequest.start_area_id = mRepublishData.getStart_area_id();
        mAddContentRequest.start_province_id2 = mRepublishData.getStart_province_id2();
        mAddContentRequest.start_city_id2 = mRepublishData.getStart_city_id2();
        mAddContentRequest.start_area_id2 = mRepublishData.getStart_area_id2();
        mAddContentRequest.end_province_id = mRepublishData.getEnd_province_id();
        mAddContentRequest.end_city_id = mRepublishData.getEnd_city_id();
        mAddContentRequest.end_area_id = mRepublishData.getEnd_area_id();
        mAddContentRequest.end_province_id2 = mRepublishData.getEnd_province_id2();
        mAddContentRequest.end_city_id2 = mRepublishData.getEnd_city_id2();
        mAddContentRequest.end_area_id2 = mRepublishData.getEnd_area_id2();
        mAddContentRequest.start_address = mRepublishData.getStart_address();
        mAddContentRequest.end_address = mRepublishData.getEnd_address();
        mAddContentRequest.start_lat = mRepublishData.getStart_lat();
        mAddContentRequest.start_lng = mRepublishData.getStart_lng();
        mAddContentRequest.end_lat = mRepublishData.getEnd_lat();
        mAddContentRequest.end_lng = mRepublishData.getEnd_lng();
        mAddContentRequest.distance = mRepublishData.getDistance();
        mAddContentRequest.start_address2 = mRepublishData.getStart_address2();
        mAddContentRequest.end_address2 = mRepublishData.getEnd_address2();

        // The city labels show "province city area" joined by spaces, in bold like any label the
        // user has filled.
        mSelectStartAddressTv.getPaint().setFakeBoldText(true);
        mSelectStartAddressTv.setText(String.format("%s %s %s", mRepublishData.getStart_province_name(),
                mRepublishData.getStart_city_name(), mRepublishData.getStart_area_name()));
        mSelectEndAddressTv.getPaint().setFakeBoldText(true);
        mSelectEndAddressTv.setText(String.format("%s %s %s", mRepublishData.getEnd_province_name(),
                mRepublishData.getEnd_city_name(), mRepublishData.getEnd_area_name()));

        mSelectStartAddressInfoTv.setText(mAddContentRequest.start_address);
        mSelectEndAddressInfoTv.setText(mAddContentRequest.end_address);

        // A waypoint row is shown only when its province id parses to a positive number. For
        // example, "12" shows the row, while "0" hides it and shows the add icon instead.
        if (ParseUtils.parseDouble(mAddContentRequest.start_province_id2) > 0) {
            //有中途地址的
            mStartMiddleAddressLayout.setVisibility(View.VISIBLE);
            // The add icon is hidden while the row is visible. The remove button restores it.
            mAddStartMiddleAddressLayout.setVisibility(View.GONE);
            mSelectStartMiddleAddressTv.getPaint().setFakeBoldText(true);
            mSelectStartMiddleAddressTv.setText(String.format("%s %s %s", mRepublishData.getStart_province_name2(),
                    mRepublishData.getStart_city_name2(), mRepublishData.getStart_area_name2()));
            mSelectStartMiddleAddressInfoTv.setText(mAddContentRequest.start_address2);
        } else {
            mStartMiddleAddressLayout.setVisibility(View.GONE);
            mAddStartMiddleAddressLayout.setVisibility(View.VISIBLE);
        }
        if (ParseUtils.parseDouble(mAddContentRequest.end_province_id2) > 0) {
            //有中途地址的
            mEndMiddleAddressLayout.setVisibility(View.VISIBLE);
            mAddEndMiddleAddressLayout.setVisibility(View.GONE);
            mSelectEndMiddleAddressTv.getPaint().setFakeBoldText(true);
            mSelectEndMiddleAddressTv.setText(String.format("%s %s %s", mRepublishData.getEnd_province_name2(),
                    mRepublishData.getEnd_city_name2(), mRepublishData.getEnd_area_name2()));
            mSelectEndMiddleAddressInfoTv.setText(mAddContentRequest.end_address2);
        } else {
            mEndMiddleAddressLayout.setVisibility(View.GONE);
            mAddEndMiddleAddressLayout.setVisibility(View.VISIBLE);
        }
        //写入默认地址
        mStartAddress = new SelectProvinceCityEntity();
        // The start and end cities are rebuilt from the record, so the detailed-address buttons
        // pass their null checks in onClick and calculateDistance has both ends. The saved address
        // text serves as both snippet and title.
        mStartAddress.setSnippet(mRepublishData.getStart_address());
        mStartAddress.setTitle(mRepublishData.getStart_address());
        mStartAddress.setProvince(new BaseProvinceCityEntity(mRepublishData.getStart_province_id(), mRepublishData.getStart_province_name()));
        mStartAddress.setCity(new BaseProvinceCityEntity(mRepublishData.getStart_city_id(), mRepublishData.getStart_city_name()));
        mStartAddress.setArea(new BaseProvinceCityEntity(mRepublishData.getStart_area_id(), mRepublishData.getStart_area_name()));
        mStartAddress.setLat(mAddContentRequest.start_lat);
        mStartAddress.setLng(mAddContentRequest.start_lng);
        mEndAddress = new SelectProvinceCityEntity();
        mEndAddress.setSnippet(mRepublishData.getEnd_address());
        mEndAddress.setTitle(mRepublishData.getEnd_address());
        mEndAddress.setProvince(new BaseProvinceCityEntity(mRepublishData.getEnd_province_id(), mRepublishData.getEnd_province_name()));
        mEndAddress.setCity(new BaseProvinceCityEntity(mRepublishData.getEnd_city_id(), mRepublishData.getEnd_city_name()));
        mEndAddress.setArea(new BaseProvinceCityEntity(mRepublishData.getEnd_area_id(), mRepublishData.getEnd_area_name()));
        mEndAddress.setLat(mAddContentRequest.end_lat);
        mEndAddress.setLng(mAddContentRequest.end_lng);

        // This recomputes the distance from the two full addresses. Its callback later overwrites
        // the distance value copied from the record above.
        calculateDistance();
        mAddContentRequest.car_length = mRepublishData.getCar_length();
        mAddContentRequest.car_type = mRepublishData.getCar_type();
        mAddContentRequest.goods_weight = mRepublishData.getGoods_weight();
        mAddContentRequest.goods_volume = mRepublishData.getGoods_volume();
        mAddContentRequest.goods_weight2 = mRepublishData.getGoods_weight2();
        mAddContentRequest.goods_volume2 = mRepublishData.getGoods_volume2();
        mAddContentRequest.goods_name = mRepublishData.getGoods_name();
        mAddContentRequest.use_car_length = mRepublishData.getUse_car_length();
        // The request's time_slice is filled from the record's time_point, and expect_price_type
        // is filled from unit.
        mAddContentRequest.time_slice = mRepublishData.getTime_point();
        mAddContentRequest.goods_pack = mRepublishData.getGoods_pack();
        mAddContentRequest.goods_stevedoring = mRepublishData.getGoods_stevedoring();
        mAddContentRequest.goods_special_request = mRepublishData.getGoods_special_request();
        mAddContentRequest.goods_type = mRepublishData.getGoods_type();
        mAddContentRequest.shipping_date = mRepublishData.getShipping_date();
        mAddContentRequest.expect_price = mRepublishData.getExpect_price();
        mAddContentRequest.is_buy_insurance = mRepublishData.getIs_buy_insurance();
        mAddContentRequest.expect_price_type = mRepublishData.getUnit();
        mAddContentRequest.content = mRepublishData.getContent();

        mSelectCarTypeLengthLayout.getPaint().setFakeBoldText(true);
        // The label shows the car length name when the record has one; otherwise it falls back to
        // the occupied length. For example, it shows "9.6米/X" or "占用车长:4米/X".
        if (!TextUtils.isEmpty(mRepublishData.getCar_length_name())) {
            mSelectCarTypeLengthLayout.setText(mRepublishData.getCar_length_name() + "米/" + mRepublishData.getCar_type_name());
        } else {
            mSelectCarTypeLengthLayout.setText("占用车长:" + mRepublishData.getUse_car_length() + "米/" + mRepublishData.getCar_type_name());
        }
        mSelectGoodsInfoLayout.getPaint().setFakeBoldText(true);
        // The goods label is built as name, weight in tonnes, volume in cubic metres and pack
        // name. For example, "Apples 10吨/20方/Box".
        mSelectGoodsInfoLayout.setText(String.format("%s %s吨/%s方/%s", mRepublishData.getGoods_name(), mRepublishData.getGoods_weight(),
                mRepublishData.getGoods_volume(), mRepublishData.getGoods_pack_name()));

        // In re-edit mode the stevedoring label comes only from the record, because
        // getLoadCountData skips its default when goodsId is set.
        loadDownTypeLayout.setText(mRepublishData.getGoods_stevedoring_name());
    }

    /**
     * Receives the detailed address picked on ZhuangHuoAddressActivity. The text and coordinates
     * go into whichever slot mAddressType names; with no slot set, only the stevedoring
     * recalculation runs.
     */
    @Subscribe
    public void onSelectZhuangHuoAddressEvent(SelectZhuangHuoAddressEvent event) {
        // Each branch updates the city object, the info label and the request fields for its slot.
        // The city object gets the same lat/lng as the request, so calculateDistance and
        // FaHuoUtils see the refined point.
        if (mAddressType == AddressType.START) {
            mStartAddress.setSnippet(event.getSnippet());
            mStartAddress.setTitle(event.getTitle());
            mSelectStartAddressInfoTv.setText(event.getSnippet());
            mAddContentRequest.start_address = event.getSnippet();
            mAddContentRequest.start_lat = event.getLat();
            mAddContentRequest.start_lng = event.getLng();
            mStartAddress.setLat(mAddContentRequest.start_lat);
            mStartAddress.setLng(mAddContentRequest.start_lng);
        } else if (mAddressType == AddressType.START_MIDDLE) {
            mStartMiddleAddress.setSnippet(event.getSnippet());
            mStartMiddleAddress.setTitle(event.getTitle());
            mSelectStartMiddleAddressInfoTv.setText(event.getSnippet());
            mAddContentRequest.start_address2 = event.getSnippet();

            mAddContentRequest.start_middle_lat = event.getLat();
            mAddContentRequest.start_middle_lng = event.getLng();
            mStartMiddleAddress.setLat(mAddContentRequest.start_middle_lat);
            mStartMiddleAddress.setLng(mAddContentRequest.start_middle_lng);
        } else if (mAddressType == AddressType.END) {
            mEndAddress.setSnippet(event.getSnippet());
            mEndAddress.setTitle(event.getTitle());
            mSelectEndAddressInfoTv.setText(event.getSnippet());
            mAddContentRequest.end_address = event.getSnippet();
            mAddContentRequest.end_lat = event.getLat();
            mAddContentRequest.end_lng = event.getLng();
            mEndAddress.setLat(mAddContentRequest.end_lat);
            mEndAddress.setLng(mAddContentRequest.end_lng);
        } else if (mAddressType == AddressType.END_MIDDLE) {
            mEndMiddleAddress.setSnippet(event.getSnippet());
            mEndMiddleAddress.setTitle(event.getTitle());
            mSelectEndMiddleAddressInfoTv.setText(event.getSnippet());
            mAddContentRequest.end_address2 = event.getSnippet();

            mAddContentRequest.end_middle_lat = event.getLat();
            mAddContentRequest.end_middle_lng = event.getLng();
            mEndMiddleAddress.setLat(mAddContentRequest.end_middle_lat);
            mEndMiddleAddress.setLng(mAddContentRequest.end_middle_lng);
        }
        // Recalculated after every address result. Only a change in waypoint presence actually
        // changes the outcome.
        calculateLoadDownCount();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: network, login,
     * start city, end city, car length, car type, then weight or volume. Nothing is sent until all
     * of them pass.
     */
    public void doPublish() {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast(R.string.unConnect);
            return;
        }
        if (!UserUtils.checkLogin()) {
            ToastUtils.showToast("请登录后再发布");
            return;
        }
        if (TextUtils.isEmpty(mAddContentRequest.start_city_id)) {
            ToastUtils.showToast("请选择始发地");
            return;
        }
        if (TextUtils.isEmpty(mAddContentRequest.end_city_id)) {
            ToastUtils.showToast("请选择目的地");
            return;
        }
        // Either a chosen car length or an occupied length greater than 0 is enough. An empty
        // car_length together with use_car_length "0" fails this check.
        if (TextUtils.isEmpty(mAddContentRequest.car_length) && ParseUtils.parseDouble(mAddContentRequest.use_car_length) <= 0) {
            ToastUtils.showToast("请选择需要的车长或者填写占用车长");
            return;
        }
        if (android.text.TextUtils.isEmpty(mAddContentRequest.car_type)) {
            ToastUtils.showToast("请选择需要的车型");
            return;
        }
        double goods_weight = ParseUtils.parseDouble(mAddContentRequest.goods_weight);
        double goods_weight2 = ParseUtils.parseDouble(mAddContentRequest.goods_weight2);
        double goods_volume = ParseUtils.parseDouble(mAddContentRequest.goods_volume);
        double goods_volume2 = ParseUtils.parseDouble(mAddContentRequest.goods_volume2);
        // The check fails only when all four weight and volume values are at most 0. For example,
        // weights 0 and 0 with volume 3 pass.
        if ((goods_weight <= 0 && goods_weight2 <= 0) && (goods_volume <= 0 && goods_volume2 <= 0)) {
            ToastUtils.showToast("请完善货物重量或者货物体积");
            return;
        }
        // The start and end addresses and the goods name are saved before the confirmation screen
        // opens, whether or not the user completes the order there.
        FaHuoUtils.addAddress(true, mStartAddress);
        FaHuoUtils.addAddress(false, mEndAddress);
        GoodsUtils.saveGoodsName(mAddContentRequest.goods_name);
        // With "is_re_publish" true, the id is blanked, so the request goes forward without the
        // source record's id.
        if (getArguments() != null && getArguments().getBoolean("is_re_publish", false)) {
            mAddContentRequest.id = "";
        }

        // The confirmation screen receives the request and the fetched record. mRepublishData is
        // null for a new publish.
        Intent intent = new Intent(getContext(), ConfirmTransformOrderActivity.class);
        intent.putExtra("data", mAddContentRequest);
        intent.putExtra("goods_info", mRepublishData);
        startActivity(intent);
    }

    /**
     * A UnionPublishEvent closes this screen through BaseFragment.finish.
     */
    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        finish();
    }

    /**
     * The order of steps here keeps late results away from dead views: events stop arriving, the
     * fields become null so network and geocode callbacks bail out, and any pending distance query
     * is cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
        if (mQueryDistanceTask != null) {
            mQueryDistanceTask.cancel(true);
        }
    }

    /**
     * This holds the latest distance query so onDestroyView can cancel it. Each new
     * calculateDistance call replaces the reference without cancelling the previous query.
     */
    private AsyncTask mQueryDistanceTask;

    /**
     * Needs both cities. It shows 0 km right away and replaces that text when the query answers.
     */
    private void calculateDistance() {
        if (mStartAddress == null || mEndAddress == null) {
            return;
        }
        mDistanceLayout.setText(String.format("总里程约%s公里", "0"));
        // The query uses each address's full address text, so it reflects whatever detail the
        // address objects currently hold.
        mQueryDistanceTask = AppCommonUtils.getQueryDistance(mStartAddress.getFullAddress(), mEndAddress.getFullAddress(), new CommonDataCallback<Float>() {
            @Override
            public void callback(Float data) {
                if (mDistanceLayout == null || data == null) {
                    return;
                }
                // The callback value is divided by 1000 before formatting. For example, 12500
                // becomes 12.5, which AppCommonUtils.format turns into the kilometre figure shown.
                String format = AppCommonUtils.format(data / 1000.0F);
                mDistanceLayout.setText(String.format("总里程约%s公里", format));
                // The request keeps the same formatted string as the label, not the raw callback
                // value.
                mAddContentRequest.distance = format;
            }
        });
    }

    /**
     * Handles every click the binder routes here, keyed by view id. Waypoint and main-address
     * cases mirror each other, with the waypoint cases writing the *2 request fields.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The city dialog is set to the loading side here. Its result goes through
            // setStartMiddleAddressInfo, which also clears any detailed address chosen earlier for
            // that waypoint.
            case R.id.select_start_middle_address_tv:
                //发货
                SelectNewAddressDialog selectStartAddressDialog = new SelectNewAddressDialog(getActivity());
                selectStartAddressDialog.setLoad(true);
                selectStartAddressDialog.setCallback(new CommonDataCallback<SelectProvinceCityEntity>() {
                    @Override
                    public void callback(SelectProvinceCityEntity data) {
                        setStartMiddleAddressInfo(data);
                    }
                });
                selectStartAddressDialog.show();
                break;
            // The detailed-address screen needs a chosen city, which it receives as province, city
            // and area extras. mAddressType is set first so that the returning event lands in the
            // waypoint slot.
            case R.id.select_start_middle_address_info_tv:
                if (mStartMiddleAddress == null) {
                    ToastUtils.showToast("请选择装货途径城市");
                    return;
                }
                mAddressType = AddressType.START_MIDDLE;
                Intent intent3 = new Intent(getContext(), ZhuangHuoAddressActivity.class);
                intent3.putExtra("is_load", true);//true发货;false收货
                intent3.putExtra("province", mStartMiddleAddress.getProvince());
                intent3.putExtra("city", mStartMiddleAddress.getCity());
                intent3.putExtra("country", mStartMiddleAddress.getArea());
                intent3.putExtra("address_info", mStartMiddleAddress.getSnippet());
                startActivity(intent3);
                break;
            // Removing the waypoint clears its object, every *2 request field, its coordinates and
            // both labels. The stevedoring option then drops back to the index for the remaining
            // waypoints.
            case R.id.remove_start_middle_address_layout:
                mAddStartMiddleAddressLayout.setVisibility(View.VISIBLE);
                mStartMiddleAddressLayout.setVisibility(View.GONE);
                mStartMiddleAddress = null;
                mAddContentRequest.start_province_id2 = "";
                mAddContentRequest.start_city_id2 = "";
                mAddContentRequest.start_area_id2 = "";
                mAddContentRequest.start_address2 = "";
                mAddContentRequest.start_middle_lat = "";
                mAddContentRequest.start_middle_lng = "";
                mSelectStartMiddleAddressTv.setText("");
                mSelectStartMiddleAddressInfoTv.setText("");
                calculateLoadDownCount();
                break;
            // The add icon becomes INVISIBLE rather than GONE, so it keeps its space. The row
            // becomes visible, but the waypoint counts only once a city is picked, so this
            // recalculation leaves the index unchanged.
            case R.id.add_start_middle_address_layout:
                mAddStartMiddleAddressLayout.setVisibility(View.INVISIBLE);
                mStartMiddleAddressLayout.setVisibility(View.VISIBLE);
                calculateLoadDownCount();
                break;
            case R.id.select_end_middle_address_tv:
                //收货
                SelectNewAddressDialog selectEndAddressDialog = new SelectNewAddressDialog(getActivity());
                selectEndAddressDialog.setLoad(false);
                selectEndAddressDialog.setCallback(new CommonDataCallback<SelectProvinceCityEntity>() {
                    @Override
                    public void callback(SelectProvinceCityEntity data) {
                        setEndMiddleAddressInfo(data);
                    }
                });
                selectEndAddressDialog.show();
                break;
            case R.id.select_end_middle_address_info_tv:
                if (mEndMiddleAddress == null) {
                    ToastUtils.showToast("请选择卸货途径城市");
                    return;
                }
                mAddressType = AddressType.END_MIDDLE;
                Intent intent4 = new Intent(getContext(), ZhuangHuoAddressActivity.class);
                intent4.putExtra("is_load", false);//true发货;false收货
                intent4.putExtra("province", mEndMiddleAddress.getProvince());
                intent4.putExtra("city", mEndMiddleAddress.getCity());
                intent4.putExtra("country", mEndMiddleAddress.getArea());
                intent4.putExtra("address_info", mEndMiddleAddress.getSnippet());
                startActivity(intent4);
                break;
            // The unloading-side removal mirrors the loading-side case and clears the end_*2
            // fields and the end-middle coordinates.
            case R.id.remove_end_middle_address_layout:
                mAddEndMiddleAddressLayout.setVisibility(View.VISIBLE);
                mEndMiddleAddressLayout.setVisibility(View.GONE);
                mEndMiddleAddress = null;
                mAddContentRequest.end_province_id2 = "";
                mAddContentRequest.end_city_id2 = "";
                mAddContentRequest.end_area_id2 = "";
                mAddContentRequest.end_address2 = "";
                mAddContentRequest.end_middle_lat = "";
                mAddContentRequest.end_middle_lng = "";
                mSelectEndMiddleAddressTv.setText("");
                mSelectEndMiddleAddressInfoTv.setText("");
                calculateLoadDownCount();
                break;
            case R.id.add_end_middle_address_layout:
                mAddEndMiddleAddressLayout.setVisibility(View.INVISIBLE);
                mEndMiddleAddressLayout.setVisibility(View.VISIBLE);
                calculateLoadDownCount();
                break;
            // Picking a main city goes through setStartAddressInfo or setEndAddressInfo. Both
            // reset the detailed address and recompute the distance.
            case R.id.select_start_address_tv:
                //发货
                SelectNewAddressDialog selectStartAddressDialog1 = new SelectNewAddressDialog(getActivity());
                selectStartAddressDialog1.setLoad(true);
                selectStartAddressDialog1.setCallback(new CommonDataCallback<SelectProvinceCityEntity>() {
                    @Override
                    public void callback(SelectProvinceCityEntity data) {
                        setStartAddressInfo(data);
                    }
                });
                selectStartAddressDialog1.show();
                break;
            case R.id.select_end_address_tv:
                //收货
                SelectNewAddressDialog selectEndAddressDialog1 = new SelectNewAddressDialog(getActivity());
                selectEndAddressDialog1.setLoad(false);
                selectEndAddressDialog1.setCallback(new CommonDataCallback<SelectProvinceCityEntity>() {
                    @Override
                    public void callback(SelectProvinceCityEntity data) {
                        setEndAddressInfo(data);
                    }
                });
                selectEndAddressDialog1.show();
                break;
            // The main detailed-address buttons work like the waypoint ones. Their results land in
            // the start or end slot through mAddressType.
            case R.id.select_start_address_info_tv:
                if (mStartAddress == null) {
                    ToastUtils.showToast("请选择装货城市");
                    return;
                }
                mAddressType = AddressType.START;
                Intent intent = new Intent(getContext(), ZhuangHuoAddressActivity.class);
                intent.putExtra("is_load", true);//true发货;false收货
                intent.putExtra("province", mStartAddress.getProvince());
                intent.putExtra("city", mStartAddress.getCity());
                intent.putExtra("country", mStartAddress.getArea());
                intent.putExtra("address_info", mStartAddress.getSnippet());
                startActivity(intent);
                break;
            case R.id.select_end_address_info_tv:
                if (mEndAddress == null) {
                    ToastUtils.showToast("请选择卸货城市");
                    return;
                }
                mAddressType = AddressType.END;
                Intent intent1 = new Intent(getContext(), ZhuangHuoAddressActivity.class);
                intent1.putExtra("is_load", false);//true发货;false收货
                intent1.putExtra("province", mEndAddress.getProvince());
                intent1.putExtra("city", mEndAddress.getCity());
                intent1.putExtra("country", mEndAddress.getArea());
                intent1.putExtra("address_info", mEndAddress.getSnippet());
                startActivity(intent1);
                break;
            // Choosing goods is two steps: the goods dialog sets name and type, then opens the
            // weight/volume dialog. Closing the second dialog keeps the name but leaves earlier
            // weight and volume values in place.
            case R.id.select_goods_info_root_layout:
                SelectNewGoodsInfoDialog selectGoodsInfoDialog = new SelectNewGoodsInfoDialog(getActivity());
                selectGoodsInfoDialog.setDataCallback(new CommonDataCallback<SelectGoodsInfoResultEntity>() {
                    @Override
                    public void callback(SelectGoodsInfoResultEntity data) {
                        KeyboardUtils.hideKeyboard();
                        mSelectGoodsInfoLayout.getPaint().setFakeBoldText(true);
                        mSelectGoodsInfoLayout.setText(String.format("%s", data.getName()));
                        mAddContentRequest.goods_name = data.getName();
                        mAddContentRequest.goods_type = data.getId();
                        //需要按重量，体积
                        SelectGoodsWeightVolumeDialog selectGoodsWeightVolumeDialog = new SelectGoodsWeightVolumeDialog(getActivity());
                        // In the range dialog's result, the start weight and volume go to
                        // goods_weight and goods_volume, and the end values go to goods_weight2
                        // and goods_volume2. doPublish accepts the goods when any of these four
                        // values is positive.
                        selectGoodsWeightVolumeDialog.setGoodsName(data.getName());
                        selectGoodsWeightVolumeDialog.setDataCallback(new CommonDataCallback<SelectGoodsWeightVolumeResult>() {
                            @Override
                            public void callback(SelectGoodsWeightVolumeResult data) {
                                KeyboardUtils.hideKeyboard();
                                CommonIdAndNameEntity goodsPack = data.getGoodsPack();
                                // The label shows both ranges. For example, name "Apples", weights
                                // 1–2, volumes 3–5 and pack "Box" give "Apples/1-2吨/3-5方/Box".
                                String goodsInfo = String.format("%s/%s-%s吨/%s-%s方/%s", mAddContentRequest.goods_name, data.getStartWeight(),
                                        data.getEndWeight(), data.getStartVolume(), data.getEndVolume(), goodsPack.getName());
                                mSelectGoodsInfoLayout.setText(goodsInfo);
                                mAddContentRequest.goods_weight = String.valueOf(data.getStartWeight());
                                mAddContentRequest.goods_volume = String.valueOf(data.getStartVolume());
                                mAddContentRequest.goods_weight2 = String.valueOf(data.getEndWeight());
                                mAddContentRequest.goods_volume2 = String.valueOf(data.getEndVolume());
                                mAddContentRequest.goods_pack = goodsPack.getId();
                            }
                        });
                        selectGoodsWeightVolumeDialog.show();
                    }
                });
                selectGoodsInfoDialog.show();
                break;
            // A manual stevedoring choice stays until a later waypoint change makes
            // calculateLoadDownCount pick another option.
            case R.id.load_down_type_root_layout:
                SelectLoadCountDialog selectLoadCountDialog = new SelectLoadCountDialog(getActivity());
                selectLoadCountDialog.setDataCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void callback(CommonIdAndNameEntity data) {
                        loadDownTypeLayout.setText(data.getName());
                        mAddContentRequest.goods_stevedoring = data.getId();
                    }
                });
                selectLoadCountDialog.show();
                break;
            // The label lists the use type, then each length or the occupied length, then each car
            // type, each followed by a comma. For example, "Whole,9.6米,13米,Box,".
            case R.id.select_car_type_length_root_layout:
                SelectNewCarInfoDialog carInfoDialog = new SelectNewCarInfoDialog(getActivity());
                carInfoDialog.setDataCallback(new CommonDataCallback<SelectCarLengthTypeResultEntity>() {
                    @Override
                    public void callback(SelectCarLengthTypeResultEntity data) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(data.getUseCarType().getName()).append(",");
                        if (ListUtils.notEmpty(data.getCarLengthList())) {
                            for (CommonIdAndNameEntity entity : data.getCarLengthList()) {
                                sb.append(entity.getName()).append("米,");
                            }
                        } else {
                            sb.append("占用车长:").append(data.getUse_car_length()).append("米,");
                        }
                        for (CommonIdAndNameEntity entity : data.getCarTypeList()) {
                            sb.append(entity.getName()).append(",");
                        }
                        mSelectCarTypeLengthLayout.getPaint().setFakeBoldText(true);
                        mSelectCarTypeLengthLayout.setText(sb.toString());

                        // car_length and car_type are set from AppCommonUtils.getIds of the chosen
                        // lists. An empty length list gives the value doPublish treats as empty,
                        // which it then checks against use_car_length.
                        mAddContentRequest.shipping_type = data.getUseCarType().getId();
                        mAddContentRequest.use_car_length = data.getUse_car_length();
                        mAddContentRequest.car_length = AppCommonUtils.getIds(data.getCarLengthList());
                        mAddContentRequest.car_type = AppCommonUtils.getIds(data.getCarTypeList());
                    }
                });
                carInfoDialog.show();
                break;
            case R.id.publish_layout:
                doPublish();
                break;
            // The history link is visible only in new-publish mode.
            case R.id.re_publish_goods_layout:
                startActivity(new Intent(getContext(), LogisticsGoodsHistoryActivity.class));
                break;
        }
    }

    /**
     * 0 无途径
     * 1 卸货途径
     * 2 装货途径
     * 3  都有
     */
    private void calculateLoadDownCount() {
        // Needs at least four options loaded. Before the stevedoring response arrives, or with
        // fewer than four entries, the current choice is kept.
        if (ListUtils.isEmpty(mGoods_stevedoring_list) || mGoods_stevedoring_list.size() < 4) {
            return;
        }
        // The index depends on which waypoints exist: none gives 0, an end waypoint only gives 1,
        // a start waypoint only gives 2, and both give 3. For example, adding a start waypoint
        // city when no end waypoint exists selects entry 2.
        int index = 0;
        if (mStartMiddleAddress == null && mEndMiddleAddress == null) {
            index = 0;
        } else if (mStartMiddleAddress != null && mEndMiddleAddress == null) {
            //有装货途径
            index = 2;
        } else if (mStartMiddleAddress == null && mEndMiddleAddress != null) {
            //只有卸货途径
            index = 1;
        } else {
            index = 3;
        }

        // The selected option replaces both the label and the request value, overriding any manual
        // choice made before.
        CommonIdAndNameEntity item = mGoods_stevedoring_list.get(index);
        loadDownTypeLayout.setText(item.getName());
        mAddContentRequest.goods_stevedoring = item.getId();
    }

    /**
     * Stores the picked waypoint city and its ids. It clears that waypoint's detailed address and
     * coordinates, because they belonged to the previous city.
     */
    private void setStartMiddleAddressInfo(SelectProvinceCityEntity data) {
        mStartMiddleAddress = data;

        mAddContentRequest.start_province_id2 = data.getProvince().getId();
        mAddContentRequest.start_city_id2 = data.getCity().getId();
        mAddContentRequest.start_area_id2 = data.getArea().getId();
        mAddContentRequest.start_address2 = "";
        mSelectStartMiddleAddressInfoTv.setText("");
        mAddContentRequest.start_middle_lat = "";
        mAddContentRequest.start_middle_lng = "";

        // An area without an id has its name blanked on the passed object, so the label shows only
        // province and city.
        if (TextUtils.isEmpty(data.getArea().getId())) {
            data.getArea().setName("");
        }
        String pName = data.getProvince().getName();
        String cName = data.getCity().getName();
        String aName = data.getArea().getName();
        String address_s = String.format("%s %s %s", pName, cName, aName);
        mSelectStartMiddleAddressTv.getPaint().setFakeBoldText(true);
        mSelectStartMiddleAddressTv.setText(address_s);
        // Runs only after mStartMiddleAddress is set, so this waypoint counts as present.
        calculateLoadDownCount();

        // Geocodes the concatenated names to fill the waypoint coordinates later. A null result
        // leaves them as the empty strings set above.
        LocationUtils.getAddressLatLng(pName + cName + aName, new CommonDataCallback<PoiItem>() {
            @Override
            public void callback(PoiItem data) {
                if (data == null) {
                    return;
                }
                LatLonPoint latLonPoint = data.getLatLonPoint();
                mAddContentRequest.start_middle_lat = latLonPoint.getLatitude() + "";
                mAddContentRequest.start_middle_lng = latLonPoint.getLongitude() + "";
            }
        });
    }

    /**
     * Same steps as the start waypoint, applied to the end_*2 fields and the end-middle
     * coordinates.
     */
    private void setEndMiddleAddressInfo(SelectProvinceCityEntity data) {
        mEndMiddleAddress = data;

        mAddContentRequest.end_province_id2 = data.getProvince().getId();
        mAddContentRequest.end_city_id2 = data.getCity().getId();
        mAddContentRequest.end_area_id2 = data.getArea().getId();
        mAddContentRequest.end_address2 = "";
        mSelectEndMiddleAddressInfoTv.setText("");
        mAddContentRequest.end_middle_lat = "";
        mAddContentRequest.end_middle_lng = "";
        if (TextUtils.isEmpty(data.getArea().getId())) {
            data.getArea().setName("");
        }
        String pName = data.getProvince().getName();
        String cName = data.getCity().getName();
        String aName = data.getArea().getName();
        String address_s = String.format("%s %s %s", pName, cName, aName);
        mSelectEndMiddleAddressTv.getPaint().setFakeBoldText(true);
        mSelectEndMiddleAddressTv.setText(address_s);
        calculateLoadDownCount();

        LocationUtils.getAddressLatLng(pName + cName + aName, new CommonDataCallback<PoiItem>() {
            @Override
            public void callback(PoiItem data) {
                if (data == null) {
                    return;
                }
                LatLonPoint latLonPoint = data.getLatLonPoint();
                mAddContentRequest.end_middle_lat = latLonPoint.getLatitude() + "";
                mAddContentRequest.end_middle_lng = latLonPoint.getLongitude() + "";
            }
        });
    }

    /**
     * Stores the end city and its ids, and clears the end address text and coordinates that came
     * from the previous city.
     */
    private void setEndAddressInfo(SelectProvinceCityEntity data) {
        mEndAddress = data;

        mAddContentRequest.end_province_id = data.getProvince().getId();
        mAddContentRequest.end_city_id = data.getCity().getId();
        mAddContentRequest.end_area_id = data.getArea().getId();
        mAddContentRequest.end_address = "";
        mSelectEndAddressInfoTv.setText("");
        mAddContentRequest.end_lat = "";
        mAddContentRequest.end_lng = "";
        if (TextUtils.isEmpty(data.getArea().getId())) {
            data.getArea().setName("");
        }
        String pName = data.getProvince().getName();
        String cName = data.getCity().getName();
        String aName = data.getArea().getName();
        String address_s = String.format("%s %s %s", pName, cName, aName);
        mSelectEndAddressTv.getPaint().setFakeBoldText(true);
        mSelectEndAddressTv.setText(address_s);
        // The distance is recomputed as soon as the city changes, using the full address before
        // any detailed address is chosen.
        calculateDistance();
        // The coordinates arrive later from geocoding and stay empty if no point is found.
        LocationUtils.getAddressLatLng(pName + cName + aName, new CommonDataCallback<PoiItem>() {
            @Override
            public void callback(PoiItem data) {
                if (data == null) {
                    return;
                }
                LatLonPoint latLonPoint = data.getLatLonPoint();
                mAddContentRequest.end_lat = latLonPoint.getLatitude() + "";
                mAddContentRequest.end_lng = latLonPoint.getLongitude() + "";
            }
        });
    }

    /**
     * Used both for manual picks and for the location-based default in initLocationData. It needs
     * non-null province, city and area, which initLocationData guarantees by blank-filling the
     * area.
     */
    private void setStartAddressInfo(SelectProvinceCityEntity data) {
        mStartAddress = data;
        mAddContentRequest.start_province_id = data.getProvince().getId();
        mAddContentRequest.start_city_id = data.getCity().getId();
        mAddContentRequest.start_area_id = data.getArea().getId();
        mAddContentRequest.start_address = "";
        mSelectStartAddressInfoTv.setText("");
        mAddContentRequest.start_lat = "";
        mAddContentRequest.start_lng = "";
        if (TextUtils.isEmpty(data.getArea().getId())) {
            data.getArea().setName("");
        }
        String pName = data.getProvince().getName();
        String cName = data.getCity().getName();
        String aName = data.getArea().getName();
        String address_s = String.format("%s %s %s", pName, cName, aName);
        mSelectStartAddressTv.getPaint().setFakeBoldText(true);
        mSelectStartAddressTv.setText(address_s);
        // The distance is recomputed here the same way as for the end city.
        calculateDistance();
        LocationUtils.getAddressLatLng(pName + cName + aName, new CommonDataCallback<PoiItem>() {
            @Override
            public void callback(PoiItem data) {
                if (data == null) {
                    return;
                }
                LatLonPoint latLonPoint = data.getLatLonPoint();
                mAddContentRequest.start_lat = latLonPoint.getLatitude() + "";
                mAddContentRequest.start_lng = latLonPoint.getLongitude() + "";
            }
        });
    }

}
