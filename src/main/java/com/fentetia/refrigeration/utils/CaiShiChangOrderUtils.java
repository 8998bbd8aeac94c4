/*
 * Runs actions on market orders: confirmation dialogs that start a request on confirm, and request
 * methods that call the API and report the outcome. Each request shows a loading dialog on the top
 * BaseActivity, calls a HttpApiImpl endpoint, and in its callback dismisses the loading dialog,
 * then posts an event on success or toasts the server response on failure. Deletes post
 * ShengXianAndShopDelOrderEvent, while every other action posts ShengXianAndShopOrderChangeEvent,
 * most of them through the shared ShengXianOrderCallback. The dialog methods differ only in text,
 * button wiring and which request they start.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.ShengXianAndShopDelOrderEvent;
import com.fenneren.api.bean.eventbus.ShengXianAndShopOrderChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.dialog.FaHuoDialog;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

/**
 * 菜市场订单操作类
 *
 */
public class CaiShiChangOrderUtils {

    /**
     *  确认删除该订单
     */
    public static void confirm_del(final String orderId){
        // The loading dialog is shown first; both the error and the response paths dismiss it
        // again.
        showLoadingDialog();
        HttpApiImpl.getApi().confirm_del(orderId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error only closes the loading dialog, with no toast, so the user sees
                // no message for it.
                dismissLoadingDialog();
            }
            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)){
                    // A successful delete posts the delete event with this order id, not the
                    // change event the other actions use.
                    EventUtils.post(new ShengXianAndShopDelOrderEvent(orderId));
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
    /**
     *  确认删除该订单
     */
    public static void shop_goods_confirm_del(final String orderId){
        // Same flow as confirm_del against the shop goods endpoint, and it posts the same delete
        // event type.
        showLoadingDialog();
        HttpApiImpl.getApi().shop_goods_confirm_del(orderId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }
            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)){
                    EventUtils.post(new ShengXianAndShopDelOrderEvent(orderId));
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }


    /**
     * image_ids goes to the API unchanged; success posts the change event, since the order stays
     * and only its state moves on.
     */
    public static void confirm_get_frozen_goods(final String orderId, String image_ids){
        showLoadingDialog();
        HttpApiImpl.getApi().confirm_get_frozen_goods(orderId, image_ids, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)){
                    EventUtils.post(new ShengXianAndShopOrderChangeEvent(orderId));
                }else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }




    /**
     * 确认收货
     */
    public static void confirm_action(final String orderId){
        showLoadingDialog();
        // ShengXianOrderCallback handles the dismiss, event and toast, so this method only opens
        // the loading dialog and sends the request.
        HttpApiImpl.getApi().confirm_action(orderId, new ShengXianOrderCallback(orderId));
    }
    /**
     * 确认收货
     */
    public static void shop_goods_confirm_action(final String orderId){
        showLoadingDialog();
        HttpApiImpl.getApi().shop_goods_confirm_action(orderId, new ShengXianOrderCallback(orderId));
    }

    /**
     * 平台介入
     */
    public static void platform_intervention(final String orderId){
        showLoadingDialog();
        HttpApiImpl.getApi().platform_intervention(orderId, new ShengXianOrderCallback(orderId));

    }

    /**
     * 取消退款
     */
    public static void cancel_frozen_refund(final String orderId){
        showLoadingDialog();
        // Cancelling a refund is sent to the revoke_action endpoint.
        HttpApiImpl.getApi().revoke_action(orderId, new ShengXianOrderCallback(orderId));
    }

    /**
     * 同意退款
     */
    public static void agree_frozen_goods_refund(final String orderId){
        showLoadingDialog();
        HttpApiImpl.getApi().agree_frozen_goods_refund(orderId, new ShengXianOrderCallback(orderId));
    }

    /**
     * 拒绝退款
     */
    public static void disagree_frozen_goods_refund(final String orderId){
        showLoadingDialog();
        HttpApiImpl.getApi().disagree_frozen_goods_refund(orderId, new ShengXianOrderCallback(orderId));
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(final String orderId){
        // A null or empty id returns before the loading dialog is shown, so no loading dialog is
        // left open for a request that was never sent.
        if (TextUtils.isEmpty(orderId)){
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().cancel_frozen_goods_order(orderId, new ShengXianOrderCallback(orderId));
    }
    /**
     * 取消订单
     */
    public static void cancel_shop_goods_order(final String orderId){
        // Same guard as cancelOrder, for shop goods orders.
        if (TextUtils.isEmpty(orderId)){
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().cancel_shop_goods_order(orderId, new ShengXianOrderCallback(orderId));
    }

    private static void showLoadingDialog(){
        // Only a BaseActivity on top gets the loading dialog; any other activity shows nothing.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        if (activity instanceof BaseActivity){
            ((BaseActivity)activity).showLoadingDialog();
        }
    }

    private static void dismissLoadingDialog(){
        // The top activity is looked up again at dismiss time, so this acts on whichever activity
        // is on top when the response arrives.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        if (activity instanceof BaseActivity){
            ((BaseActivity)activity).dismissLoadingDialog();
        }
    }

    /**
     * Shared callback for the actions that change an order; the order id is captured at
     * construction so the change event names the right order.
     */
    private static class ShengXianOrderCallback extends OkHttpClientManager.ResultCallback<BaseEntity>{

        private String orderId;

        public ShengXianOrderCallback(String orderId){
            this.orderId = orderId;
        }
        @Override
        public void onError(Request request, Exception e) {
            dismissLoadingDialog();
        }
        @Override
        public void onResponse(BaseEntity response) {
            dismissLoadingDialog();
            // HttpUtils.isRightData decides success; a rejected response is shown through
            // ToastUtils.
            if (HttpUtils.isRightData(response)){
                 EventUtils.post(new ShengXianAndShopOrderChangeEvent(orderId));
            }else {
                ToastUtils.showToast(response);
            }
        }
    }

    /**
     * 同意退款
     */
    public static void tongYiTuiKuanDialog(final String order_id) {

        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        // Every dialog here is built on the activity on top at call time.
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("同意退款后，支付到平台的定金将会退还给买家！");
        // Only the right button sends the agree request.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意退款
                agree_frozen_goods_refund(order_id);
            }
        });
        customDialog.show();
    }

    /**
     * 介入同意退款
     */
    public static void jieRuTongYiTuiKuanDialog(final String order_id) {

        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        // Sends the same agree request as tongYiTuiKuanDialog; only the message shown differs.
        customDialog.setCustomMessage("同意退款后，一般15分钟内自动退还给买家！");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意退款
                agree_frozen_goods_refund(order_id);
            }
        });
        customDialog.show();
    }    /**
     * 发货弹框
     */
    public static void faHuoDialog(final String orderId) {

        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        // The order id is handed to FaHuoDialog before it is shown; whatever the dialog submits is
        // handled inside it.
        FaHuoDialog customDialog = new FaHuoDialog(activity);
        customDialog.setOrderId(orderId);
        customDialog.show();
    }

    /**
     * 删除订单
     */
    public static void delOrderDialog(final String order_id) {

        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认删除该订单吗？");
        // Confirming starts confirm_del, which posts the delete event when it succeeds.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除订单
                confirm_del(order_id);
            }
        });
        customDialog.show();
    }

    /**
     * 删除订单
     */
    public static void delShopGoodsOrderDialog(final String order_id) {

        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认删除该订单吗？");
        // Confirming starts shop_goods_confirm_del for shop goods orders.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除订单
                shop_goods_confirm_del(order_id);
            }
        });
        customDialog.show();
    }

    /**
     * 确认收货
     */
    public static void queRenShouHuoDialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认收货后，平台将会立即付款给卖家");

        // Confirming starts confirm_action, whose success posts the change event.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认收货
                confirm_action(mOrderId);
            }
        });
        customDialog.show();
    }

    /**
     * 确认收货
     */
    public static void shop_goods_confirm_action_dialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认已收到货");

        // Confirming starts shop_goods_confirm_action.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认已收到货
                shop_goods_confirm_action(mOrderId);
            }
        });
        customDialog.show();
    }

    /**
     * 平台介入
     */
    public static void pingTaiJieRuDialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("提交");
        customDialog.setCustomMessage("请保持手机畅通，平台客服将于24小时内联系双方协调解决！");

        // The right button starts platform_intervention for this order.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platform_intervention(mOrderId);
            }
        });
        customDialog.show();
    }

    /**
     * 撤销退款
     */
    public static void cheXiaoTuiKuanDialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        // Here the buttons are reversed: the left button is the confirm choice, so the listener is
        // set on the left and the right button gets none.
        customDialog.setLeftText("确认撤销");
        customDialog.setRightText("暂不撤销");
        customDialog.setCustomMessage("退款申请仅可以撤销1次，您确定要撤销退款申请吗？");

        customDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤销退款
                cancel_frozen_refund(mOrderId);
            }
        });
        customDialog.show();
    }

    /**
     * 取消订单
     */
    public static void cancelOrderDialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认取消该订单吗？");

        // Confirming starts cancelOrder, which itself returns early on an empty id.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                cancelOrder(mOrderId);
            }
        });
        customDialog.show();
    }

    /**
     * 取消订单
     */
    public static void cancel_shop_goods_order_dialog(final String mOrderId) {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定");
        customDialog.setCustomMessage("确认取消该订单吗？");

        // Confirming starts cancel_shop_goods_order, which has the same empty-id guard.
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                cancel_shop_goods_order(mOrderId);
            }
        });
        customDialog.show();
    }

}
