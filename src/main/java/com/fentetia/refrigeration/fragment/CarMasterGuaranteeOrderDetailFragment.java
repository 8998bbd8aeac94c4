/*
 * Shows one guarantee order to the car master and drives the actions available at each order
 * status. onViewCreated reads the order id from the arguments and calls loadData, which fetches
 * the order and hands a successful response to setData; setData fills the text views and calls
 * setStatusData, which parses the status into mOrderStatus and toggles the status-dependent views
 * and the top bar's right label. rightBtnClick and onViewClicked read mInfo (rightBtnClick also
 * mOrderStatus), so they do nothing until a load has succeeded. A successful delivery confirm
 * posts an OrderStatusChangeEvent, which this fragment also subscribes to, so the page reloads.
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
import android.widget.LinearLayout;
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
import com.fentetia.refrigeration.ui.DisputeListActivity;
import com.fentetia.refrigeration.ui.PayForInformationFeeActivity;
import com.fentetia.refrigeration.ui.goodsmaster.TransportProtocolActivity;
import com.fentetia.refrigeration.utils.ParseUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class CarMasterGuaranteeOrderDetailFragment extends BaseFragment {


    /**
     * View fields are package-visible so the binder in this package can assign them; they are null
     * outside the bind to unbind window.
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
    TextView mPayTimeTv;
    TextView mOrderNumberTv;
    TextView mOrderTimeTv;
    LinearLayout mWaitForPayStatusLayout;
    ImageView mMasterAvatarIv;
    LinearLayout mInformationFeeLayout;
    TextView mDisputingLayout;
    TextView mConfirmDeliveryTv;
    TextView mPayTypeTv;

    /**
     * Order id from the arguments, used for fetching, confirming and cancelling and as an extra
     * for follow-on screens; stays null without arguments, and loadData then sends nothing.
     */
    private String mOrderId;

    /**
     * Last successfully loaded order; null until the first good response, and every action handler
     * returns early while it is null.
     */
    private AllGoodsList.ListEntity mInfo;

    /**
     * Parsed status code, 0 by default; only setStatusData writes it, and rightBtnClick maps 0 to
     * cancel and 1 to complaint.
     */
    private int mOrderStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_car_master_guarantee_order_detail, container, false);
        // Binding here fills the view fields before onViewCreated uses them; onDestroyView undoes
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        // Registered before the arguments check so the early return still leaves it paired with
        // the unregister in onDestroyView.
        EventUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mOrderId = arguments.getString(Config.ORDER_ID);
        loadData();
        // Long press copies the loaded order number; returning false when nothing was copied
        // leaves the press unconsumed.
        mOrderNumberTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mInfo == null) {
                    return false;
                }
                String orderNumber = mInfo.getOrder_number();
                ClipboardManager clipboard = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (clipboard == null) {
                    return false;
                }
                // The label only describes the clip; the pasted text is the bare order number.
                clipboard.setPrimaryClip(ClipData.newPlainText("order_number", orderNumber));
                ToastUtils.showToast("已经复制订单号到粘贴板");
                return true;
            }
        });
    }

    private void loadData() {
        // Hidden before every fetch, including reloads from status-change events, so the confirm
        // button only reappears when setStatusData sees status 1 again.
        mConfirmDeliveryTv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        // Shown only when a request is actually sent; both callbacks dismiss it.
        showLoadingDialog();
        HttpApiImpl.getApi().get_order_info(mOrderId, new OkHttpClientManager.ResultCallback<OrderInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(OrderInfo response) {
                dismiss();
                // ButterKnife.unbind in onDestroyView nulls the view fields, so a response
                // arriving after the view is gone is dropped here instead of touching views.
                if (mOrderStateTv == null) {
                    return;
                }
                // A status of 1 marks success; any other response is passed whole to the toast
                // helper.
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    private void setData(OrderInfo response) {
        // A response without info sets mInfo to null, so the page keeps what it showed before
        // while the action handlers stop acting.
        mInfo = response.getInfo();
        if (mInfo == null) {
            return;
        }
        setStatusData();
        mStartAddressTv.setText(String.format("%s%s", mInfo.getStart_province(), mInfo.getStart_city()));
        mEndAddressTv.setText(String.format("%s%s", mInfo.getEnd_province(), mInfo.getEnd_city()));
        // Null money is replaced in the entity itself, so the price reads "¥元" and the fee line
        // "元" rather than containing null.
        if (mInfo.getMoney() == null) {
            mInfo.setMoney("");
        }
        String price = "¥" + mInfo.getMoney() + "元";

        // Example: money "200", car_length "9.6", car_type "A" and goods_name "B" give the text
        // "9.6米车型A/B/¥200元", with "¥200元" also passed separately as the first argument.
        SpannableString spannableString = SpannableStringUtils
                .getSpannableStringBuilder(price, mInfo.getCar_length() + "米车型" + mInfo.getCar_type()
                        + "/" + mInfo.getGoods_name() + "/" + price);
        mCarInfoTv.setText(spannableString);
        String backup = mInfo.getContent();
        // Only a non-empty note overwrites the view, so an empty note leaves the layout's own
        // text.
        if (!TextUtils.isEmpty(backup)) {
            mBackup.setText(backup);
        }
        mMasterNameTv.setText(String.format("发货人：%s", mInfo.getSend_name()));
        mMasterPhoneTv.setText(String.format("联系电话：%s", mInfo.getSend_mobile()));

        mInformationFeeTv.setText(String.format("%s元", mInfo.getMoney()));
        mOrderNumberTv.setText(String.format("运单号：%s", mInfo.getOrder_number()));
        mOrderTimeTv.setText(String.format("下单时间：%s", mInfo.getAddtime()));
        mPayTypeTv.setText(String.format("信息费(%s)", mInfo.getPayment_type()));
        mPayTimeTv.setText(String.format("付款时间：%s", mInfo.getPaytime()));
        // The avatar address is a fixed base path plus rob_photo_50; the pay screen entity is
        // given the same address.
        ImageHelper.display("http://cdn.example/uploads/pic/" + mInfo.getRob_photo_50(), mMasterAvatarIv);
    }

    private void setStatusData() {
        String statusStr = mInfo.getStatus();
        // The shown label comes from order_status while the branching below uses the separate
        // status field.
        mOrderStateTv.setText(mInfo.getOrder_status());
        // With an empty status nothing below runs: mOrderStatus keeps its previous value (0 before
        // any parse) and the notice and wait-for-pay views keep their last visibility.
        if (TextUtils.isEmpty(statusStr)) {
            return;
        }
        // Reset before the switch so that on a reload only statuses 2, 3 and 7 show the notice
        // text.
        mDisputingLayout.setVisibility(View.GONE);
        mOrderStatus = ParseUtils.parseInt(statusStr);
        // 0 shows the pay block, offers cancelling in the top bar and hides the information fee
        // row; 1 offers a complaint and the confirm-delivery button; 2, 3 and 7 show a notice;
        // other codes change nothing here.
        switch (mOrderStatus) {
            case 0:
                mWaitForPayStatusLayout.setVisibility(View.VISIBLE);
                mTopBar.setRightText("取消订单");
                mInformationFeeLayout.setVisibility(View.GONE);
                break;
            case 1:
                mTopBar.setRightText("投诉");
                mConfirmDeliveryTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("请保持手机畅通，平台客服将于24小时内给您回电调查情况，维护您的权益。");
                break;
            case 3:
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("请保持手机畅通，平台客服将于24小时内给您回电调查情况，维护您的权益。");
                break;
            case 7:
                mDisputingLayout.setVisibility(View.VISIBLE);
                mDisputingLayout.setText("退款将原路退还到您支付时的账户，请随时关注您的支付账户！");
                break;
            default:
                break;
        }
        // Applied for every parsed status, so the wait-for-pay block is hidden again once a reload
        // moves the order past 0.
        if (mOrderStatus == 0) {
            mWaitForPayStatusLayout.setVisibility(View.VISIBLE);
        } else {
            mWaitForPayStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only for status 0 (cancel dialog) and 1 (complaint list, given the order id and the
     * order's rob_uid); other statuses do nothing beyond the base handler.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if (mInfo == null) {
            return;
        }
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
     * Hands cancellation to a dialog with the order id and a false goods flag; no result is read
     * back here.
     */
    private void cancelOrder() {
        CancelGuaranteeOrderDialog dialog = new CancelGuaranteeOrderDialog(getActivity());
        dialog.setOrderId(mOrderId);
        dialog.setGoods(false);
        dialog.show();
    }

    /**
     * Any OrderStatusChangeEvent, including the one confirmDelivery posts, triggers a full reload;
     * the event's contents are not read.
     */
    @Subscribe
    public void orderStatusChange(OrderStatusChangeEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister mirrors the register in onViewCreated; unbind then nulls the view fields that
        // onResponse checks.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Single handler for the four click-bound views; each case needs loaded order info and
     * otherwise does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_delivery_tv:
                if (mInfo != null) {
                    showConfirmDeliveryDialog();
                }
                break;
            case R.id.dial_master_tv:
                if (mInfo != null) {
                    Utils.dial(mInfo.getSend_mobile());
                }
                break;
            case R.id.pay_for_information_fee_tv:
                if (mInfo != null) {
                    Intent intent = new Intent(getContext(), PayForInformationFeeActivity.class);
                    // goods_id gets this screen's order id while order_id gets the entity's own
                    // id; addresses are joined province plus city with no separator, as on this
                    // page.
                    PayForInformationFeeActivity.PayNeedEntity entity = new PayForInformationFeeActivity.PayNeedEntity();
                    entity.setName(mInfo.getSend_name());
                    entity.setGoods_id(mOrderId);
                    entity.setStartAddress(mInfo.getStart_province() + mInfo.getStart_city());
                    entity.setEndAddress(mInfo.getEnd_province() + mInfo.getEnd_city());
                    entity.setAvatar("http://cdn.example/uploads/pic/" + mInfo.getRob_photo_50());

                    entity.setOrder_id(mInfo.getId());
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }
                break;
            case R.id.show_protocol_tv:
                if (mInfo == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), TransportProtocolActivity.class);
                intent.putExtra("rob_uid", mInfo.getRob_uid());
                startActivity(intent);
                break;
        }
    }

    /**
     * The delivery confirm request is sent only when the dialog's right button is pressed.
     */
    private void showConfirmDeliveryDialog() {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setCustomMessage("确认您已经装货？");
        dialog.setLeftText("取消");
        dialog.setRightText("确认");
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelivery();
            }
        });
        dialog.show();
    }

    private void confirmDelivery() {
        // On status 1 the posted event makes this fragment reload through orderStatusChange, which
        // re-hides the confirm button and applies the new status; the toast is shown for every
        // response.
        HttpApiImpl.getApi().confirm_get_goods(mOrderId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismiss();
                ToastUtils.showToast(response);
                if (response.getStatus() == 1) {
                    EventUtils.post(new OrderStatusChangeEvent());
                }
            }
        });
    }
}
