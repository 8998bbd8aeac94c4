/*
 * Lists hall shipping orders in a RecyclerView with a search box. Its text is sent as a filter and
 * applied to each row's message. Searching stores the keyword in mSearchContent and calls
 * refreshUI. loadData sends getPid() and that keyword, and setData replaces or appends rows and
 * passes the last row's id to setPid. The inner HallOrderAdapter binds each row with buttons to
 * dial the car_mobile number, copy the order number, and refund or cancel the order after a
 * confirmation dialog. A successful refund calls refreshUI, while a successful cancel removes only
 * that row locally.
 */
package com.fentetia.refrigeration.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.HallOrderResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.SearchContentLayout;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class UserServiceHallOrderFragment extends BaseNewLazyLoadFragment {
    ChildRecyclerView mListView;
    SearchContentLayout mSearchContentLayout;
    private HallOrderAdapter mHallOrderAdapter;
    /**
     * Starts empty, so the first load sends an empty filter; each search replaces it, and every
     * later loadData reads it.
     */
    private String mSearchContent = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_service_hall_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView needs a layout manager before it can lay out any rows; this one stacks
        // them vertically.
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mHallOrderAdapter = new HallOrderAdapter();
        mListView.setAdapter(mHallOrderAdapter);
        mSearchContentLayout.setSearchHint("请输入车主手机号");
        mSearchContentLayout.setListener(new SearchContentLayout.OnClickListener() {
            @Override
            public void onSearch(String content) {
                // The field feeds the next request, and the one-element list goes to the adapter
                // for the row text: searching 138 sends 138 and sets the adapter's keywords to
                // [138].
                mSearchContent = content;
                ArrayList<String> list = new ArrayList<>();
                list.add(content);
                mHallOrderAdapter.setSearchContent(list);
                refreshUI();
            }
        });
        setNoDataContent("暂无订单数据", 0);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // Sends the paging value and the current keyword; both callbacks call isShowEmptyView
        // last, so the empty state reflects the rows after any update.
        HttpApiImpl.getApi().hall_service_shipping_goods_list(getPid(), mSearchContent, new OkHttpClientManager.ResultCallback<HallOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the rows are kept, and only the loading state and empty view are
                // updated.
                stopAndDismiss(false);
                isShowEmptyView(mHallOrderAdapter);
            }

            @Override
            public void onResponse(HallOrderResponse response) {
                stopAndDismiss(true);
                // A rejected reply is shown as a toast and the current rows stay as they were.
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
        // A refresh clears old rows first; otherwise the new page is appended after them.
        if (isRefresh()) {
            mHallOrderAdapter.clear();
        }
        if (AppCommonUtils.notEmpty(list)) {
            mHallOrderAdapter.addAll(list);
            // The last row's id is stored with setPid as the paging value for the next loadData.
            HallOrderResponse.ListEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    /**
     * Declared as a non-static inner class, so its dialogs and requests can call the fragment's
     * getActivity and refreshUI.
     */
    private class HallOrderAdapter extends CustomQuickRecyclerAdapter<HallOrderResponse.ListEntity> {

        HallOrderAdapter() {
            super(R.layout.item_user_service_hall_order_layout);
        }

        /**
         * Binds one order row: text fields, a dial button, the message span, a copyable order
         * number, and refund and cancel buttons whose click handlers capture this row's data.
         */
        @Override
        public void showData(BaseViewHolder baseViewHolder, final HallOrderResponse.ListEntity data, final int position) {
            baseViewHolder.setText(R.id.send_name_tv, "货主：" + data.getSend_name());//发货人
            baseViewHolder.setText(R.id.shipping_type_tv, data.getShipping_type());//货类
            baseViewHolder.setText(R.id.car_info_tv, String.format("车主：%s    手机号：%s", data.getCar_name(), data.getCar_mobile()));//车主信息
            baseViewHolder.setOnClickListener(R.id.dial_master_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.dial(data.getCar_mobile());
                }
            });
            TextView message = baseViewHolder.getView(R.id.message);
            // getTelSpan builds the span from the content after removeFirstWhiteChar together with
            // the row's uid, and each keyword is then applied to that same span object.
            SpannableString spannableString = SpannableStringUtils.getTelSpan(CommonUtils.removeFirstWhiteChar(data.getContent()), data.getUid());
            // mSearchContent here is the adapter's search keyword list
            if (mSearchContent != null && mSearchContent.size() > 0) {
                for (String keyword : mSearchContent) {
                    // Empty keywords are skipped, so an empty search leaves the message span as
                    // getTelSpan built it.
                    if (!TextUtils.isEmpty(keyword)) {
                        SpannableStringUtils.getSpannableStringBuilder(spannableString, keyword, data.getContent());
                    }
                }
            }
            // LinkMovementMethod is set so that clickable spans in the message respond to taps.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setText(spannableString);
            baseViewHolder.setText(R.id.money_tv, data.getMoney() + "元");//价格
            baseViewHolder.setText(R.id.pay_time_tv, "付款时间：" + data.getPaytime());
            TextView orderIdTv = baseViewHolder.getView(R.id.order_id_tv);
            orderIdTv.setText(String.format("订单号：%s", data.getOrder_number()));
            orderIdTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // getSystemService may return null, so the copy is skipped in that case.
                    ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        ClipData clipData = ClipData.newPlainText("order_id", data.getOrder_number());
                        cm.setPrimaryClip(clipData);
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
            TextView payment_type_tv = baseViewHolder.getView(R.id.status_tv);
            payment_type_tv.setText(String.format("信息费(%s)    ", data.getPayment_type()));
            baseViewHolder.setOnClickListener(R.id.re_fund_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRefundDialog(data);
                }
            });
            baseViewHolder.setOnClickListener(R.id.cancel_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {//取消订单
                    // The cancelled row is found again by its data when the reply arrives.
                    showCancelOrderDialog(position, data);
                }
            });
        }

        private void showRefundDialog(final HallOrderResponse.ListEntity data) {
            // Only the left button gets a listener, and it sends the refund for the captured row.
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setLeftText("确定").setRightText("取消");
            dialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundHallOrder(data);//退款
                }
            });
            dialog.setCustomMessage("确定给车主退款吗？点击确定后将立即退还给车主支付时的账户。");
            dialog.show();
        }

        private void refundHallOrder(HallOrderResponse.ListEntity data) {
            // Sends the order id and uid. Every reply is shown as a toast, and status 1 reloads
            // the whole list through refreshUI rather than editing one row.
            HttpApiImpl.getApi().refund_hall_shipping(data.getId(), data.getUid(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    ToastUtils.showToast(response);
                    if (response.getStatus() == 1) {
                        refreshUI();
                    }
                }
            });
        }

        /**
         * On status 1 only this order's row is removed locally, with no reload. Other statuses
         * leave the list as it is.
         */
        private void cancelHallOrder(final int position, HallOrderResponse.ListEntity data) {
            HttpApiImpl.getApi().cancel_hall_shipping(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed cancel only shows a toast and the row stays.
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    ToastUtils.showToast(response);
                    if (response.getStatus() == 1) {
                        // indexOf gives the entry's current index, which can differ from the bound
                        // position after other rows are removed; -1 means it is no longer in the
                        // data, so nothing is removed.
                        int index = getData().indexOf(data);
                        if (index >= 0) {
                            remove(index);
                        }
                    }
                }
            });
        }

        private void showCancelOrderDialog(final int position, final HallOrderResponse.ListEntity data) {
            // Follows the same pattern as the refund dialog: confirming calls cancelHallOrder with
            // the captured position and data.
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setLeftText("确定").setRightText("取消");
            dialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelHallOrder(position, data);//取消订单
                }
            });
            dialog.setCustomMessage("确定结束此订单吗？点击确定后将不再显示此订单。");
            dialog.show();
        }
    }
}
