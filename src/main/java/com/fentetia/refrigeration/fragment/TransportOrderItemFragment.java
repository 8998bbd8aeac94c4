/*
 * Shows one page of the user's transport orders, filtered by a status string, with loading in
 * steps and actions on each order. newInstance stores the status in the arguments, and onCreate
 * reads it back. onViewCreated sets up the list, the adapter and an item click that opens the
 * order detail screen. loadData sends the status and the current pid; setData clears the list on
 * refresh, appends the rows and stores the last row's id as the next pid. The inner adapter draws
 * each order and offers dial, copy, fee details, refund and confirm-loading actions; the last two
 * call the server and then refresh the list.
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
import com.fentetia.refrigeration.ui.aboutme.GuaranteeOrderDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.OrderUtils;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

public class TransportOrderItemFragment extends BaseNewLazyLoadFragment {

    /**
     * Null after onDestroyView unbinds it; the request callbacks check this field to skip UI work
     * once the view is gone.
     */
    ChildRecyclerView mListView;
    /**
     * The status filter from the arguments, passed unchanged to the list request;
     * TransportOrderFragment uses "" and "1" to "3".
     */
    private String mStatus;
    private NormalUserHallOrderAdapter mHallOrderAdapter;

    /**
     * The status goes into the arguments bundle so it survives when the system re-creates the
     * fragment from saved state.
     */
    public static TransportOrderItemFragment newInstance(String status) {
        TransportOrderItemFragment fragment = new TransportOrderItemFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, which always sets the arguments.
        mStatus = getArguments().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transport_order_item_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows are separated by a transparent gap of 10 dp, converted to pixels.
        mListView.addItemDecoration(new DividerDecoration(android.R.color.transparent, DpUtils.dp2px(10)));
        mHallOrderAdapter = new NormalUserHallOrderAdapter();
        mListView.setAdapter(mHallOrderAdapter);
        mHallOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row data is looked up by the clicked position; the detail screen receives the
                // order id and is_car set to true.
                HallOrderResponse.ListEntity data = mHallOrderAdapter.getData(position);
                Intent intent = new Intent(getContext(), GuaranteeOrderDetailActivity.class);
                intent.putExtra(Config.ORDER_ID, data.getId());
                intent.putExtra("is_car", true);
                startActivity(intent);
            }
        });
        setNoDataContent("暂无订单数据", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // getPid returns the id that setData last stored, so each request carries the id of the
        // last order already loaded.
        HttpApiImpl.getApi().my_shipping_goods_list(mStatus, getPid(), new OkHttpClientManager.ResultCallback<HallOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // The reply may arrive after the view is destroyed; this check skips the loading
                // state and list updates in that case.
                if (mListView == null) {
                    return;
                }
                // stopAndDismiss gets false on a network error and true on any reply, even one the
                // server rejects.
                stopAndDismiss(false);
                // The empty state is checked again on both paths, so a failed load still updates
                // it.
                isShowEmptyView(mHallOrderAdapter);
            }

            @Override
            public void onResponse(HallOrderResponse response) {
                if (mListView == null) {
                    return;
                }
                stopAndDismiss(true);
                // A rejected reply is handed to the toast helper and leaves the list unchanged.
                if (HttpUtils.isRightData(response)) {
                    setData(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
                isShowEmptyView(mHallOrderAdapter);
            }
        });
    }

    private void setData(List<HallOrderResponse.ListEntity> list) {
        // On refresh the old rows are dropped before adding; otherwise new rows are appended. With
        // 10 rows shown, a further page of 10 gives 20 rows, while a refresh returning 10 gives
        // 10.
        if (isRefresh()) {
            mHallOrderAdapter.clear();
        }
        // An empty page adds no rows and leaves the pid unchanged.
        if (AppCommonUtils.notEmpty(list)) {
            mHallOrderAdapter.addAll(list);
            // The last row's id becomes the pid for the next request, tying paging to row order.
            HallOrderResponse.ListEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    /**
     * Draws one order per row and owns its action dialogs; its methods use the enclosing
     * fragment's activity, dialog and refreshUI helpers.
     */
    private class NormalUserHallOrderAdapter extends CustomQuickRecyclerAdapter<HallOrderResponse.ListEntity> {

        public NormalUserHallOrderAdapter() {
            super(R.layout.item_normal_user_hall_order_layout);
        }

        @Override
        public void showData(BaseViewHolder helper, final HallOrderResponse.ListEntity data, int position) {
            // Province and city are joined with no separator.
            helper.setText(R.id.start_address_tv, data.getStart_province() + data.getStart_city());
            helper.setText(R.id.end_address_tv, data.getEnd_province() + data.getEnd_city());
            helper.setText(R.id.add_time_tv, data.getAddtime());
            helper.setText(R.id.car_name_tv, data.getSend_name());
            ImageView car_avatar_iv = helper.getView(R.id.car_avatar_iv);
            ImageHelper.display("http://img.example/uploads/pic/" + data.getPhoto_100(), car_avatar_iv);
            int status = ParseUtils.parseInt(data.getStatus());
            helper.setText(R.id.order_status_tv, OrderUtils.getCarOrderStatusDesc(status));
            // Completed and canceled orders hide the action bar (setGone with false), and every
            // other status shows it.
            if (status == OrderUtils.CAR_ORDER_STATUS_COMPLETED || status == OrderUtils.CAR_ORDER_STATUS_CANCELED) {
                helper.setGone(R.id.operate_layout, false);
            } else {
                helper.setGone(R.id.operate_layout, true);
            }
            // Listeners are set on every bind because a recycled row would otherwise keep the
            // previous order's data in its closures.
            helper.setOnClickListener(R.id.dial_master_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.dial(data.getSend_mobile());
                }
            });

            helper.setText(R.id.money_tv, data.getMoney() + "元");
            helper.setText(R.id.pay_time_tv, "付款时间：" + data.getPaytime());
            TextView order_id_tv = helper.getView(R.id.order_id_tv);
            order_id_tv.setText(String.format("订单号：%s", data.getOrder_number()));
            // A long press copies the order number as plain text under the label "order_id";
            // returning true consumes the press, so no click follows it.
            order_id_tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // getSystemService may return null, in which case nothing is copied.
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText("order_id", data.getOrder_number()));
                    }
                    return true;
                }
            });
            // Copies the four fee fields of this order into an InformationFeeEntity and passes it
            // as the "data" extra to the fee details screen.
            helper.getView(R.id.information_fee_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TransportOrderItemFragment.this.getContext(), InformationFeeInfoActivity.class);
                    InformationFeeInfoActivity.InformationFeeEntity informationFeeEntity = new InformationFeeInfoActivity.InformationFeeEntity();
                    informationFeeEntity.money = data.getMoney();
                    informationFeeEntity.service_money = data.getService_money();
                    informationFeeEntity.owner_money = data.getOwner_money();
                    informationFeeEntity.money_percent = data.getMoney_percent();
                    intent.putExtra("data", informationFeeEntity);
                    startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.re_fund_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefundDialog(data);
                }
            });
            // This button is relabelled to confirm loading and opens the delivery confirmation
            // dialog.
            helper.setText(R.id.cancel_order_tv, "确定装货");
            helper.setOnClickListener(R.id.cancel_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDeliveryDialog(data.getId());
                }
            });
        }

        /**
         * In this dialog the left button is the confirm action that starts the refund, the reverse
         * of showConfirmDeliveryDialog.
         */
        private void showRefundDialog(final HallOrderResponse.ListEntity data) {
            final CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setLeftText("确定").setRightText("取消");
            dialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundHallOrder(data);
                }
            });
            dialog.setCustomMessage("确定给车主退款吗？点击确定后将立即退还给车主支付时的账户。");
            dialog.show();
        }

        private void refundHallOrder(HallOrderResponse.ListEntity data) {
            // Sends the order id and the order's uid; the server's message is shown either way,
            // and only a successful reply reloads the list.
            HttpApiImpl.getApi().refund_hall_shipping(data.getId(), data.getUid(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    ToastUtils.showToast(response);
                    if (HttpUtils.isRightData(response)) {
                        refreshUI();
                    }
                }
            });
        }

        /**
         * In this dialog the right button confirms; it asks the user to confirm the goods are
         * loaded before calling the server.
         */
        private void showConfirmDeliveryDialog(final String orderId) {
            final CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setCustomMessage("确认您已经装货？");
            dialog.setLeftText("取消");
            dialog.setRightText("确认");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelivery(orderId);
                }
            });
            dialog.show();
        }

        private void confirmDelivery(String orderId) {
            // Both outcomes call dismiss and show a toast; only a successful reply calls refreshUI
            // to reload the list.
            HttpApiImpl.getApi().confirm_get_goods(orderId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismiss();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    dismiss();
                    ToastUtils.showToast(response);
                    if (HttpUtils.isRightData(response)) {
                        refreshUI();
                    }
                }
            });
        }
    }
}
