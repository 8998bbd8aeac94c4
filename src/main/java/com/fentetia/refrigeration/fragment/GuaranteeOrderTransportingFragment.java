/*
 * Lists guaranteed orders for one status group, loaded page by page into a pull-to-refresh list.
 * newInstance stores the group in the fragment's arguments, onViewCreated reads it into
 * mCarStatus, and loadData sends it along with the paging cursor from getPid. A successful refresh
 * clears the adapter, and setData then appends the page and moves the cursor to the last row's id.
 * The inner adapter renders each order's status with a matching action button, row clicks open the
 * order detail, and an order-status-change event asks the base class to refresh.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarMasterGuaranteeOrderList;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.PayForInformationFeeActivity;
import com.fentetia.refrigeration.ui.aboutme.GuaranteeOrderDetailActivity;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 担保订单运输中页面
 */
public class GuaranteeOrderTransportingFragment extends BaseLazyLoadFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView mListView;
    private GuaranteeOrderTransportingAdapter mTransportingAdapter;
    /**
     * The status group sent with every request, read from the "type" argument and defaulting to 1.
     */
    private int mCarStatus;

    /**
     * Use this factory rather than the constructor: onViewCreated reads getArguments(), which is
     * null when no arguments were set.
     */
    public static GuaranteeOrderTransportingFragment newInstance(int type) {
        GuaranteeOrderTransportingFragment fragment = new GuaranteeOrderTransportingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transporting_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mListView);
        mTransportingAdapter = new GuaranteeOrderTransportingAdapter(getContext());
        mListView.setAdapter(mTransportingAdapter);
        mListView.setOnItemClickListener(this);
        setNoDataContent("暂时没有相关订单数据", "暂无数据");
        mCarStatus = getArguments().getInt("type", 1);
        EventUtils.register(this);
    }

    @Override
    protected PullToRefreshBase.Mode getMode() {
        // BOTH enables pulling from the top and from the bottom of the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showDialog();
        // getPid() supplies the paging cursor that setData advances after each non-empty page.
        HttpApiImpl.getApi().shipping_goods_list(getPid(), mCarStatus, new OkHttpClientManager.ResultCallback<CarMasterGuaranteeOrderList>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error nothing is cleared, so the rows already shown stay and the exception is
                // shown as a toast.
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CarMasterGuaranteeOrderList response) {
                stopAndDismiss();
                // Clearing happens before the status check, so a refresh that returns a status
                // other than 1 leaves the list empty.
                if (isRefresh()) {
                    mTransportingAdapter.clear();
                }
                // Status 1 marks success, and any other value is shown as a toast instead of being
                // loaded.
                if (response.getStatus() == 1) {
                    setData(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * A null or empty page adds nothing, skips showNoMoreData and keeps the cursor. Otherwise the
     * rows are appended and the last row's id becomes the next cursor, so a page ending with id
     * 120 makes the next load send 120.
     */
    private void setData(List<CarMasterGuaranteeOrderList.ListEntity> list) {
        if (list != null && list.size() > 0) {
            mTransportingAdapter.addAll(list);
            showNoMoreData(list);
            CarMasterGuaranteeOrderList.ListEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    /**
     * MAIN delivery means refreshUI runs on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(OrderStatusChangeEvent event) {
        refreshUI();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), GuaranteeOrderDetailActivity.class);
        // position - 1 skips the header row that PullToRefreshListView adds to its inner ListView,
        // so the first order, at position 1, maps to adapter index 0.
        CarMasterGuaranteeOrderList.ListEntity entity = mTransportingAdapter.getData(position - 1);
        intent.putExtra(Config.ORDER_ID, entity.getId());
        intent.putExtra("rob_uid", entity.getRob_uid());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * An inner class, so its button actions can call the fragment's getContext and startActivity.
     */
    private class GuaranteeOrderTransportingAdapter extends AbsAdapter<CarMasterGuaranteeOrderList.ListEntity> {

        public GuaranteeOrderTransportingAdapter(Context context) {
            super(context, R.layout.item_guarantee_order_transporting_layout);
        }

        @Override
        public void showData(ViewHolder holder, final CarMasterGuaranteeOrderList.ListEntity data, int position) {
            holder.setText(R.id.start_address_tv, data.getStart_province() + data.getStart_city());
            holder.setText(R.id.end_address_tv, data.getEnd_province() + data.getEnd_city());
            // Builds the avatar address by putting a fixed image path in front of the sender's
            // photo name.
            holder.setImage(R.id.master_avatar_iv, "http://images.example/uploads/pic/" + data.getUid_photo_100());
            holder.setText(R.id.master_name_tv, "发货人：" + data.getSend_name());
            holder.setText(R.id.create_order_time_tv, "下单时间：" + data.getAddtime());
            TextView rightTv = holder.getView(R.id.right_tv);
            // Made visible on every bind because holders are reused: statuses "3", "5" and "6"
            // hide it, and a recycled holder would otherwise stay hidden.
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's data, so each click acts on the order the
                    // row currently shows.
                    resolveByStatus(data);
                }
            });

            // A status outside "0" to "6" sets no texts, so the holder keeps the texts of the row
            // it showed before.
            switch (data.getStatus()) {
                case "0":
                    holder.setText(R.id.order_state_tv, "待支付" + data.getMoney() + "元");
                    rightTv.setText("去付款");
                    break;
                case "1":
                    holder.setText(R.id.order_state_tv, "待装货");
                    rightTv.setText("确认装货");
                    break;
                case "2":
                    holder.setText(R.id.order_state_tv, "投诉中");
                    rightTv.setText("联系客服");
                    break;
                case "3":
                    holder.setText(R.id.order_state_tv, "已退款");
                    rightTv.setVisibility(View.GONE);
                    break;
                case "4":
                    holder.setText(R.id.order_state_tv, "运输中");
                    rightTv.setText("联系货主");
                    break;
                case "5":
                    holder.setText(R.id.order_state_tv, "已完成");
                    rightTv.setVisibility(View.GONE);
                    break;
                case "6":
                    holder.setText(R.id.order_state_tv, "已取消");
                    rightTv.setVisibility(View.GONE);
                    break;
            }
        }

        private void resolveByStatus(CarMasterGuaranteeOrderList.ListEntity entity) {
            // Each action matches the button label set in showData: pay, open the details, call
            // customer service or call the shipper. Refunded, completed and cancelled orders do
            // nothing, and their button is hidden.
            switch (entity.getStatus()) {
                case "0":       //待支付
                    Intent intent = new Intent(getContext(), PayForInformationFeeActivity.class);
                    // goods_id and order_id both come from the order's id, and the avatar here
                    // uses the rob_uid photo while the list row shows the uid photo.
                    PayForInformationFeeActivity.PayNeedEntity payEntity = new PayForInformationFeeActivity.PayNeedEntity();
                    payEntity.setGoods_id(entity.getId());
                    payEntity.setAvatar("http://images.example/uploads/pic/" + entity.getRob_uid_photo_100());
                    payEntity.setEndAddress(entity.getEnd_province() + entity.getEnd_city());
                    payEntity.setStartAddress(entity.getStart_province() + entity.getStart_city());
                    payEntity.setName(entity.getSend_name());
                    payEntity.setOrder_id(entity.getId());
                    intent.putExtra("data", payEntity);
                    startActivity(intent);
                    break;
                case "1":       //待装货
                    // Reuses the intent variable declared under case "0", because the whole switch
                    // block shares one scope, and assigns it afresh here.
                    intent = new Intent(getContext(), GuaranteeOrderDetailActivity.class);
                    // Carries the same extras as onItemClick, so this button opens the same detail
                    // screen as tapping the row.
                    intent.putExtra(Config.ORDER_ID, entity.getId());
                    intent.putExtra("rob_uid", entity.getRob_uid());
                    startActivity(intent);
                    break;
                case "2":       //投诉中
                    Utils.dialService();
                    break;
                case "3":       //已退款
                    break;
                case "4":       //运输中
                    Utils.dial(entity.getSend_mobile());
                    break;
                case "5":       //已完成
                    break;
                case "6":       //已取消
                    break;
            }
        }
    }
}
