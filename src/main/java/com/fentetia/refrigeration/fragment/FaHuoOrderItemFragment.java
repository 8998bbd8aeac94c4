/*
 * Shows one status-filtered, paged list of the user's shipping orders, loaded lazily. loadData
 * requests my_send_goods_list with the status from the arguments and the current pid, and setData
 * appends the returned entries and records the last id for the next page. Each row is drawn by the
 * inner adapter, whose controls dial the driver, copy the order number, open the fee or rating
 * screens, or confirm a cancel or refund in a dialog before calling the API. A successful cancel
 * removes the row locally, while a successful refund calls refreshUI instead.
 */
package com.fentetia.refrigeration.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.HallOrderResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.InformationFeeInfoActivity;
import com.fentetia.refrigeration.ui.UserEvaluateOrderActivity;
import com.fentetia.refrigeration.ui.aboutme.GuaranteeOrderDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.OrderUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.TextUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

public class FaHuoOrderItemFragment extends BaseNewLazyLoadFragment {

    /**
     * Factory that stores the status filter in the arguments; onCreate reads it back, so instances
     * should be created through here.
     */
    public static FaHuoOrderItemFragment newInstance(String status) {
        FaHuoOrderItemFragment fragment = new FaHuoOrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was built without arguments, since getArguments() then returns
        // null.
        mStatus = getArguments().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transport_order_item_layout, container, false);
        // Binding fills mListView; onDestroyView unbinds it to null again.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is transparent, so it only adds 10dp of space between rows.
        mListView.addItemDecoration(new DividerDecoration(android.R.color.transparent, DpUtils.dp2px(10)));
        // A new adapter is made on every view creation, so rows loaded for an earlier view are not
        // carried over.
        mHallOrderAdapter = new NormalUserHallOrderAdapter();
        mListView.setAdapter(mHallOrderAdapter);
        mHallOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail screen for the tapped row, with is_car set to false.
                HallOrderResponse.ListEntity listEntity = mHallOrderAdapter.getData(position);
                Intent intent = new Intent(getContext(), GuaranteeOrderDetailActivity.class);
                intent.putExtra(Config.ORDER_ID, listEntity.getId());
                intent.putExtra("is_car",false);
                startActivity(intent);
            }
        });
        // Empty-state text (no order data) for when the list has nothing to show.
        setNoDataContent("暂无订单数据", 0);

    }


    /**
     * Package-visible so the ViewBinder can assign it; null whenever no view is bound.
     */
    ChildRecyclerView mListView;
    private NormalUserHallOrderAdapter mHallOrderAdapter;

    /**
     * Row adapter for HallOrderResponse entries; showData runs for each bound row and sets every
     * listener again, so a recycled row view always acts on the entry it currently shows.
     */
    private class NormalUserHallOrderAdapter extends CustomQuickRecyclerAdapter<HallOrderResponse.ListEntity> {

        public NormalUserHallOrderAdapter() {
            super(R.layout.item_normal_user_hall_order_layout);
        }

        @Override
        public void showData(BaseViewHolder helper, HallOrderResponse.ListEntity data, int position) {
            // Start and end addresses are province and city joined with no separator.
            helper.setText(R.id.start_address_tv, data.getStart_province() + data.getStart_city());
            helper.setText(R.id.end_address_tv, data.getEnd_province() + data.getEnd_city());
            helper.setText(R.id.add_time_tv, data.getAddtime());
            helper.setText(R.id.car_name_tv,data.getCar_name());
            ImageView carAvatarIv = helper.getView(R.id.car_avatar_iv);
            ImageHelper.display("http://img.example/uploads/pic/"+data.getPhoto_100(),carAvatarIv);
            // The plate number and car length views are hidden when their value is empty and shown
            // with the value otherwise.
            if(TextUtils.isEmpty(data.getCar_plate_number())){
                helper.setGone(R.id.car_code_tv,false);
            }else {
                helper.setGone(R.id.car_code_tv,true);
                helper.setText(R.id.car_code_tv,data.getCar_plate_number());
            }
            if(TextUtils.isEmpty(data.getCar_length())){
                helper.setGone(R.id.car_info_tv,false);
            }else {
                helper.setGone(R.id.car_info_tv,true);
                helper.setText(R.id.car_info_tv,data.getCar_length());
            }
            // The status string is parsed to an int and mapped to its description; a completed or
            // canceled order hides operate_layout, and any other status keeps it visible.
            int status = ParseUtils.parseInt(data.getStatus());
            String statusDesc = OrderUtils.getGoodsOrderStatusDesc(status);
            helper.setText(R.id.order_status_tv,statusDesc);
            if(status == OrderUtils.GOODS_ORDER_STATUS_COMPLETED || status == OrderUtils.GOODS_ORDER_STATUS_CANCELED){
                helper.setGone(R.id.operate_layout,false);
            }else {
                helper.setGone(R.id.operate_layout,true);
            }
            helper.setOnClickListener(R.id.dial_master_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.dial(data.getCar_mobile());
                }
            });
            // Amount is shown with a yuan suffix and the pay time with a label prefix.
            helper.setText(R.id.money_tv, data.getMoney() + "元");
            helper.setText(R.id.pay_time_tv, "付款时间："+data.getPaytime());

            TextView orderIdTv = helper.getView(R.id.order_id_tv);
            orderIdTv.setText(String.format("订单号：%s", data.getOrder_number()));
            // Long press copies the order number to the clipboard, skipping the copy if the
            // service is null; returning true consumes the press so no normal click follows.
            orderIdTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("order_id", data.getOrder_number()));
                    }
                    return true;
                }
            });


            // Hands the amount, service fee, owner share and percentage to the fee screen as one
            // entity under the "data" extra.
            helper.getView(R.id.information_fee_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FaHuoOrderItemFragment.this.getContext(), InformationFeeInfoActivity.class);
                    InformationFeeInfoActivity.InformationFeeEntity entity = new InformationFeeInfoActivity.InformationFeeEntity();
                    entity.money = data.getMoney();
                    entity.service_money = data.getService_money();
                    entity.owner_money = data.getOwner_money();
                    entity.money_percent = data.getMoney_percent();
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }
            });

            helper.setOnClickListener(R.id.re_fund_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefundDialog(data);
                }
            });

            helper.setOnClickListener(R.id.cancel_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelOrderDialog(position,data);
                }
            });

            helper.setOnClickListener(R.id.ping_jia_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FaHuoOrderItemFragment.this.getContext(), UserEvaluateOrderActivity.class);
                    intent.putExtra(Config.ORDER_ID, data.getId());
                    startActivity(intent);
                }
            });


        }

        /**
         * Only the left (confirm) button gets a listener, and it sends the cancel request for this
         * entry.
         */
        private void showCancelOrderDialog(int position, HallOrderResponse.ListEntity data) {
            CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setLeftText("确定").setRightText("取消");

            customDialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelHallOrder(position,data);
                }
            });

            customDialog.setCustomMessage("确定结束此订单吗？点击确定后将不再显示此订单。");
            customDialog.show();
        }

        /**
         * Sends the cancel request for the entry's id; the captured position is not used to decide
         * which row to remove.
         */
        private void cancelHallOrder(final int position, HallOrderResponse.ListEntity listEntity) {
            HttpApiImpl.getApi().cancel_hall_shipping(listEntity.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    // The response is toasted whether or not it reports success.
                    ToastUtils.showToast(response);
                    if (HttpUtils.isRightData(response)) {
                        // Looks the entry up again instead of trusting the bound position, since
                        // earlier removals or reloads may have shifted rows; -1 means it is no
                        // longer listed and nothing is removed.
                        int index = getData().indexOf(listEntity);
                        if (index >= 0) {
                            remove(index);
                        }
                    }
                }
            });
        }

        private void showRefundDialog(HallOrderResponse.ListEntity data) {
            CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setLeftText("确定").setRightText("取消");

            customDialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refundHallOrder(data);
                }
            });

            customDialog.setCustomMessage("确定给车主退款吗？点击确定后将立即退还给车主支付时的账户。");
            customDialog.show();
        }

        /**
         * Sends the refund with the order id and its uid; on success the list goes through
         * refreshUI rather than being edited in place.
         */
        private void refundHallOrder(HallOrderResponse.ListEntity listEntity) {
            HttpApiImpl.getApi().refund_hall_shipping(listEntity.getId(), listEntity.getUid(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    ToastUtils.showToast(response);
                    if(HttpUtils.isRightData(response)){
                        refreshUI();
                    }
                }
            });
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        HttpApiImpl.getApi().my_send_goods_list(mStatus,getPid(), new OkHttpClientManager.ResultCallback<HallOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // After onDestroyView the unbind has set mListView to null, so a late reply
                // returns here without touching views that no longer exist.
                if (mListView == null) return;
                // Failure ends the loading state with false and success with true, before any data
                // or toast is handled.
                stopAndDismiss(false);
                isShowEmptyView(mHallOrderAdapter);
            }

            @Override
            public void onResponse(HallOrderResponse response) {
                if (mListView == null) return;
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getList());
                }else {
                    ToastUtils.showToast(response);
                }
                // The empty-state check runs after both outcomes, including a reply the server
                // marks as not successful.
                isShowEmptyView(mHallOrderAdapter);

            }
        });
    }

    /**
     * On a refresh the old rows are cleared first; otherwise the page is appended. A non-empty
     * page stores its last entry's id through setPid, and loadData sends getPid() with its
     * request, so a page ending in id 120 makes the following request carry 120. An empty or null
     * page adds nothing and leaves the pid unchanged.
     */
    private void setData(List<HallOrderResponse.ListEntity> data) {
        if (isRefresh()) {
            mHallOrderAdapter.clear();
        }

        if (AppCommonUtils.notEmpty(data)) {
            mHallOrderAdapter.addAll(data);
            HallOrderResponse.ListEntity last = ListUtils.getLast(data);
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mListView so pending callbacks see null and stop early.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }
}
