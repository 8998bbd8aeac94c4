/*
 * Tests for market orders that drive the app's screens and check what reaches the test backend,
 * whose stored rows are read back through `backend.stored`. The first test walks a buyer from a
 * goods page to a guaranteed order: it saves a new delivery address, then goes through the WeChat
 * pay call and the bank remittance form. The static `order` and `myOrders` helpers are shared with
 * other tests. `order` creates an order through the API for whichever user is logged in.
 * `myOrders` opens the order list for a given mobile. Each test first publishes goods as a seller,
 * switches to the buyer, and marks an order paid directly in the backend before the screens act on
 * it.
 */
package com.fentetia.refrigeration.market;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.FrozenGoodsMakeSureOrderActivity;
import com.fentetia.refrigeration.ui.caishicahng.CaiShiChangOrderActivity;
import com.fentetia.refrigeration.ui.caishicahng.FrozenRequestRefundActivity;
import com.fentetia.refrigeration.ui.caishicahng.ShengXianOrderDetailActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.caishicahng.AddNewShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.caishicahng.QuZhiFuShengXianActivity;
import com.fentetia.refrigeration.ui.caishicahng.SelectShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Market orders: a guaranteed order from a goods page, my orders as buyer and seller. */
public class MarketOrderJobsTest extends AppTest {

    @Test
    public void orderWithANewDeliveryAddressPayCallAndRemittanceForm() {
        // The seller has to consent, log in and be certified before `MarketJobsTest.sell` can
        // publish the goods that the buyer later opens.
        consented();
        login("13820000001");
        certify();
        MarketJobsTest.sell("冻牛腩 1吨", "1");
        MainActivity main = openMain("13820000002");
        certify();
        tap(main, "发现");
        tap(main, "冻牛腩 1吨");
        FrozenGoodsDetailActivity detail = next(FrozenGoodsDetailActivity.class);
        see(detail, "冻牛腩 1吨"); // the goods loaded
        tap(detail, "担保订货");
        // The amount dialog is tapped once while empty, so the test checks the toast that refuses
        // a missing amount before it types 500.
        View amount = dialog();
        tap(amount, "确定");
        assertEquals("请填写订单金额", lastToast());
        type(amount, R.id.amount_et, "500");
        tap(amount, "确定");
        FrozenGoodsMakeSureOrderActivity order = next(FrozenGoodsMakeSureOrderActivity.class);
        tap(order, "提交");
        // Submitting without an address is refused, so the test has to go through the address
        // screens before the order can be made.
        assertEquals("请添加收货地址", lastToast());

        tap(order, "添加收货地址");
        SelectShouHuoAddressActivity addresses = next(SelectShouHuoAddressActivity.class);
        tap(addresses, "添加新地址");
        AddNewShouHuoAddressActivity address = next(AddNewShouHuoAddressActivity.class);
        // The address screen's fields are reached through its decor view, while the order and
        // address-list screens are driven by label.
        type(address.getWindow().getDecorView(), R.id.name_et, "王收货");
        type(address.getWindow().getDecorView(), R.id.mobile_et, "13820000002");
        tap(address, "选择地址");
        View places = dialog();
        tap(places, "山东省");
        tap(places, "青岛市");
        tap(places, "市南区");
        type(address.getWindow().getDecorView(), R.id.address_info_et, "香港中路1号");
        tap(address, "保存");
        // Saving closes the add-address screen; the test waits for that before it reads the stored
        // address, so the row is there.
        waitFor("the address saved", address::isFinishing);
        Map<String, Object> saved = last(backend.stored("order/shipping_address"));
        assertEquals("王收货", saved.get("consignee"));
        assertEquals("370202", saved.get("area_id"));
        // Picking the saved entry closes the address list, and the order screen then shows the
        // province, city, district and street joined with no separators.
        tap(addresses, "王收货");
        waitFor("the address picked", addresses::isFinishing);
        see(order, "山东省青岛市市南区香港中路1号");

        tap(order, "提交");
        QuZhiFuShengXianActivity pay = next(QuZhiFuShengXianActivity.class);
        // The order row is read right after the pay screen opens; its amount is the 500 typed into
        // the dialog, kept as a string.
        Map<String, Object> made = last(backend.stored("order/frozen_goods_order"));
        assertEquals("500", made.get("money"));
        see(pay, "500元");
        tap(pay, "微信支付");
        tap(pay, "去支付");
        // The emptiness check runs first, so `last` is only called on a list that has entries; the
        // poll ends once the newest WeChat pay record carries the 500 amount.
        waitFor("the pay order", () -> !backend.stored("pay/wxpay").isEmpty() && "500".equals(last(backend.stored("pay/wxpay")).get("amount")));
        assertEquals("0", last(backend.stored("pay/wxpay")).get("pay_status"));

        tap(pay, "银行转账汇款");
        tap(pay, "我已付款");
        View remit = dialog();
        // The remittance dialog is submitted empty once to check the toast for a missing account
        // name; the time picker is then confirmed with its default value.
        tap(remit, "提交");
        assertEquals("请输入转账账户名称", lastToast());
        type(remit, R.id.account_name_tv, "王收货");
        tap(remit, "选择打款时间");
        tap(dialog(), "确定");
        type(remit, R.id.account_money_tv, "500");
        tap(remit, "提交");
        // The remittance is found by account name, money and the id of the order made above, which
        // ties the form to that order rather than to any remittance row.
        waitFor("the remittance stored", () -> backend.stored("order/bank_remit").stream()
                .anyMatch(r -> "王收货".equals(r.get("name")) && "500".equals(r.get("money")) && made.get("id").equals(r.get("order_id"))));
    }

    /** An order of this goods post made by the logged-in buyer, as the confirm-order screen sends it. */
    static String order(String goodsId, String money) {
        // Builds the request the confirm-order screen would send, calls the API directly, and
        // waits on an `Answer` that the callback fills with either the response or the error.
        com.fenneren.api.bean.CreateFrozenGoodsOrderReq request = new com.fenneren.api.bean.CreateFrozenGoodsOrderReq();
        request.goods_id = goodsId;
        request.money = money;
        Answer<com.fenneren.api.bean.BaseEntity> done = new Answer<>();
        com.fenneren.api.apicore.HttpApiImpl.getApi().create_frozen_goods_order(request,
                new com.fenneren.api.utils.OkHttpClientManager.ResultCallback<com.fenneren.api.bean.CreateFrozenGoodsOrderResponse>() {
                    public void onError(com.squareup.okhttp.Request r, Exception e) { done.error = e; }
                    public void onResponse(com.fenneren.api.bean.CreateFrozenGoodsOrderResponse r) { done.response = r; }
                });
        // A status other than 1 fails the test, so callers can rely on the order having been
        // created.
        assertEquals(1, await(done).getStatus());
        // The id comes from the newest stored order row, so this relies on no other order being
        // stored between the call and this read.
        return String.valueOf(last(backend.stored("order/frozen_goods_order")).get("id"));
    }

    /**
     * Opens the main screen as the given mobile and walks through the 我的 tab to the order list;
     * the same list serves the buyer and the seller view.
     */
    static Activity myOrders(String mobile) {
        MainActivity main = openMain(mobile);
        tap(main, "我的");
        tap(main, "我的订单");
        return next(CaiShiChangOrderActivity.class);
    }

    @Test
    public void buyerCancelsAndDeletesSellerShipsBuyerConfirmsReceipt() {
        consented();
        login("13820000003");
        certify();
        MarketJobsTest.sell("冻鸭掌 200斤", "1");
        MarketJobsTest.sell("冻鸡胸 300斤", "1");
        List<Map<String, Object>> posts = backend.stored("frozen_goods/frozen_goods");
        // The two `sell` calls run in order, so the second-to-last post is the duck feet and the
        // last one is the chicken. With 5 posts stored, for example, index 3 is the duck feet and
        // index 4 is the chicken.
        String duckFeet = String.valueOf(posts.get(posts.size() - 2).get("id"));
        String chicken = String.valueOf(last(posts).get("id"));
        // Orders go to the logged-in user, so switching to the buyer here makes both `order` calls
        // buyer orders.
        login("13820000004");
        order(duckFeet, "800");
        String paid = order(chicken, "1200");
        backend.set(paid, "pay_status", 1); // paid, which only the test can do here
        // Only the chicken order is moved on to paid; the duck-feet order stays unpaid, which is
        // what lets the buyer cancel it.
        backend.set(paid, "order_status", 1);

        Activity orders = myOrders("13820000004");
        // The row is found by its goods title, and the button is looked up inside that row, so
        // each action hits the intended order.
        tap(row(screen(orders), "冻鸭掌 200斤").findViewById(R.id.cancel_order_tv));
        tap(dialog(), "确定");
        // The row is looked up again on every poll because the list may rebuild its rows after the
        // cancel call answers.
        waitFor("交易已取消", () -> "交易已取消".contentEquals(((TextView) row(screen(orders), "冻鸭掌 200斤").findViewById(R.id.order_status_tv)).getText()));
        tap(row(screen(orders), "冻鸭掌 200斤").findViewById(R.id.del_order_tv));
        tap(dialog(), "确定");
        gone(orders, "冻鸭掌 200斤");

        Activity sold = myOrders("13820000003");
        tap(row(screen(sold), "冻鸡胸 300斤").findViewById(R.id.fa_huo_tv));
        tap(dialog(), "确认发货");
        // Shipping with no logistics text is refused with a toast while the dialog stays open, so
        // the next `dialog()` still returns it for typing.
        assertEquals("请填写物流信息", lastToast());
        type(dialog(), R.id.content_et, "顺丰冷运 SF123");
        tap(dialog(), "确认发货");
        waitFor("待收货", () -> "待收货".contentEquals(((TextView) row(screen(sold), "冻鸡胸 300斤").findViewById(R.id.order_status_tv)).getText()));

        // The list is reopened as the buyer so the row shows the shipped state, which offers the
        // receipt-confirm button.
        Activity bought = myOrders("13820000004");
        tap(row(screen(bought), "冻鸡胸 300斤").findViewById(R.id.que_ren_shou_huo_tv));
        tap(dialog(), "确定");
        waitFor("交易完成", () -> "交易完成".contentEquals(((TextView) row(screen(bought), "冻鸡胸 300斤").findViewById(R.id.order_status_tv)).getText()));
        // Beyond the label on screen, the stored paid order must read 3 once the buyer confirms
        // receipt.
        assertEquals("3", String.valueOf(backend.stored("order/frozen_goods_order").stream().filter(o -> paid.equals(o.get("id"))).findFirst().get().get("order_status")));
    }

    @Test
    public void buyerAsksARefundWithAReasonAndTheSellerAgrees() {
        consented();
        login("13820000005");
        certify();
        MarketJobsTest.sell("冻牛舌 50斤", "1");
        String goods = String.valueOf(last(backend.stored("frozen_goods/frozen_goods")).get("id"));
        login("13820000006");
        // The order is created as the second user, who is not certified in this test.
        String paid = order(goods, "600");
        backend.set(paid, "pay_status", 1); // paid, which only the test can do here
        backend.set(paid, "order_status", 1);

        Activity orders = myOrders("13820000006");
        tap(orders, "冻牛舌 50斤");
        ShengXianOrderDetailActivity detail = next(ShengXianOrderDetailActivity.class);
        tap(detail, "申请退款");
        FrozenRequestRefundActivity refund = next(FrozenRequestRefundActivity.class);
        see(refund, "￥600");
        tap(refund, "提交");
        // A refund without a chosen reason is refused before any request is sent.
        assertEquals("请选择退款原因", lastToast());
        tap(refund, "退款原因");
        tap(dialog(), "卖家未按时发货");
        type(screen(refund), R.id.content_et, "等了一周没发货");
        tap(refund, "提交");
        // The same map is polled in the next lines, so the waits see a change only if the backend
        // updates that stored row in place.
        Map<String, Object> order = backend.stored("order/frozen_goods_order").stream().filter(o -> paid.equals(o.get("id"))).findFirst().get();
        waitFor("the refund asked", () -> "4".equals(String.valueOf(order.get("order_status"))));
        // The stored reason is the option picked from the dialog; the free text typed into
        // `content_et` is not checked here.
        assertEquals("卖家未按时发货", order.get("apply_refund_reason"));

        Activity sold = myOrders("13820000005");
        tap(row(screen(sold), "冻牛舌 50斤").findViewById(R.id.tong_yi_tui_kuan_tv));
        tap(dialog(), "确定");
        // The wait ends on any status other than 4, and the assertion then pins it to 5.
        waitFor("the refund agreed", () -> !"4".equals(String.valueOf(order.get("order_status"))));
        assertEquals("5", String.valueOf(order.get("order_status")));
    }
}
