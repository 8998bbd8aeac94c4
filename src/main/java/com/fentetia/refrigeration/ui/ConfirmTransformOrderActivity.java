/*
 * Lets the user confirm and submit a transport order whose request object arrives in the "data"
 * intent extra. Dialogs for loading time, services and remark, and expected fee each write their
 * result into the shared mAddContentRequest and update a text view. publish reads that same
 * object, so a choice counts only once its dialog callback has run. On creation the screen fills
 * in values from an optional "goods_info" GoodsEntity when an order is being republished, then
 * opens the time dialog right away. A successful submit posts UnionPublishEvent and closes the
 * screen.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AccurateAddContentRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.SelectExpectFeeResultEntity;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.dialog.SelectExpectFeeDialog;
import com.fentetia.refrigeration.dialog.SelectLogisticsCarTimeDialog;
import com.fentetia.refrigeration.dialog.SelectServiceAndBackupDialog;
import com.fentetia.refrigeration.entity.SelectServiceAndBackupResult;
import com.fentetia.refrigeration.ui.goodsmaster.TransportProtocolActivity;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmTransformOrderActivity extends BaseActivity {

    /**
     * The one request object shared by every dialog callback and by publish; it is read from the
     * "data" extra without a null check, so that extra is required.
     */
    private AccurateAddContentRequest mAddContentRequest;
    /**
     * These fields are package-private and unannotated because the generated ViewBinder assigns
     * them directly from bind.
     */
    TopBar mTopBar;
    SelectImageView mProtocolSelectIv;
    TextView mProtocolTv;
    TextView mMakeOrderLayout;
    TextView mSelectServiceAndBackupLayout;
    TextView mSelectGoodsTimeLayout;
    SelectImageView mIsBuyGoodsInsuranceLayout;
    TextView mSelectExpectFeeLayout;
    GridView mServiceGridView;
    /**
     * Backs mServiceGridView; setServiceList only appends to it, so callers that replace the
     * selection clear it first.
     */
    private CommonNewGridSelectAdapter mSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_transform_order);
        // Binding has to follow setContentView so that the required views exist; mTopBar and the
        // other fields are null before this line.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mAddContentRequest = (AccurateAddContentRequest) getIntent().getSerializableExtra("data");
        // Only the bracketed agreement title inside the sentence is clickable, and tapping it
        // opens TransportProtocolActivity.
        SpannableString clickSsb = SpannableStringUtils.getSpannableAndClickString("《货物运输协议》", "我已阅读并同意《货物运输协议》等关联协议",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击 《货物运输协议》
                        startActivity(new Intent(getContext(), TransportProtocolActivity.class));
                    }
                });
        // Without LinkMovementMethod the TextView would not dispatch taps to the clickable span.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setText(clickSsb);

        // The grid stays hidden until setServiceList receives a non-empty list.
        mServiceGridView.setVisibility(View.GONE);
        mSelectAdapter = new CommonNewGridSelectAdapter(getContext());
        mServiceGridView.setAdapter(mSelectAdapter);

        // Pre-filling runs before the time dialog opens, so the dialog appears over a screen that
        // already shows the republished values.
        setRepublishData();

        showSelectTimeDialog();
    }

    /**
     * 传入goods_info参数时（重新发布），回显部分数据
     */
    private void setRepublishData() {
        // If "goods_info" is absent this is a new order and nothing is pre-filled.
        Serializable goods_info = getIntent().getSerializableExtra("goods_info");
        if (goods_info == null) return;
        GoodsEntity goodsEntity = (GoodsEntity) goods_info;
        // 装货时间可以去修改
        if (!TextUtils.isEmpty(goodsEntity.getShipping_date())) {
            // The date and time point are joined with a space. This, like the content and price
            // lines below, changes only the displayed text; the request's own fields still come
            // from the "data" extra.
            mSelectGoodsTimeLayout.setText(String.format("%s %s", goodsEntity.getShipping_date(), goodsEntity.getTime_point()));
        }
        if (!TextUtils.isEmpty(goodsEntity.getContent())) {
            mSelectServiceAndBackupLayout.setText(goodsEntity.getContent());
        }

        if (!TextUtils.isEmpty(goodsEntity.getGoods_special_request())
                && !TextUtils.isEmpty(goodsEntity.getGoods_special_request_name())) {
            // The ids and names are parallel comma-separated lists paired by index. For example,
            // ids "3,5" and names "A,B" become (3,A) and (5,B). If the two lists have different
            // counts, no services are shown.
            String[] goods_special_request = goodsEntity.getGoods_special_request().split(",");
            String[] goods_special_request_name = goodsEntity.getGoods_special_request_name().split(",");
            if (goods_special_request.length == goods_special_request_name.length) {
                List<CommonIdAndNameEntity> specialList = new ArrayList<>(goods_special_request.length);
                for (int i = 0; i < goods_special_request.length; i++) {
                    CommonIdAndNameEntity entity = new CommonIdAndNameEntity(goods_special_request[i], goods_special_request_name[i]);
                    specialList.add(entity);
                }
                setServiceList(specialList);
            }
        }

        // The insurance box starts from the request's value, not from goodsEntity, and publish
        // later overwrites that value from the box.
        if (TextUtils.equals(mAddContentRequest.is_buy_insurance, "1")) {
            mIsBuyGoodsInsuranceLayout.setSelect(true);
        } else {
            mIsBuyGoodsInsuranceLayout.setSelect(false);
        }

        // 期望价格也可以修改
        if (!TextUtils.isEmpty(goodsEntity.getExpect_price())) {
            mSelectExpectFeeLayout.setText(String.format("%s元/%s", goodsEntity.getExpect_price(), goodsEntity.getUnit()));
        }
    }

    /**
     * The only check is that a loading time has been chosen. The loading dialog is dismissed in
     * both the error and the response callback, and a response that HttpUtils.isRightData rejects
     * is passed to the toast as is.
     */
    public void publish() {
        if (TextUtils.isEmpty(mAddContentRequest.shipping_date)) {
            ToastUtils.showToast("请选择装货时间");
            return;
        }
        // 是否购买货物意外险
        mAddContentRequest.is_buy_insurance = mIsBuyGoodsInsuranceLayout.isChecked() ? "1" : "0";
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the loading dialog closes and a message is shown.
                dismissLoadingDialog();
                ToastUtils.showToast("网络异常，发货失败");
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("发货成功");
                    // The event is posted before finish so that other screens can react to the new
                    // publication.
                    EventUtils.post(new UnionPublishEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };

        HttpApiImpl.getApi().accurate_add_content(mAddContentRequest, callback);

    }


    /**
     * Receives the clicks that the ViewBinder forwards, and chooses what to do by the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.protocol_tv:
                // 《货物运输协议》
                mProtocolSelectIv.toggle();
                break;
            case R.id.select_goods_time_layout:
                // 选择装货时间
                showSelectTimeDialog();
                break;
            case R.id.select_service_and_backup_layout:
                // 选择服务和备注
                SelectServiceAndBackupDialog serviceAndBackupDialog = new SelectServiceAndBackupDialog(getActivity());
                // The dialog opens with the remark already saved in the request.
                serviceAndBackupDialog.setContent(mAddContentRequest.content);
                serviceAndBackupDialog.setDataCallback(new CommonDataCallback<SelectServiceAndBackupResult>() {
                    @Override
                    public void callback(SelectServiceAndBackupResult serviceAndBackupResult) {
                        mAddContentRequest.content = serviceAndBackupResult.getBackup();
                        mSelectServiceAndBackupLayout.setText(mAddContentRequest.content);
                        List<CommonIdAndNameEntity> serviceList = serviceAndBackupResult.getServiceList();
                        // Clearing first is needed because setServiceList appends; an empty result
                        // then leaves the grid hidden.
                        mSelectAdapter.clear();
                        setServiceList(serviceList);

                        // An empty selection clears goods_special_request.
                        if (ListUtils.notEmpty(serviceList)) {
                            // Each id is followed by a comma, and the last comma is then dropped.
                            // For example, ids 3 and 5 give "3,5," and then "3,5". The list is
                            // non-empty in this branch, so there is always a trailing comma to
                            // remove.
                            StringBuilder builder = new StringBuilder();
                            for (CommonIdAndNameEntity entity: serviceList) {
                                builder.append(entity.getId()).append(",");
                            }
                            builder.deleteCharAt(builder.length() - 1); // 去掉最后一个,
                            mAddContentRequest.goods_special_request = builder.toString();
                        } else {
                            mAddContentRequest.goods_special_request = "";
                        }
                    }
                });
                serviceAndBackupDialog.show();
                break;
            case R.id.make_order_layout:
                publish();
                break;
            case R.id.expect_fee_layout:
                // 选择期望费用
                SelectExpectFeeDialog selectExpectFeeDialog = new SelectExpectFeeDialog(getActivity());
                selectExpectFeeDialog.setDataCallback(new CommonDataCallback<SelectExpectFeeResultEntity>() {
                    @Override
                    public void callback(SelectExpectFeeResultEntity entity) {

                        // The request stores the fee and the fee type's name, and the label shows
                        // both as "￥fee元/type".
                        mAddContentRequest.expect_price = entity.getFee();
                        mAddContentRequest.expect_price_type = entity.getType().getName();
                        mSelectExpectFeeLayout.setText(String.format("￥%s元/%s", entity.getFee(), entity.getType().getName()));
                    }
                });
                selectExpectFeeDialog.show();
                break;
        }
    }

    /**
     * Called from onCreate and from the time row. Only the callback writes shipping_date and
     * time_slice, so closing the dialog without choosing leaves them unchanged, and publish keeps
     * refusing while shipping_date is empty.
     */
    private void showSelectTimeDialog() {
        SelectLogisticsCarTimeDialog timeDialog = new SelectLogisticsCarTimeDialog(getActivity());
        timeDialog.setCallback(new CommonDataCallback<SelectLogisticsCarTimeDialog.TimeEntity>() {
            @Override
            public void callback(SelectLogisticsCarTimeDialog.TimeEntity entity) {
                // 选择时间返回
                mSelectGoodsTimeLayout.setText(entity.getShowTime());
                mAddContentRequest.shipping_date = entity.getDate();
                mAddContentRequest.time_slice = entity.getRealTime(); // 时间段

                Log.d("BaseActivity", "callback: " + mAddContentRequest.time_slice);

            }
        });
        timeDialog.show();
    }

    /**
     * A non-empty list shows the grid and adds the entries after any already present; an empty
     * list hides the grid without clearing the adapter.
     */
    private void setServiceList(List<CommonIdAndNameEntity> serviceList) {
        if (ListUtils.notEmpty(serviceList)) {
            mServiceGridView.setVisibility(View.VISIBLE);
            mSelectAdapter.addAll(serviceList);
        } else {
            mServiceGridView.setVisibility(View.GONE);
        }
    }
}
