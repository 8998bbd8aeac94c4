/*
 * Shows one goods listing fetched by the "id" intent extra and lets the viewer pay a fee, open the
 * route map, dial the contact, open the owner's or locking party's profile, and lets the publisher
 * cancel the listing. onCreate binds views and attaches the map and dial listeners. Each onResume
 * runs initData, which sends the id and a location to get_goods_source_info, stores the result in
 * mResponse and calls setData. setData fills the views and then chains getGoodsMasterUserInfo,
 * which fills the owner block through setGoodsUserInfoData. mResponse is the shared state that
 * click handlers require, and topBar being null tells callbacks the views were unbound in
 * onDestroy.
 */
package com.fentetia.refrigeration.ui.stationmaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.Get_goods_source_info_again;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.HistoryGoodsRefreshEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.RoundedImageView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.LookPositionActivity;
import com.fentetia.refrigeration.ui.PayForInformationFeeActivity;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

/**
 * 功能:货源详情页
 */
public class GoodsDetailActivity extends BaseActivity implements TopBar.TopBarClickListener {

    /**
     * These fields are assigned by the generated ViewBinder in ButterKnife.bind and nulled by
     * ButterKnife.unbind, so they are only usable between onCreate and onDestroy.
     */
    TopBar topBar;
    TextView mTimeTv;
    TextView mStartAddressTv;
    TextView mAddTimeTv;
    TextView mEndAddressTv;
    TextView mCarLengthTv;
    TextView mGoodsNameTv;
    TextView mBackupTv;
    TextView mActivityGoodsDetailDial;
    TextView mPayForInformationFeeTv;
    LinearLayout mBottomLayout;
    TextView mMyDistanceTv;
    TextView mDistanceTv;
    LinearLayout mRouteMapLayout;
    LinearLayout mNoOrderLayout;
    RoundedImageView mCarMasterImageIv;
    TextView mCarMasterNameTv;
    TextView mCarMasterNumberTv;
    LinearLayout mHasOrderLayout;
    TextView mStartAddressTv2;
    LinearLayout mStartAddressLayout2;
    TextView mEndAddressTv2;
    LinearLayout mEndAddressLayout2;
    ImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mRoleNameTv;
    TextView mCompanyNameTv;
    TextView mAttentionCountTv;
    TextView mFanCountTv;

    /**
     * The listing key taken from the intent; it drives both the fetch and del_goods_source, and
     * stays null if the extra is absent.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_goods_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        topBar.setTitle("货源详情");
        topBar.setTopBarClickListener(this);
        // Hidden until setData confirms the current user published this listing, so the cancel
        // entry point never shows for others.
        topBar.setRightVisible(false); // 加载后只对发布者显示
        mRouteMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first successful load are ignored because every coordinate comes
                // from mResponse.
                if (mResponse == null) {
                    return;
                }
                // Concatenating with "" turns the start coordinates into Strings to fit
                // dwIntoMap's four String parameters; the end coordinates are passed as returned.
                dwIntoMap(mResponse.getStart_lat() + "", mResponse.getStart_lng() + "", mResponse.getEnd_lat(), mResponse.getEnd_lng());
            }
        });
        mActivityGoodsDetailDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mResponse == null) {
                    return;
                }
                Utils.dial(mResponse.getMobile());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the listing every time the activity comes
        // back to the foreground.
        initData();
    }

    /**
     * 获取数据
     */
    protected void initData() {
        // The loading dialog is closed in both callbacks below, except when onResponse returns
        // early after unbind.
        showLoadingDialog();
        // When LocationUtils has no fix, latitude and longitude stay 0 and are sent as such. The
        // location request started in the else branch only logs its result and does not feed this
        // call.
        double latitude = 0;
        double longitude = 0;
        AMapLocation mapLocation = LocationUtils.getMapLocation();
        if (mapLocation != null) {
            latitude = mapLocation.getLatitude();
            longitude = mapLocation.getLongitude();
        } else {
            LocationUtils.location(new LocationUtils.MyAMapLocationListener() {
                @Override
                public void onLocationError(String message) {
                    Log.d("BaseActivity", "onLocationError: " + message);
                }

                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Log.d("BaseActivity", "onLocationChanged: " + aMapLocation);
                }
            });
        }
        Log.d("BaseActivity", "initData: latitude = " + latitude + "  longitude = " + longitude);
        HttpApiImpl.getApi().get_goods_source_info(
                id,
                latitude,
                longitude,
                new OkHttpClientManager.ResultCallback<Get_goods_source_info_again>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(Get_goods_source_info_again response) {
                        // A null topBar means onDestroy already unbound the views, so nothing
                        // below may touch them.
                        if (topBar == null) {
                            return;
                        }
                        // Only an accepted response replaces mResponse. Otherwise the previous
                        // listing, if any, stays on screen and the response is shown as a toast.
                        if (HttpUtils.isRightData(response)) {
                            mResponse = response.getInfo();
                            setData();
                        } else {
                            ToastUtils.showToast(response);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Null until the first accepted response; onClick and the map and dial listeners all return
     * early while it is null.
     */
    private GoodsEntity mResponse;

    private void setData() {
        if (mResponse == null) {
            return;
        }
        // Compares the listing's uid with the cached user's uid to decide whether the right
        // button, which leads to rightBtnClick, is shown.
        if (TextUtils.equals(mResponse.getUid(), UserUtils.getCacheUserInfo().getUid())) {
            topBar.setRightVisible(true);
        } else {
            topBar.setRightVisible(false);
        }
        // Province, city and area are joined with no separator.
        mStartAddressTv.setText(mResponse.getStart_province() + mResponse.getStart_city() + mResponse.getStart_area_name());
        mEndAddressTv.setText(mResponse.getEnd_province() + mResponse.getEnd_city() + mResponse.getEnd_area_name());
        // Each second address row is hidden when its city2 is empty, and both are hidden when both
        // are empty. Hidden rows also get their text cleared so a reload cannot leave stale text
        // behind.
        if (TextUtils.isEmpty(mResponse.getStart_city2()) && TextUtils.isEmpty(mResponse.getEnd_city2())) {
            mStartAddressLayout2.setVisibility(View.GONE);
            mEndAddressLayout2.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mResponse.getStart_city2())) {
                mStartAddressLayout2.setVisibility(View.VISIBLE);
                mStartAddressTv2.setText(mResponse.getStart_province2() + mResponse.getStart_city2() + mResponse.getStart_area_name2());
            } else {
                mStartAddressTv2.setText("");
                mStartAddressLayout2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mResponse.getEnd_city2())) {
                mEndAddressLayout2.setVisibility(View.VISIBLE);
                mEndAddressTv2.setText(mResponse.getEnd_province2() + mResponse.getEnd_city2() + mResponse.getEnd_area_name2());
            } else {
                mEndAddressLayout2.setVisibility(View.GONE);
                mEndAddressTv2.setText("");
            }
        }
        mTimeTv.setText(FaHuoUtils.getShowTime(mResponse.getShipping_date())+mResponse.getTime_point()+"可装"+"，"+mResponse.getGoods_stevedoring());
        mAddTimeTv.setText(mResponse.getAddtime());
        // distance arrives as text and is parsed before formatting, while my_distance is formatted
        // as returned; both get a km suffix.
        mDistanceTv.setText(FormatUtils.format(ParseUtils.parseDouble(mResponse.getDistance())) + "km");
        mMyDistanceTv.setText(FormatUtils.format(mResponse.getMy_distance()) + "km");
        // A positive occupied length wins. For example, "4.2" shows the occupied-length wording,
        // while "0" falls back to the car_length wording.
        if (ParseUtils.parseDouble(mResponse.getUse_car_length()) > 0) {
            mCarLengthTv.setText(mResponse.getShipping_type() + "，占用车长：" + mResponse.getUse_car_length() + "米，" + mResponse.getCar_type());
        } else {
            mCarLengthTv.setText(mResponse.getShipping_type() + "，" + mResponse.getCar_length() + "米，" + mResponse.getCar_type());
        }
        // Volume is used if either bound is positive, otherwise weight. For example, volume "0"
        // and volume2 "5" give name/pack/stevedoring/0-5 with the volume unit.
        if (ParseUtils.parseDouble(mResponse.getGoods_volume()) > 0 || ParseUtils.parseDouble(mResponse.getGoods_volume2()) > 0) {
            mGoodsNameTv.setText(String.format("%s/%s/%s/%s-%s方", mResponse.getGoods_name(), mResponse.getGoods_pack(), mResponse.getGoods_stevedoring(), mResponse.getGoods_volume(), mResponse.getGoods_volume2()));
        } else {
            mGoodsNameTv.setText(String.format("%s/%s/%s/%s-%s吨", mResponse.getGoods_name(), mResponse.getGoods_pack(), mResponse.getGoods_stevedoring(), mResponse.getGoods_weight(), mResponse.getGoods_weight2()));
        }
        // The placeholder appears only when both fields are empty. If just one is empty, the other
        // is still shown next to the slash.
        if (TextUtils.isEmpty(mResponse.getContent()) && TextUtils.isEmpty(mResponse.getGoods_special_request())) {
            mBackupTv.setText("这家伙真懒，什么也没有说！");
        } else {
            mBackupTv.setText(mResponse.getContent() + "/" + mResponse.getGoods_special_request());
        }
        // Only is_lock "1" counts as locked. That case shows the locking party's name, plate and
        // photo and hides the fee button. Any other value, including null, shows the no-order
        // layout and the fee button.
        if (TextUtils.equals(mResponse.getIs_lock(), "1")) {// 已锁定
            mHasOrderLayout.setVisibility(View.VISIBLE);
            mNoOrderLayout.setVisibility(View.GONE);
            mCarMasterNameTv.setText(mResponse.getCar_name());
            mCarMasterNumberTv.setText(mResponse.getCar_plate_number());
            ImageHelper.display("http://images.example/uploads/pic/" + mResponse.getPhoto_100(), mCarMasterImageIv);// 锁订方头像
            mPayForInformationFeeTv.setVisibility(View.GONE);// 交信息费
        } else {// 无人接单
            mHasOrderLayout.setVisibility(View.GONE);
            mNoOrderLayout.setVisibility(View.VISIBLE);
            mPayForInformationFeeTv.setVisibility(View.VISIBLE);// 交信息费
        }

        // Chained after every accepted load, so each onResume issues two requests in sequence.
        getGoodsMasterUserInfo();
    }

    /**
     * 获取货主信息
     */
    private void getGoodsMasterUserInfo() {
        // Errors are swallowed: the owner block simply keeps whatever it showed before.
        HttpApiImpl.getApi().get_contacts_member_info(mResponse.getUid(), "", new OkHttpClientManager.ResultCallback<GetContactsMemberInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (topBar == null) {
                    return;
                }
            }

            @Override
            public void onResponse(GetContactsMemberInfoResponse response) {
                if (topBar == null) {
                    return;
                }
                // A missing body or info shows a toast and leaves the owner views unchanged.
                if (response == null || response.getInfo() == null) {
                    ToastUtils.showToast("数据为空");
                    return;
                }
                setGoodsUserInfoData(response.getInfo());
            }
        });
    }

    private void setGoodsUserInfoData(GetContactsMemberInfoResponse.ContactsMemberInfo info) {
        mAttentionCountTv.setText(FormatUtils.formatCount(info.getUser_attention_count()));
        mFanCountTv.setText(FormatUtils.formatCount(info.getUser_fans_count()));
        // is_member_layout has no bound field, so it is looked up here on each call.
        UserUtils.showMember(info.getIs_member(), findViewById(R.id.is_member_layout));
        ImageHelper.display("http://images.example/uploads/pic/" + info.getPhoto(), mUserHeadIv);
        String text;
        // With role_id "1" the text always contains a space and the metre unit, so it is never
        // empty. The company view can therefore only be hidden in the company-name branch.
        if (TextUtils.equals(info.getRole_id(), "1")) {
            text = info.getPlate_number() + " " + info.getVehicle_length() + "米";
        } else {
            text = info.getCompany_name();
        }
        if (TextUtils.isEmpty(text)) {
            mCompanyNameTv.setVisibility(View.GONE);
        } else {
            mCompanyNameTv.setVisibility(View.VISIBLE);
            mCompanyNameTv.setText(text);
        }
        mRoleNameTv.setText(info.getRole_name());
        mUserNameTv.setText(info.getTruename());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound field, which is what the topBar checks
        // in the callbacks rely on.
        ButterKnife.unbind(this);
    }

    /**
     * Receives clicks forwarded by the ViewBinder for three ids. The locked-order layout opens the
     * profile of car_uid, the owner block opens the profile of uid, and all taps are ignored until
     * mResponse is loaded.
     */
    public void onClick(View view) {
        if (mResponse == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.pay_for_information_fee_tv:
                toPay();
                break;
            case R.id.has_order_layout:
                UserUtils.toOtherUserInfo(mResponse.getCar_uid());
                break;
            case R.id.goods_master_info_layout:
                UserUtils.toOtherUserInfo(mResponse.getUid());
                break;
        }
    }

    /**
     * Passes the four coordinate Strings under the start_lat, start_lng, end_lat and end_lng
     * extras read by LookPositionActivity.
     */
    private void dwIntoMap(String lat, String lng, String lat2, String lng2) {
        Intent intent = new Intent(this, LookPositionActivity.class);
        intent.putExtra("start_lat", lat);
        intent.putExtra("start_lng", lng);
        intent.putExtra("end_lat", lat2);
        intent.putExtra("end_lng", lng2);
        startActivity(intent);
    }

    @Override
    public void rightBtnClick() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setLeftText("点错了");
        dialog.setRightText("取消发布");
        dialog.setCustomMessage(R.string.cancel_goods_sources_tips);
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPublish();
            }
        });
        dialog.show();
    }

    /**
     * Deletes by the intent id rather than mResponse's id. Any non-null response shows its
     * message. Only an accepted one posts HistoryGoodsRefreshEvent, so listing history can
     * refresh, and then closes this screen.
     */
    private void cancelPublish() {
        HttpApiImpl.getApi().del_goods_source(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    ToastUtils.showToast(response.getMsg());
                    if (HttpUtils.isRightData(response)) {
                        EventUtils.post(new HistoryGoodsRefreshEvent());
                        finish();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Called only from onClick after mResponse is loaded. It packs the listing id, photo path,
     * start and end province plus city without area, the name and the expected price into a
     * PayNeedEntity sent as the "data" extra.
     */
    public void toPay() {
        Intent intent = new Intent(getApplicationContext(), PayForInformationFeeActivity.class);
        PayForInformationFeeActivity.PayNeedEntity payNeedEntity = new PayForInformationFeeActivity.PayNeedEntity(mResponse.getId(), "http://images.example/uploads/pic/" + mResponse.getPhoto_100()
                , mResponse.getStart_province() + mResponse.getStart_city(), mResponse.getEnd_province() + mResponse.getEnd_city(), mResponse.getName());
        payNeedEntity.setExpect_price(mResponse.getExpect_price());
        intent.putExtra("data", payNeedEntity);
        startActivity(intent);
    }
}
