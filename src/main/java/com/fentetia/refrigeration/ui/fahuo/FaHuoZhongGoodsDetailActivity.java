/*
 * Shows one published goods source, loaded by the id passed in the intent, and lets its owner
 * refresh, edit or withdraw it. onCreate binds the views and uses the uid extra to decide whether
 * the bottom action bar is visible. onResume reloads the data on every return to the screen,
 * sending the last known location with the request. resolveWithData fills the views and stores the
 * entity in mResponse, which the click handler and the share button need before they act.
 * Withdrawing goes through a confirmation dialog, then the delete request, then a history refresh
 * event, and closes the screen.
 */
package com.fentetia.refrigeration.ui.fahuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.Get_goods_source_info_again;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.HistoryGoodsRefreshEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.RoundedImageView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.LookPositionActivity;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.LocationUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.Locale;

public class FaHuoZhongGoodsDetailActivity extends BaseActivity {

  TopBar topBar;
  LinearLayout bottom_layout;
  TextView mGoodsInfoTv;
  TextView mExpectPriceTv;
  TextView mDistanceLayoutDistance2;
  TextView mActivityGoodsDetailDw;
  TextView mGoodsInfoLayout;
  TextView mActivityGoodsDetailWordsTo;
  LinearLayout mTocarLinear;
  TextView mRefreshLayout;
  TextView mDelLayout;
  TextView mEditLayout;
  RelativeLayout mIsBuyGoodsInsuranceLayout;
  LinearLayout mNoOrderLayout;
  RoundedImageView mCarMasterImageIv;
  TextView mCarMasterNameTv;
  TextView mCarMasterNumberTv;
  LinearLayout mHasOrderLayout;
  TextView startAddressTv;

  /**
   * Null until the first successful load; clicks and sharing do nothing while it is null.
   */
  private GoodsEntity mResponse;
  /**
   * Goods source id from the intent, used to load, refresh, delete and edit, and passed on to the
   * stationmaster detail screen.
   */
  private String id;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fa_huo_zhong_goods_detail);

    ButterKnife.bind(this);

    id = getIntent().getStringExtra("id");

    String uid = getIntent().getStringExtra("uid");
    // A missing uid becomes an empty string so the equals call below cannot throw on null.
    if (TextUtils.isEmpty(uid)) uid = "";

    topBar.setTopBarClickListener(this);

    //如果是本人的  就显示底部 编辑刷新
    if (uid.equals(UserUtils.getUserInfo().getUid())) {
      bottom_layout.setVisibility(View.VISIBLE);
    } else {
      bottom_layout.setVisibility(View.GONE);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloading on every resume makes changes made on the edit screen appear when the user comes
    // back here.
    initData();
  }

  protected void initData() {
    showLoadingDialog();
    // Without a location fix the request is sent with 0 for both latitude and longitude.
    double lat = 0, lng = 0;
    AMapLocation mapLocation = LocationUtils.getMapLocation();
    if (mapLocation != null) {
      lat = mapLocation.getLatitude();
      lng = mapLocation.getLongitude();
    }
    HttpApiImpl.getApi()
        .get_goods_source_info(id, lat, lng,
            new OkHttpClientManager.ResultCallback<Get_goods_source_info_again>() {
              @Override public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
                dismissLoadingDialog();
              }

              @Override public void onResponse(Get_goods_source_info_again response) {

                // After onDestroy unbinds, the view fields are null; this check stops a response
                // that arrives later from writing to them.
                if (mGoodsInfoTv == null) return;
                // A response that fails the check leaves the views and mResponse as they were.
                if (HttpUtils.isRightData(response)) {
                  resolveWithData(response.getInfo());
                }

                dismissLoadingDialog();
              }
            });
  }

  /**
   * The top bar's right button shares the loaded source and does nothing until data has arrived.
   */
  @Override public void rightBtnClick() {
    super.rightBtnClick();
    if (mResponse == null) return;
    GoodsUtils.showShareDialog(mResponse);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    ButterKnife.unbind(this);
  }

  /**
   * Stores the entity first, so a null response also resets mResponse and disables the click
   * actions.
   */
  private void resolveWithData(final GoodsEntity response) {
    mResponse = response;
    if (mResponse == null) return;

    String shippingDate = FaHuoUtils.getShowTime(mResponse.getShipping_date());
    String timePoint = mResponse.getTime_point();
    String timeStr = shippingDate + timePoint + "可装";

    // Picks one of four summary formats. A positive occupied car length starts the text with car
    // type and occupied length, otherwise with car length and type; within each, a positive value
    // in either volume bound shows the volume range, otherwise the weight range. For example, an
    // occupied length of 4.2 with goods_volume 10 selects the first format.
    if (ParseUtils.parseDouble(response.getUse_car_length()) > 0) {
      if (ParseUtils.parseDouble(response.getGoods_volume()) > 0
          || ParseUtils.parseDouble(response.getGoods_volume2()) > 0) {

        mGoodsInfoTv.setText(
            String.format("%s 占用车长：%s米/%s/%s-%s方/%s/%s %s", response.getCar_type(),
                response.getUse_car_length(), response.getGoods_name(), response.getGoods_volume(),
                response.getGoods_volume2(), response.getGoods_pack(),
                response.getGoods_stevedoring(), timeStr));
      } else {
        mGoodsInfoTv.setText(
            String.format("%s 占用车长：%s米/%s%s-%s吨/%s/%s %s", response.getCar_type(),
                response.getUse_car_length(), response.getGoods_name(), response.getGoods_weight(),
                response.getGoods_weight2(), response.getGoods_pack(),
                response.getGoods_stevedoring(), timeStr));
      }
    } else {
      if (ParseUtils.parseDouble(response.getGoods_volume()) > 0
          || ParseUtils.parseDouble(response.getGoods_volume2()) > 0) {
        mGoodsInfoTv.setText(
            String.format("%s米%s/%s/%s-%s方/%s/%s %s", response.getCar_length(),
                response.getCar_type(), response.getGoods_name(), response.getGoods_volume(),
                response.getGoods_volume2(), response.getGoods_pack(),
                response.getGoods_stevedoring(), timeStr));
      } else {
        mGoodsInfoTv.setText(
            String.format("%s米%s/%s%s-%s吨/%s/%s %s", response.getCar_length(),
                response.getCar_type(), response.getGoods_name(), response.getGoods_weight(),
                response.getGoods_weight2(), response.getGoods_pack(),
                response.getGoods_stevedoring(), timeStr));
      }
    }

    // A price that parses to zero or less shows the not-filled text; any other price is shown with
    // its unit after a slash.
    if (ParseUtils.parseDouble(response.getExpect_price()) <= 0) {
      mExpectPriceTv.setText("未填写");
    } else {
      mExpectPriceTv.setText(
          String.format("￥ %s/%s", response.getExpect_price(), response.getUnit()));
    }

    // Builds the route line in order: start, optional second start, end, optional second end, with
    // a truck flag image between each pair of stops.
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(response.getStart_city())
        .append(" ")
        .append(response.getStart_area_name())
        .append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
    if (!TextUtils.isEmpty(response.getStart_city2())) {
      ssb.append(response.getStart_city2())
          .append(" ")
          .append(response.getStart_area_name2())
          .append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag));
    }
    ssb.append(response.getEnd_city()).append(" ").append(response.getEnd_area_name());

    if (!TextUtils.isEmpty(response.getEnd_city2())) {
      ssb.append(SpannableStringUtils.getImageBuilder(R.mipmap.app_icon_huo_che_flag))
          .append(response.getEnd_city2())
          .append(" ")
          .append(response.getEnd_area_name2());
    }
    startAddressTv.setText(ssb);

    // The distance is shown with two decimals, so 123.456 becomes 123.46; Locale.CHINA keeps the
    // decimal point as a dot. An empty distance leaves the text view unchanged.
    if (!TextUtils.isEmpty(response.getDistance())) {
      float distance = Float.parseFloat(response.getDistance());
      String text = String.format(Locale.CHINA, "最短里程约%.2f公里", distance);
      mDistanceLayoutDistance2.setText(text);
    }
    // The listener is replaced on each load, so it always opens the map with the coordinates of
    // the latest response.
    mActivityGoodsDetailDw.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        dwIntoMap(response.getStart_lat(), response.getStart_lng(), response.getEnd_lat(),
            response.getEnd_lng());
      }
    });

    // The placeholder is used only when both the content and the special request are empty;
    // otherwise both are joined with a slash.
    if (TextUtils.isEmpty(mResponse.getContent())
        && TextUtils.isEmpty(mResponse.getGoods_special_request())) {
      mActivityGoodsDetailWordsTo.setText("这家伙真懒，什么也没有说！");
    } else {
      mActivityGoodsDetailWordsTo.setText(
          response.getContent() + "/" + mResponse.getGoods_special_request());
    }

    //保险
    if (TextUtils.equals(response.getIs_buy_insurance(), "1")) {//已购保险
      // The insurance row is visible only when the flag is exactly "1".
      mIsBuyGoodsInsuranceLayout.setVisibility(View.VISIBLE);
    } else {
      mIsBuyGoodsInsuranceLayout.setVisibility(View.GONE);
    }

    if (TextUtils.equals(mResponse.getIs_lock(), "1")) {//已有接单车主
      // The two layouts are mutually exclusive, and the carrier's name, plate and photo are filled
      // only while the order layout is shown.
      mHasOrderLayout.setVisibility(View.VISIBLE);
      mNoOrderLayout.setVisibility(View.GONE);

      mCarMasterNameTv.setText(mResponse.getCar_name());
      mCarMasterNumberTv.setText(mResponse.getCar_plate_number());

      // The photo value is appended to a fixed image path before it is loaded into the round image
      // view.
      ImageHelper.display("http://img.example/uploads/pic/" + mResponse.getPhoto_100(), mCarMasterImageIv);
    } else {//没有接单车主信息
      mHasOrderLayout.setVisibility(View.GONE);
      mNoOrderLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Passes the four coordinate strings to the map screen unchanged under start and end keys.
   */
  private void dwIntoMap(String lat1, String lng1, String lat2, String lng2) {

    Intent intent = new Intent(FaHuoZhongGoodsDetailActivity.this, LookPositionActivity.class);
    intent.putExtra("start_lat", lat1);
    intent.putExtra("start_lng", lng1);
    intent.putExtra("end_lat", lat2);
    intent.putExtra("end_lng", lng2);
    startActivity(intent);
  }

  /**
   * On success it posts the history refresh event and closes this screen; on a failed result the
   * screen stays open with the server message, and a request error only hides the loading dialog.
   */
  private void cancelPublish() {
    showLoadingDialog();
    HttpApiImpl.getApi()
        .del_goods_source(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
          @Override public void onError(Request request, Exception e) {
            dismissLoadingDialog();
          }

          @Override public void onResponse(BaseEntity response) {
            dismissLoadingDialog();
            ToastUtils.showToast(response);
            if (HttpUtils.isRightData(response)) {
              //eventbus 刷新历史发货资源列表
              EventUtils.post(new HistoryGoodsRefreshEvent());

              finish();
            }
          }
        });
  }

  /**
   * Single handler for every click bound by the view binder; it ignores all clicks until mResponse
   * is loaded.
   */
  public void onClick(View view) {
    if (mResponse == null) return;
    switch (view.getId()) {
      case R.id.goods_info_layout:
        // The detail screen is started from the activity the manager reports as current, not from
        // this instance directly.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uid", mResponse.getUid());
        activity.startActivity(intent);
        break;
      case R.id.refresh_layout:
        //刷新

        refreshSource();

        break;
      case R.id.del_layout:
        //删除

        showCancelDialog();
        break;
      case R.id.edit_layout:
        //编辑
        FaHuoUtils.fahuo(id);

        break;
      case R.id.has_order_layout:
        //跳转到车主信息

        UserUtils.toOtherUserInfo(mResponse.getCar_uid());

        break;
      case R.id.send_to_wx_layout:
        //分享到车主微信
        GoodsUtils.showShareDialog(mResponse);
        break;
      case R.id.car_master_wei_xin_layout:
        //车主微信
        break;
      case R.id.car_master_phone_layout:
        //车主电话
        Utils.dial(mResponse.getCar_mobile());
        break;
    }
  }

  /**
   * Asks the server to refresh this source and shows its message; it does not reload the details
   * shown here.
   */
  private void refreshSource() {
    showLoadingDialog();
    HttpApiImpl.getApi()
        .goods_source_refresh_content(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
          @Override public void onError(Request request, Exception e) {

            dismissLoadingDialog();
            ToastUtils.showToast(e);
          }

          @Override public void onResponse(BaseEntity response) {

            ToastUtils.showToast(response);
            dismissLoadingDialog();
          }
        });
  }

  /*******  删除/取消发布   *******/
  private void showCancelDialog() {
    // Nothing is sent to the server unless the right button is pressed, which starts
    // cancelPublish.
    CustomDialog customDialog = new CustomDialog(FaHuoZhongGoodsDetailActivity.this);
    customDialog.setLeftText("点错了");
    customDialog.setRightText("取消发布");
    customDialog.setCustomMessage("确定取消发布该货源吗？");
    customDialog.setRightListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        cancelPublish();
      }
    });
    customDialog.show();
  }
}
