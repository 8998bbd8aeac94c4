/*
 * Shows a paged list of guarantee orders fetched for one status filter and lets the user act on
 * each order according to its status. newInstance stores the filter in the arguments, and
 * onViewCreated reads it, attaches the adapter and starts the first load. Each loadData call sends
 * the last loaded order id as a paging cursor, appends the results (clearing first on a refresh)
 * and moves the cursor forward. Row buttons go through resolveByStatus to a phone call, the
 * payment screen or a confirmation dialog whose server call refreshes the list on success.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CarMasterGuaranteeOrderList;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.PayForInformationFeeActivity;
import com.fentetia.refrigeration.ui.aboutme.GuaranteeOrderDetailActivity;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OtherGuaranteeOrderTransportingFragment extends BaseRefreshFragment implements AdapterView.OnItemClickListener {


    /**
     * Set by the generated binder during ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView.
     */
    @Bind(R.id.list_view)
    PullToRefreshListView mListView;
    private GuaranteeOrderTransportingAdapter mTransportingAdapter;
    /**
     * Status filter sent with every list request. It comes from the "type" argument and defaults
     * to 1 when the key is absent.
     */
    private int mCarStatus;

    public OtherGuaranteeOrderTransportingFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_transporting_order,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after ButterKnife.bind, because mListView is only non-null once onCreateView
        // has bound it.
        setRefreshView(mListView);
        mTransportingAdapter = new GuaranteeOrderTransportingAdapter(getContext());
        mListView.setAdapter(mTransportingAdapter);
        mListView.setOnItemClickListener(this);
        // Read before refreshUI() below, so any load it starts already uses the requested status.
        mCarStatus = getArguments().getInt("type",1);
        setNoDataContent("暂时没有相关数据", "暂无数据");
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view; mListView stays null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Intended way to create the fragment: onViewCreated reads the status from the arguments set
     * here.
     */
    public static OtherGuaranteeOrderTransportingFragment newInstance(int carStatus){
        OtherGuaranteeOrderTransportingFragment fragment = new OtherGuaranteeOrderTransportingFragment();
        Bundle args = new Bundle();
        args.putInt("type",carStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PullToRefreshBase.Mode getMode() {
        // BOTH enables pull-down and pull-up gestures, which is why onResponse checks isRefresh()
        // before deciding whether to clear the old rows.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void loadData() {
        showDialog();
        // getPid() carries the id of the last order loaded so far, which setData updates, and
        // serves as the paging cursor.
        HttpApiImpl.getApi().shipping_goods_list(getPid(),mCarStatus,new OkHttpClientManager.ResultCallback<CarMasterGuaranteeOrderList>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CarMasterGuaranteeOrderList response) {
                stopAndDismiss();
                // On a refresh the old rows are dropped before the new page is added; otherwise
                // the new page is appended to them.
                if (isRefresh()){
                    mTransportingAdapter.clear();
                }
                // Status 1 marks success. Any other value is shown as a toast, and the list stays
                // as it was, which is empty if this was a refresh.
                if (response.getStatus() == 1){
                    setData(response.getList());
                }else {
                    ToastUtils.showToast(response);
                }

            }
        });
    }

    private void setData(List<CarMasterGuaranteeOrderList.ListEntity> list) {
        // A null or empty page adds nothing and leaves the cursor unchanged, so the next load
        // sends the same cursor again.
        if ( list != null && list.size() > 0){
            mTransportingAdapter.addAll(list);
            showNoMoreData(list);
            // Advances the cursor: if the page ends with order id 57, the next loadData sends 57
            // through getPid().
            CarMasterGuaranteeOrderList.ListEntity last = ListUtils.getLast(list);
            if (last != null){
                setPid(last.getId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(),GuaranteeOrderDetailActivity.class);
        // Clicked positions are one higher than adapter indexes because the pull-to-refresh list
        // puts a header row at position 0.
        CarMasterGuaranteeOrderList.ListEntity entity = mTransportingAdapter.getData(position -1);
        intent.putExtra(Config.ORDER_ID,entity.getId());
        // rob_uid travels with the order id; the adapter uses the same field to decide which party
        // the current user is.
        intent.putExtra("rob_uid",entity.getRob_uid());
        startActivity(intent);
    }

    /**
     * Renders one row per order and maps each status to a state label and an action button.
     * resolveByStatus must keep the same status-to-action pairing as the labels set in showData.
     */
    private class GuaranteeOrderTransportingAdapter extends AbsAdapter<CarMasterGuaranteeOrderList.ListEntity>{
        public GuaranteeOrderTransportingAdapter(Context context) {
            super(context, R.layout.item_guarantee_order_transporting_layout);
        }

        @Override
        public void showData(ViewHolder holder, final CarMasterGuaranteeOrderList.ListEntity data, int position) {
            holder.setText(R.id.start_address_tv,data.getStart_province() + data.getStart_city());
            holder.setText(R.id.end_address_tv,data.getEnd_province() + data.getEnd_city());
            // True when the order's rob_uid is the logged-in user; this flips which party's photo,
            // name and button label the row shows.
            boolean isMyUid = UserUtils.isMyUid(data.getRob_uid());
            holder.setText(R.id.create_order_time_tv,"下单时间："+ data.getAddtime());
            final TextView button = holder.getView(R.id.right_tv);

            // When the user holds rob_uid, the row shows the uid photo and the car name; otherwise
            // it shows the rob_uid photo and the sender's name.
            if (isMyUid){
                holder.setImage(R.id.master_avatar_iv,"http://pics.example/uploads/pic/" + data.getUid_photo_100());
                holder.setText(R.id.master_name_tv,"承运司机："+data.getCar_name());
            }else {
                holder.setImage(R.id.master_avatar_iv,"http://pics.example/uploads/pic/" + data.getRob_uid_photo_100());
                holder.setText(R.id.master_name_tv,"发货人："+ data.getSend_name());
            }
            // A new listener is set on every bind, so a recycled row's button acts on the order it
            // now shows and not the one it showed before.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveByStatus(data);
                }
            });

            //0待支付 1待装货 2、3投诉中 4运输中 5已完成 6已取消 7已退款
            button.setVisibility(View.VISIBLE);
            // The button was made visible just above because rows are reused. Statuses 5, 6 and 7
            // hide it again, so without the reset a recycled row could keep a hidden button.
            switch (data.getStatus()){
                case "0":{
                    // The amount is appended as returned by getMoney(); for example, money 200
                    // shows as 待支付200元.
                    holder.setText(R.id.order_state_tv,"待支付" + data.getMoney() +"元");
                    if (isMyUid){
                        button.setText("联系司机");
                    }else {
                        button.setText("去支付");
                    }
                    break;
                }
                case "1":{
                    holder.setText(R.id.order_state_tv,"待装货");
                    if (isMyUid){
                        button.setText("联系司机");
                    }else {
                        button.setText("确认装货");
                    }
                    break;
                }
                case "2":{
                    holder.setText(R.id.order_state_tv,"投诉中");
                    button.setText("联系客服");
                    break;
                }
                case "3":{
                    holder.setText(R.id.order_state_tv,"投诉中");
                    button.setText("联系客服");
                    break;
                }
                case "4":{
                    holder.setText(R.id.order_state_tv,"运输中");
                    if (isMyUid){
                        button.setText("货已送达");
                    }else {
                        button.setText("联系货主");
                    }
                    break;
                }
                case "5":{
                    holder.setText(R.id.order_state_tv,"已完成");
                    button.setVisibility(View.GONE);
                    break;
                }
                case "6":{
                    holder.setText(R.id.order_state_tv,"已取消");
                    button.setVisibility(View.GONE);
                    break;
                }
                case "7":{
                    holder.setText(R.id.order_state_tv,"已退款");
                    button.setVisibility(View.GONE);
                    break;
                }
            }
        }

        /**
         * Recomputes isMyUid and performs the action that showData labelled on the button for the
         * same status. Statuses 5, 6 and 7 do nothing because their button is hidden.
         */
        private void resolveByStatus(CarMasterGuaranteeOrderList.ListEntity data) {
            boolean isMyUid = UserUtils.isMyUid(data.getRob_uid());
            switch (data.getStatus()){
                case "0":{
                    if (isMyUid){
                        Utils.dial(data.getCar_mobile());
                    }else {
                        //跳转支付
                        Intent intent = new Intent(getContext(), PayForInformationFeeActivity.class);
                        // goods_id and order_id are both filled with the same order id, and the
                        // payment screen receives the whole entity under the "data" extra.
                        PayForInformationFeeActivity.PayNeedEntity entity = new PayForInformationFeeActivity.PayNeedEntity();
                        entity.setGoods_id(data.getId());
                        entity.setAvatar("http://pics.example/uploads/pic/" + data.getRob_uid_photo_100());
                        entity.setEndAddress(data.getEnd_province() + data.getEnd_city());
                        entity.setStartAddress(data.getStart_province() + data.getStart_city());
                        entity.setName(data.getSend_name());
                        entity.setOrder_id(data.getId());
                        intent.putExtra("data",entity);
                        startActivity(intent);
                    }
                    break;
                }
                case "1":{
                    if (isMyUid){
                        Utils.dial(data.getCar_mobile());
                    }else {
                        // For status 1, the party who is not rob_uid is asked for confirmation
                        // before confirmDelivery is sent.
                        showConfirmDeliveryDialog(data.getId());
                    }
                    break;
                }
                case "2":{
                    Utils.dialService();
                    break;
                }
                case "3":{
                    Utils.dialService();
                    break;
                }
                case "4":{
                    if (isMyUid){
                        // For status 4, the rob_uid holder confirms receipt through a dialog, and
                        // the other party calls the sender's number.
                        showGetGoodsDialog(data.getId());
                    }else {
                        Utils.dial(data.getSend_mobile());
                    }
                    break;
                }
                case "5":{

                    break;
                }
                case "6":{

                    break;
                }
                case "7":{

                    break;
                }
            }
        }
        /**
         * Only the right-hand 确认 button has a listener here, so the request is sent only after
         * explicit confirmation.
         */
        private void showConfirmDeliveryDialog(final String orderId){
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setCustomMessage("确认您已经装货？");
            dialog.setLeftText("取消");
            dialog.setRightText("确认");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelivery(orderId);
                }
            });
            dialog.show();
        }

        private void confirmDelivery(String orderId){
            // Calls the confirm_get_goods endpoint. The server's message is toasted whether or not
            // the call succeeded, and only status 1 triggers refreshUI() to reload the rows.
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
                    if (response.getStatus() == 1){
                        refreshUI();
                    }
                }
            });
        }

        /**
         * Same pattern as showConfirmDeliveryDialog with a receipt message; the request goes out
         * only from the right-hand button.
         */
        private void showGetGoodsDialog(final String orderId){
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setCustomMessage("确认您已经收到货物？");
            dialog.setLeftText("取消");
            dialog.setRightText("确认");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmGetGoods(orderId);
                }
            });
            dialog.show();
        }
        private void confirmGetGoods(String id){
            // Calls the confirm_delivery endpoint. Unlike confirmDelivery, success gives no toast,
            // only failures are toasted, and dismiss() is never called.
            HttpApiImpl.getApi().confirm_delivery(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    if (response.getStatus() == 1){
                        refreshUI();
                    }else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }

}
