/*
 * Shows one guarantee order fetched by id and offers actions that depend on its status.
 * onViewCreated reads the id and calls loadData, which resets the status-dependent views, requests
 * the order and passes a successful result to setData. setData stores the entity in mInfo and
 * calls setStatusData, which parses mOrderStatus and decides which notices, buttons and top-bar
 * text appear. The click handlers and dialogs read mInfo and mOrderStatus from the last load. A
 * confirmed receipt posts an OrderStatusChangeEvent, which this fragment itself subscribes to and
 * answers by reloading.
 */
package com.fentetia.refrigeration.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllGoodsList;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.OrderInfo;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.CancelGuaranteeOrderDialog;
import com.fentetia.refrigeration.dialog.GuaranteeOrderRefundDialog;
import com.fentetia.refrigeration.ui.DisputeListActivity;
import com.fentetia.refrigeration.ui.InformationFeeInfoActivity;
import com.fentetia.refrigeration.ui.goodsmaster.TransportProtocolActivity;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保运单详情
 */

public class OtherMasterGuaranteeOrderDetailFragment extends BaseFragment {


    /**
     * Set by the view binder during ButterKnife.bind and nulled on unbind, so they are usable only
     * between onCreateView and onDestroyView.
     */
    TopBar mTopBar;
    TextView mOrderStateTv;
    TextView mEndAddressTv;
    TextView mStartAddressTv;
    TextView mCarInfoTv;
    TextView mBackup;
    TextView mMasterNameTv;
    TextView mMasterPhoneTv;
    TextView mInformationFeeTv;
    TextView mOrderNumberTv;
    TextView mOrderTimeTv;
    ImageView mMasterAvatarIv;
    RelativeLayout mInformationFeeLayout;
    TextView mDisputingLayout;
    TextView mReFundTv;
    TextView mSureGetGoodsLayout;
    TextView mPayTypeTv;
    TextView mInformationFeeInfoLayout;

    /**
     * Read from the Config.ORDER_ID argument. When it is empty, loadData hides its views and stops
     * before any request.
     */
    private String mOrderId;
    /**
     * Holds the entity from the last successful load and stays null until then, which is why the
     * click handlers check it.
     */
    private AllGoodsList.ListEntity mInfo;
    /**
     * Starts at 0 and keeps its previous value when a response carries an empty status string.
     */
    private int mOrderStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_master_guarantee_order_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);

        // Registered before the argument check, so the subscription exists even without an order
        // id. onDestroyView removes it.
        EventUtils.register(this);

        Bundle bundle = getArguments();
        // Without arguments nothing loads, and the long-press copy listener is never installed.
        if (bundle == null) {
            return;
        }

        mOrderId = bundle.getString(Config.ORDER_ID);
        loadData();

        // Returns false, leaving the long press unconsumed, when no order has loaded or no
        // clipboard service is available.
        mOrderNumberTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mInfo == null) {
                    return false;
                }
                String orderNumber = mInfo.getOrder_number();
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb == null) {
                    return false;
                }
                cmb.setPrimaryClip(ClipData.newPlainText("order_number", orderNumber));
                ToastUtils.showToast("已经复制订单号到粘贴板");
                return true;
            }
        });
    }

    /**
     * 加载订单详情
     */
    private void loadData() {

        // Hiding these first lets a reload after a status change start over, since setStatusData
        // turns each one back on only for its matching status.
        mReFundTv.setVisibility(View.GONE);
        mDisputingLayout.setVisibility(View.GONE);
        mSureGetGoodsLayout.setVisibility(View.GONE);
        mInformationFeeInfoLayout.setVisibility(View.GONE);

        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }

        // The progress dialog is dismissed in both callbacks.
        showDialog();
        HttpApiImpl.getApi().get_order_info(mOrderId, new OkHttpClientManager.ResultCallback<OrderInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(OrderInfo response) {
                dismiss();
                // The response can arrive after the view was destroyed and the bound fields were
                // nulled, so returning here keeps them untouched.
                if (getView() == null) {
                    return;
                }
                // Status 1 means success. Any other value is shown to the user as a toast built
                // from the response.
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(OrderInfo response) {

        // A response without info leaves the previous mInfo and the views unchanged.
        if (response.getInfo() == null) {
            return;
        }
        mInfo = response.getInfo();

        // Status handling comes first, and the remaining fields are filled whatever the status.
        setStatusData();

        mStartAddressTv.setText(String.format("%s%s", mInfo.getStart_province(), mInfo.getStart_city()));
        mEndAddressTv.setText(String.format("%s%s", mInfo.getEnd_province(), mInfo.getEnd_city()));

        // An empty string in place of null keeps the concatenations below from printing the word
        // null.
        if (mInfo.getMoney() == null) {
            mInfo.setMoney("");
        }

        // Example: money "200", car length "9.6", car type "X" and goods "Y" give moneyStr "¥200元"
        // and the full text "9.6米车型X/Y/¥200元". The money part is passed separately along with the
        // full text it ends.
        String moneyStr = "¥" + mInfo.getMoney() + "元";
        String mid = mInfo.getCar_length() + "米车型" + mInfo.getCar_type() + "/" + mInfo.getGoods_name() + "/";
        String end = moneyStr;
        SpannableString totalString = SpannableStringUtils.getSpannableStringBuilder(moneyStr, mid + end);
        mCarInfoTv.setText(totalString);

        String backup = mInfo.getContent();
        // An empty remark leaves whatever text mBackup already holds.
        if (!TextUtils.isEmpty(backup)) {
            mBackup.setText(backup);
        }

        mMasterNameTv.setText(String.format("承运司机：%s", mInfo.getCar_name()));
        mMasterPhoneTv.setText(String.format("联系电话：%s", mInfo.getCar_mobile()));
        mInformationFeeTv.setText(String.format("%s元", mInfo.getMoney()));
        mOrderNumberTv.setText(String.format("运单号：%s", mInfo.getOrder_number()));
        mOrderTimeTv.setText(String.format("下单时间：%s", mInfo.getAddtime()));
        mPayTypeTv.setText(String.format("已付信息费(%s)", mInfo.getPayment_type()));
        // The image address is a fixed upload path followed by the photo_50 file name.
        ImageHelper.display("http://img.example/uploads/pic/" + mInfo.getPhoto_50(), mMasterAvatarIv);
    }

    private void setStatusData() {

        String statusStr = mInfo.getStatus();

        // The status label is shown even when the numeric status is empty and the rest is skipped.
        mOrderStateTv.setText(mInfo.getOrder_status());
        if (TextUtils.isEmpty(statusStr)) {
            return;
        }

        mOrderStatus = ParseUtils.parseInt(statusStr);

        // Only statuses 0, 1, 2, 3, 4 and 6 change anything here, and 2 and 3 show the same
        // notice. Any other value leaves the views as loadData reset them.
        switch (mOrderStatus) {
            case 0://未支付
                mTopBar.setRightText("取消订单");
                mInformationFeeLayout.setVisibility(View.GONE);
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("如车主10分钟内未支付，将自动取消该订单，并改为发货中状态，继续为您匹配合适的司机。");
                break;
            case 1://已支付
                mTopBar.setRightText("投诉");
                mReFundTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("请保持手机畅通，平台客服将于24小时内给您回电调查情况，维护您的权益。");
                break;
            case 3:
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("请保持手机畅通，平台客服将于24小时内给您回电调查情况，维护您的权益。");
                break;
            case 4:
                mSureGetGoodsLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                mInformationFeeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The fee detail entry is offered for every status except 0.
        if (mOrderStatus == 0) {
            mInformationFeeInfoLayout.setVisibility(View.GONE);
        } else {
            mInformationFeeInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The action depends on the last parsed status. Status 0 opens the cancel dialog and status 1
     * opens the dispute list with the order id and rob_uid. Any other status does nothing.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if (mOrderStatus == 0) {
            cancelOrder();
        } else if (mOrderStatus == 1) {
            Intent intent = new Intent(getContext(), DisputeListActivity.class);
            intent.putExtra(Config.ORDER_ID, mOrderId);
            intent.putExtra("rob_uid", mInfo.getRob_uid());
            startActivity(intent);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        CancelGuaranteeOrderDialog dialog = new CancelGuaranteeOrderDialog(getActivity());
        dialog.setOrderId(mOrderId);
        dialog.setGoods(true);
        dialog.show();
    }

    /**
     * Runs on the main thread because loadData touches views. It reacts to events posted by
     * confirmGetGoods as well as by any other sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(OrderStatusChangeEvent event) {
        loadData();
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so events stop reaching
     * loadData once the bound fields are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Receives every debounced click passed on by the view binder and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.information_fee_info_layout:
                // Copies the four money fields of mInfo into the entity sent as the "data" extra.
                Intent intent = new Intent(getContext(), InformationFeeInfoActivity.class);
                InformationFeeInfoActivity.InformationFeeEntity entity = new InformationFeeInfoActivity.InformationFeeEntity();
                entity.money = mInfo.getMoney();
                entity.service_money = mInfo.getService_money();
                entity.owner_money = mInfo.getOwner_money();
                entity.money_percent = mInfo.getMoney_percent();
                intent.putExtra("data", entity);
                startActivity(intent);
                break;
            case R.id.re_fund_tv:
                refund();
                break;
            case R.id.show_protocol_tv:
                // Clicks that arrive before any order has loaded are ignored.
                if (mInfo == null) {
                    return;
                }

                Intent protocolIntent = new Intent(getContext(), TransportProtocolActivity.class);
                protocolIntent.putExtra("rob_uid", mInfo.getRob_uid());
                startActivity(protocolIntent);
                break;
            case R.id.sure_get_goods_layout:
                if (mInfo == null) {
                    return;
                }
                showGetGoodsDialog();
                break;
            case R.id.dial_master_tv:
                if (mInfo != null) {
                    Utils.dial(mInfo.getCar_mobile());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出提示是否收到货物的对话框
     */
    private void showGetGoodsDialog() {
        // Only the right button has a listener, and it starts confirmGetGoods.
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setCustomMessage("确认您已经收到货物？");
        dialog.setLeftText("取消");
        dialog.setRightText("确认");
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmGetGoods();
            }
        });
        dialog.show();
    }

    /**
     * 确认收货
     */
    private void confirmGetGoods() {
        HttpApiImpl.getApi().confirm_delivery(mOrderId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                // On success the posted event reaches orderStatusChange, which reloads the order
                // so the new status is displayed.
                if (response.getStatus() == 1) {
                    EventUtils.post(new OrderStatusChangeEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * 退款
     */
    private void refund() {
        if (mInfo == null) {
            return;
        }
        // The dialog receives the whole loaded entity rather than just the order id.
        GuaranteeOrderRefundDialog dialog = new GuaranteeOrderRefundDialog(getActivity());
        dialog.setInfo(mInfo);
        dialog.show();
    }
}
