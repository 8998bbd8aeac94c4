/*
 * Exercises the driver's order screens against a test backend. Orders are created through the
 * app's API client, as the pay screen would. They are marked paid, or given a status, by writing
 * the backend's records. The 我的 shortcuts, the 运输单 list, and the order and policy details are then
 * driven while the stored status codes are read back. feeOrder, paid, order and policy are the
 * shared steps: create an order, mark it paid, and look up an order or a policy by id. Most tests
 * seed shipments from one certified user, then log in a second user who places orders on them.
 */
package com.fentetia.refrigeration.logistics;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.OrderEntity;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.AboutFragment;
import com.fentetia.refrigeration.fragment.MyInsuranceOrderFragment;
import com.fentetia.refrigeration.fragment.TransportOrderItemFragment;
import com.fentetia.refrigeration.fragment.UserServiceHallOrderFragment;
import com.fentetia.refrigeration.ui.DisputeListActivity;
import com.fentetia.refrigeration.ui.InformationFeeInfoActivity;
import com.fentetia.refrigeration.ui.InformationHallActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.aboutme.GuaranteeOrderDetailActivity;
import com.fentetia.refrigeration.ui.aboutme.InsuranceInfoActivity;
import com.fentetia.refrigeration.ui.goodsmaster.BaoXianTiaoKuanActivity;
import com.fentetia.refrigeration.ui.goodsmaster.TransportProtocolActivity;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The driver's orders on 物流 ▸ 找货 and 我的: transport orders, guaranteed orders, insurance policies. */
public class OrderJobsTest extends AppTest {

    /** The information-fee order the logged-in driver places for a cargo, as the pay screen does. */
    private static String feeOrder(String cargo, String fee) {
        // Only the goods id and the fee are set before the API call.
        OrderEntity entity = new OrderEntity();
        entity.setGoods_id(cargo);
        entity.setInformation_fee(fee);
        // The callback stores either the error or the response in answer, and await(answer) yields
        // the response whose order id is returned.
        Answer<VipOrderEntity> answer = new Answer<>();
        HttpApiImpl.getApi().create_shipper_order(entity, new OkHttpClientManager.ResultCallback<VipOrderEntity>() {
            public void onError(Request request, Exception e) { answer.error = e; }
            public void onResponse(VipOrderEntity response) { answer.response = response; }
        });
        return await(answer).getOrderid();
    }

    /** No payment here ever completes: test code marks the order paid in the backend's record store. */
    private static void paid(String order) {
        // The tabs and the 运输单 actions below read status 1 with is_pay 1 as a paid order.
        backend.set(order, "status", "1");
        backend.set(order, "is_pay", 1);
        backend.set(order, "paytime", "2026-12-17 08:00");
    }

    private static Map<String, Object> order(String id) {
        // findFirst().get() throws NoSuchElementException when no stored order has the id, so a
        // missing order fails the test at once.
        return backend.stored("order/shipper_order").stream().filter(o -> id.equals(o.get("id"))).findFirst().get();
    }

    /** The page the order screen shows (its ViewPager's current tab). */
    private static View currentTab(InformationHallActivity hall) {
        ViewPager pager = find(screen(hall), ViewPager.class);
        // The adapter's item at the pager's current index is taken as the shown page, and its view
        // is where rows are looked for.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** 我的 ▸ 待付款 / 待收货 open the order tabs with the right orders; on 找货 ▸ 运输单 one order is loaded, another refunded. */
    @Test
    public void transportOrdersShowOnTheirTabsAndAreLoadedOrRefunded() throws Exception {
        // The first user only publishes the three shipments; the second, certified with true,
        // places the orders.
        certifiedUser("13400000001", false);
        String toGuangzhou = shipment("冻肉", "440104", "110105");
        String toShenzhen = shipment("水产", "440304", "310115");
        String toFoshan = shipment("果蔬", "440604", "510104");
        MainActivity main = certifiedUser("13400000002", true);
        String loaded = feeOrder(toGuangzhou, "100");
        String refunded = feeOrder(toShenzhen, "150");
        String open = feeOrder(toFoshan, "120");
        // Loaded and refunded are paid, while open stays unpaid. So 待付款 should show only Foshan,
        // and 待收货 the other two.
        paid(loaded);
        paid(refunded);

        tap(screen(main), "我的");
        View mine = page(main, AboutFragment.class);
        press(mine, R.id.payOrderTv);
        InformationHallActivity unpaid = opened(InformationHallActivity.class);
        // Only the Foshan row is required on the unpaid tab; the two paid orders must be absent.
        row(currentTab(unpaid), "广东省佛山市");
        assertNull(findPart(currentTab(unpaid), "广东省广州市"));
        assertNull(findPart(currentTab(unpaid), "广东省深圳市"));
        press(mine, R.id.confirmOrderTv);
        InformationHallActivity toLoad = opened(InformationHallActivity.class);
        row(currentTab(toLoad), "广东省广州市");
        row(currentTab(toLoad), "广东省深圳市");
        assertNull(findPart(currentTab(toLoad), "广东省佛山市"));

        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "运输单");
        View orders = page(main, TransportOrderItemFragment.class);
        press(row(orders, "广东省广州市"), R.id.information_fee_tv);
        View fee = screen(opened(InformationFeeInfoActivity.class));
        for (String part : new String[]{"服务费(10%)", "-10.00元", "90.00元"}) assertNotNull(part, findText(fee, part)); // the fee of 100 less the platform's 10%
        tap(row(orders, "广东省广州市"), "确定装货");
        tap(dialog(), "确认");
        // Loading moves the stored status to 4 and the row to 运输中. The refund below moves its
        // order to 7.
        waitFor("the order loaded", () -> "4".equals(order(loaded).get("status")));
        waitFor("运输中 shown", () -> findText(row(orders, "广东省广州市"), "运输中") != null);
        press(row(orders, "广东省深圳市"), R.id.re_fund_tv);
        tap(dialog(), "确定");
        waitFor("the order refunded", () -> "7".equals(order(refunded).get("status")));
        waitFor("已退款 shown", () -> findText(row(orders, "广东省深圳市"), "已退款") != null);
        assertEquals(2, ask("order", "shipping_goods_list", "status", "1").getAsJsonArray("list").size()); // 运输中: the loaded and the unpaid
        assertEquals(1, ask("order", "shipping_goods_list", "status", "3").getAsJsonArray("list").size()); // 已取消: the refunded

        ask("wxpay", "create_wxpay_order", "app_orderid", open, "amount", "120"); // a payment begun, never made
        backend.set(com.fenneren.api.cache.CacheUtils.get().getUserId(), "is_service", 1); // serving the hall: 运输单 lists hall orders
        MainActivity hall = mainScreen("13400000002");
        tap(screen(hall), "物流");
        tap(screen(hall), "找货");
        tap(screen(hall), "运输单");
        View halls = page(hall, UserServiceHallOrderFragment.class);
        // open is the unpaid order, so its hall row shows the fee as not paid.
        assertNotNull(findPart(row(halls, "订单号：" + open), "信息费(未支付)"));
        tap(row(halls, "订单号：" + open), "取消订单");
        tap(dialog(), "确定");
        // Cancelling a hall order stores status 6.
        waitFor("the hall order closed", () -> "6".equals(order(open).get("status")));
        // After a refresh and the pending answers, the refunded order must still be listed while
        // the cancelled one is not.
        pullToRefresh(halls);
        answersArrived();
        row(halls, "订单号：" + refunded);
        assertNull(findPart(halls, "订单号：" + open)); // the newest, at the top were it listed
    }

    /** From 运输单 the driver opens a guaranteed order: an unpaid one is cancelled with a reason; on a paid one the contract is read and a dispute filed. */
    @Test
    public void aGuaranteedOrderIsCancelledWithAReasonOrDisputedAndItsContractRead() throws Exception {
        certifiedUser("13400000003", false);
        String toChengdu = shipment("冻肉", "440106", "510107");
        String toBeijing = shipment("水产", "440305", "110101");
        MainActivity main = certifiedUser("13400000004", true);
        String unpaid = feeOrder(toChengdu, "80");
        String disputed = feeOrder(toBeijing, "90");
        // The Chengdu order stays unpaid for the cancellation; the Beijing one is paid for the
        // dispute.
        paid(disputed);
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "运输单");
        View orders = page(main, TransportOrderItemFragment.class);

        row(orders, "四川省成都市").performClick();
        GuaranteeOrderDetailActivity first = opened(GuaranteeOrderDetailActivity.class);
        waitFor("its status and payment", () -> findText(screen(first), "信息费(未支付)") != null);
        assertEquals("待支付", ((android.widget.TextView) screen(first).findViewById(R.id.order_state_tv)).getText().toString());
        tap(screen(first), "取消订单");
        tap(dialog(), "其他");
        press(dialog(), R.id.sure);
        // Choosing 其他 as the reason requires one to be typed before sure is accepted.
        assertEquals("请填写取消原因", lastToast());
        type(dialog(), R.id.other_reason_et, "车辆故障");
        press(dialog(), R.id.sure);
        waitFor("the order cancelled", () -> "6".equals(order(unpaid).get("status")));
        // The typed reason is stored with the cancelled order.
        assertEquals("车辆故障", order(unpaid).get("cancel_reason"));

        row(orders, "北京市北京市").performClick();
        GuaranteeOrderDetailActivity second = opened(GuaranteeOrderDetailActivity.class);
        answersArrived(); // the contract opens once the order's detail has loaded
        assertNull(findText(screen(second), "支付信息费")); // paid: no second pay order
        press(screen(second), R.id.show_protocol_tv);
        View contract = screen(opened(TransportProtocolActivity.class));
        waitFor("the contract", () -> findPart(contract, "运输合同") != null);
        tap(screen(second), "投诉");
        DisputeListActivity dispute = opened(DisputeListActivity.class);
        tap(screen(dispute), "货主未按约定装货");
        type(screen(dispute), R.id.dispute_fee_et, "500");
        press(screen(dispute), R.id.submit_tv);
        waitFor("the dispute filed", dispute::isFinishing);
        // Filing the dispute stores status 2, with the chosen reason as the remark.
        assertEquals("2", order(disputed).get("status"));
        assertEquals("货主未按约定装货", order(disputed).get("remark"));
        waitFor("车主投诉中 shown", () -> findPart(screen(second), "平台客服将于24小时内给您回电") != null);
    }

    /** A shipper insured two shipments; on 找货 ▸ 保单 one policy is opened, its terms read, a claim made and cancelled. */
    @Test
    public void anInsurancePolicyIsClaimedAndTheClaimCancelled() throws Exception {
        MainActivity main = certifiedUser("13400000005", false);
        shipment("冻肉", "370104", "110102");
        shipment("水产", "370104", "440111");
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "保单");
        tap(screen(main), "物流"); // the tab reloads its pages
        View policies = page(main, MyInsuranceOrderFragment.class);
        // Both insured shipments appear as policies; the Beijing one is opened.
        row(policies, "广东省广州市");
        row(policies, "北京市北京市").performClick();
        InsuranceInfoActivity policy = opened(InsuranceInfoActivity.class);
        // The policy id arrives as the intent's data extra and is used to read the stored policy.
        String id = policy.getIntent().getStringExtra("data");
        View screen = screen(policy);
        waitFor("the policy", () -> findText(screen, "申请理赔") != null);
        // The terms are a clickable span inside a longer text. The test takes the span at the
        // title's first character and calls its onClick directly, since a plain view click would
        // not pick the span.
        android.widget.TextView links = findPart(screen, "《保险条款》");
        android.text.Spanned text = (android.text.Spanned) links.getText();
        int at = text.toString().indexOf("《保险条款》");
        text.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(links);
        opened(BaoXianTiaoKuanActivity.class);

        tap(screen, "申请理赔");
        tap(dialog(), "提交申请");
        waitFor("提交申请成功", () -> "提交申请成功".equals(lastToast()));
        // A claim stores status 2, and cancelling it stores 3.
        assertEquals("2", policy(id).get("status"));
        tap(screen, "取消理赔");
        waitFor("the claim cancelled", () -> "3".equals(policy(id).get("status")));
    }

    private static Map<String, Object> policy(String id) {
        // Same lookup as order, over the stored policies, and it fails the same way when the id is
        // missing.
        return backend.stored("order/empty_risk_order").stream().filter(o -> id.equals(o.get("id"))).findFirst().get();
    }

    /** Rule: an order's row and detail offer what its status allows (pay/cancel, load/dispute, the dispute or refund notice, no actions once cancelled). */
    @Test
    public void theOrderScreensOfferWhatEachStatusAllows() throws Exception {
        certifiedUser("13400000006", false);
        String cargo = shipment("冻肉", "440606", "370203");
        MainActivity main = certifiedUser("13400000007", true);
        String order = feeOrder(cargo, "60");
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "运输单");
        View orders = page(main, TransportOrderItemFragment.class);
        // Each pair is a status code and a text its detail must show. 0 offers cancelling, 1 a
        // dispute, 2 shows the dispute notice, and 7 the refund notice.
        String[][] shown = {{"0", "取消订单"}, {"1", "投诉"}, {"2", "平台客服将于24小时内给您回电"}, {"7", "退款将原路退还到您支付时的账户"}};
        for (String[] status : shown) {
            // The status is written before each opening, so every detail screen loads it anew.
            backend.set(order, "status", status[0]);
            row(orders, "广东省佛山市").performClick();
            View detail = screen(opened(GuaranteeOrderDetailActivity.class));
            waitFor("status " + status[0], () -> findPart(detail, status[1]) != null);
            // Only status 1 shows the confirm-delivery button, and only status 0 the
            // waiting-for-payment block.
            assertEquals(status[0].equals("1"), detail.findViewById(R.id.confirm_delivery_tv).isShown());
            assertEquals(status[0].equals("0"), detail.findViewById(R.id.wait_for_pay_status_layout).isShown());
        }
        // Status 6 is checked on the list row after a refresh, where its action bar must be
        // hidden.
        backend.set(order, "status", "6");
        pullToRefresh(orders);
        waitFor("已取消", () -> findText(row(orders, "广东省佛山市"), "已取消") != null);
        assertEquals(false, row(orders, "广东省佛山市").findViewById(R.id.operate_layout).isShown());
    }
}
