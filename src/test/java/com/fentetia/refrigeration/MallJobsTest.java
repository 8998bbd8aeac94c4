/*
 * Robolectric tests cover the joint-venture mall, reached from the home tab: browsing by category,
 * search, favouriting, buying, managing orders and applying for a franchise. Each test signs in
 * its own mobile number and then asserts on both the screens and the backend records kept for that
 * user. Order states that no in-app payment can reach are written straight into the backend before
 * the order list is opened. The private helpers make orders through the API, find a record by id,
 * locate a showing dialog of a given class, and rebuild a product screen from its intent.
 */
package com.fentetia.refrigeration;

import com.fentetia.refrigeration.adapter.FragmentAdapter;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentetia.refrigeration.dialog.DirectSalesMakeOrderDialog;
import com.fentetia.refrigeration.dialog.ShengXianDaKuanInfoDialog;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.ShopGoodsMakeSureOrderActivity;
import com.fentetia.refrigeration.ui.caishicahng.AddNewShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.caishicahng.SelectShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.lianying.JoinZhiYingActivity;
import com.fentetia.refrigeration.ui.lianying.QuZhiFuShopGoodsActivity;
import com.fentetia.refrigeration.ui.lianying.ShopGoodsOrderActivity;
import com.fentetia.refrigeration.ui.shop.ShopGoodsRequestRefundActivity;
import com.fentetia.refrigeration.ui.lianying.ShopGoodsOrderDetailActivity;
import com.fentetia.refrigeration.ui.index.LianYingShangChengActivity;
import com.fentetia.refrigeration.ui.index.SearchLianYingActivity;
import com.fentetia.refrigeration.ui.lianying.LianYingGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 首页 ▸ 联营商城: categories, search, detail and favourite, buying, orders, franchise. */
public class MallJobsTest extends AppTest {

    @Test
    public void goodsByCategoryBySearchAndAFavouriteOnAndOff() throws Exception {
        MainActivity main = mainScreen("13920002901", "首页");
        tap(main, "联营商城");
        LianYingShangChengActivity mall = next(LianYingShangChengActivity.class);
        // Tapping a category switches the pager, so 水产 is expected to be page 1.
        tap(mall, "水产");
        ViewPager pager = mall.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The page's fragment is taken from the adapter, and its view is searched so the check
        // covers only the seafood tab, not the whole screen.
        View seafood = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView();
        scrollUntil(seafood, "the seafood", () -> shown(seafood, "冷冻白虾") != null && shown(seafood, "冷冻带鱼段") != null);
        // Pork belongs to another category, so it must not appear in the seafood tab.
        assertNull(shown(seafood, "精选冷冻五花肉"));

        tap(mall.findViewById(R.id.search_layout), "搜索");
        SearchLianYingActivity search = next(SearchLianYingActivity.class);
        // Searching with an empty keyword is refused before the real search is made.
        tap(search, "搜索");
        assertEquals("搜索内容为空", lastToast());
        type(search.getWindow().getDecorView(), R.id.search_layout, "牛腩");
        tap(search, "搜索");
        tap(search.findViewById(R.id.grid_view), "冷冻牛腩块");

        LianYingGoodsDetailActivity detail = next(LianYingGoodsDetailActivity.class);
        waitFor("the product", () -> shows(detail, "冷冻牛腩块"));
        // The first tap hits the certification gate. After certify(false) the second tap actually
        // adds the favourite.
        tap(detail, "收藏");
        certify(false); // the gate sends an uncertified user to certification first
        tap(detail, "收藏");
        waitFor("the favourite", () -> shows(detail, "已收藏"));
        assertEquals(1, recordsOf("13920002901", "shop_goods/goods_favorite").size());
        // A fresh activity built from the same intent must load the favourite state from the
        // backend and show it as already favourited.
        LianYingGoodsDetailActivity again = reopened(detail);
        scrollUntil(screen(again), "the favourite kept", () -> shows(again, "已收藏"));
        tap(again, "已收藏");
        waitFor("the favourite off", () -> shows(again, "收藏"));
        // Turning the favourite off deletes its record instead of marking it.
        assertTrue(recordsOf("13920002901", "shop_goods/goods_favorite").isEmpty());
    }

    @Test
    public void aProductIsBoughtWithANewAddressHandedToAlipayAndPaidByRemittance() throws Exception {
        MainActivity main = mainScreen("13920003201", "首页");
        tap(main, "联营商城");
        LianYingShangChengActivity mall = next(LianYingShangChengActivity.class);
        tap(mall, "精选冷冻五花肉");
        LianYingGoodsDetailActivity detail = next(LianYingGoodsDetailActivity.class);
        waitFor("the product", () -> shows(detail, "精选冷冻五花肉"));
        tap(detail, "担保订货");
        certify(false);
        // Waiting for pending answers after certification keeps the second tap from meeting the
        // gate again.
        answersArrived();
        tap(detail, "担保订货");
        View amount = shownDialog(DirectSalesMakeOrderDialog.class);
        // The quantity of 20 typed here is later stored as the string "20" in the order record.
        type(amount, R.id.input_number_et, "20");
        tap(amount, "提交");

        ShopGoodsMakeSureOrderActivity confirm = next(ShopGoodsMakeSureOrderActivity.class);
        // Submitting without an address is refused with a toast, which sends the flow into adding
        // one.
        click(confirm.getWindow().getDecorView(), R.id.submit_tv);
        assertEquals("请添加收货地址", lastToast());
        tap(confirm, "添加收货地址");
        SelectShouHuoAddressActivity addresses = next(SelectShouHuoAddressActivity.class);
        tap(addresses, "添加新地址");
        AddNewShouHuoAddressActivity address = next(AddNewShouHuoAddressActivity.class);
        type(address.getWindow().getDecorView(), R.id.name_et, "王经理");
        type(address.getWindow().getDecorView(), R.id.mobile_et, "13920003202");
        tap(address, "选择地址");
        tapRow(dialog(), "山东省");
        tapRow(dialog(), "青岛市");
        tapRow(dialog(), "黄岛区");
        type(address.getWindow().getDecorView(), R.id.address_info_et, "前湾港路1号");
        tap(address, "保存");
        waitFor("the address saved", address::isFinishing);
        // Tapping the saved address in the list picks it and returns to the confirm screen, where
        // its name then shows.
        tap(addresses, "王经理");
        waitFor("the address chosen", () -> shows(confirm, "王经理"));
        click(confirm.getWindow().getDecorView(), R.id.submit_tv);

        QuZhiFuShopGoodsActivity pay = next(QuZhiFuShopGoodsActivity.class);
        // The order is created when the confirm screen is submitted, so the pay screen already has
        // a last record to check.
        Map<String, Object> order = last(recordsOf("13920003201", "order/shop_goods_order"));
        assertEquals("精选冷冻五花肉", order.get("goods_name"));
        assertEquals("王经理", order.get("consignee"));
        assertEquals("20", order.get("number"));
        tapRow(pay.findViewById(R.id.list_view), "支付宝钱包");
        // The pay screen shows the order id from that record, which ties the screen to the stored
        // order.
        waitFor("the order to pay", () -> shows(pay, "订单编号：" + order.get("id")));
        tap(pay, "去支付");
        waitFor("the Alipay order", () -> recordsOf("13920003201", "pay/alipay").size() == 1);
        // Handing the order to Alipay only creates an unpaid payment record at status 0.
        assertEquals("0", last(recordsOf("13920003201", "pay/alipay")).get("pay_status"));

        tapRow(pay.findViewById(R.id.list_view), "银行转账汇款");
        assertTrue(shows(pay, "账号：6200000000000000"));
        tap(pay, "我已付款");
        // 我已付款 opens the remittance dialog, whose fields are typed into through its window's view.
        View remittance = shownDialog(ShengXianDaKuanInfoDialog.class);
        type(remittance, R.id.account_name_tv, "王经理");
        type(remittance, R.id.account_money_tv, "520");
        tap(remittance, "选择打款时间");
        // The time picker is confirmed with its default value.
        tap(dialogShowing("选择时间"), "确定");
        tap(remittance, "提交");
        next(ShopGoodsOrderDetailActivity.class);
        Map<String, Object> remit = last(recordsOf("13920003201", "order/bank_remit"));
        assertEquals("王经理", remit.get("name"));
        assertEquals("520", remit.get("money"));
    }

    @Test
    public void ordersAreCancelledDeletedReceivedAndRefunded() {
        MainActivity main = mainScreen("13920003301", "首页");
        // The product id is found through the app's list API by keyword, and the first hit is
        // used.
        String goods = ask("index", "get_shop_goods_list", "keyword", "冷冻带鱼段").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsString();
        // Three unpaid orders are made for the same product, and two of them are moved to other
        // states below.
        String unpaid = order(goods), shipped = order(goods), paid = order(goods);
        backend.set(shipped, "pay_status", 1); // paid and shipped, as no payment here can do
        backend.set(shipped, "order_status", 2);
        backend.set(paid, "pay_status", 1);
        backend.set(paid, "order_status", 1);
        tap(main, "联营商城");
        tap(next(LianYingShangChengActivity.class), "我的订单");
        ShopGoodsOrderActivity orders = next(ShopGoodsOrderActivity.class);

        // Each action is taken within the row whose order number matches, so the three orders
        // don't mix.
        tap(row(screen(orders), "订单编号：" + unpaid), "待支付");
        ShopGoodsOrderDetailActivity unpaidDetail = next(ShopGoodsOrderDetailActivity.class);
        waitFor("the unpaid order's countdown", () -> shows(unpaidDetail, "24小时内未付款，订单将自动取消"));
        // The detail is finished and destroyed so the order list is in front again before its
        // buttons are tapped.
        unpaidDetail.finish();
        destroyed(unpaidDetail);
        tap(row(screen(orders), "订单编号：" + unpaid), "取消订单");
        tapInDialog("确定");
        // Cancelling changes the row's status text but keeps the row, which is only removed by the
        // delete that follows.
        waitFor("the order cancelled", () -> shown(row(screen(orders), "订单编号：" + unpaid), "交易已取消") != null);
        tap(row(screen(orders), "订单编号：" + unpaid), "删除订单");
        tapInDialog("确定");
        waitFor("the order deleted", () -> findPart(screen(orders), "订单编号：" + unpaid) == null);
        // Deleting also removes the backend record, so find returns null.
        assertNull(find(recordsOf("13920003301", "order/shop_goods_order"), unpaid));

        tap(row(screen(orders), "订单编号：" + shipped), "确认收货");
        tapInDialog("确定");
        waitFor("the order received", () -> shown(row(screen(orders), "订单编号：" + shipped), "交易完成") != null);

        tap(row(screen(orders), "订单编号：" + paid), "待发货");
        ShopGoodsOrderDetailActivity detail = next(ShopGoodsOrderDetailActivity.class);
        waitFor("the detail", () -> shows(detail, "申请退款"));
        tap(detail, "申请退款");
        ShopGoodsRequestRefundActivity refund = next(ShopGoodsRequestRefundActivity.class);
        // Submitting with no reason chosen is refused first.
        click(screen(refund), R.id.submit_tv);
        assertEquals("请选择退款原因", lastToast());
        tap(refund, "退款原因");
        tapRow(dialog(), "商品与描述不符");
        type(screen(refund), R.id.content_et, "带鱼解冻后有异味");
        click(screen(refund), R.id.submit_tv);
        // String.valueOf allows order_status to be stored as a number or a string. Status 4 marks
        // the refund as asked.
        waitFor("the refund asked", () -> "4".equals(String.valueOf(find(recordsOf("13920003301", "order/shop_goods_order"), paid).get("order_status"))));
        assertEquals("带鱼解冻后有异味", find(recordsOf("13920003301", "order/shop_goods_order"), paid).get("apply_refund_description"));
    }

    /** A mall order made through the app's API (the buying path is tested in aProductIsBoughtWithANewAddressHandedToAlipayAndPaidByRemittance), unpaid. */
    private static String order(String goods) {
        // The order is for 10 units at a money value of 220, not a sample. Its id comes from the
        // shop_goods_orderid field of the answer.
        return ask("order", "create_shop_goods_order", "goods_id", goods, "number", "10", "is_sample", "0", "money", "220")
                .get("shop_goods_orderid").getAsString();
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, String id) {
        // Gives back the first record whose id equals the given string, or null when none does.
        return records.stream().filter(r -> id.equals(r.get("id"))).findFirst().orElse(null);
    }

    @Test
    public void aFranchiseApplicationIsStored() {
        MainActivity main = mainScreen("13920003401", "首页");
        tap(main, "联营商城");
        tap(next(LianYingShangChengActivity.class), "直营加盟");
        JoinZhiYingActivity join = next(JoinZhiYingActivity.class);
        type(screen(join), R.id.name_et, "赵经理");
        // With only the name filled, the submit is refused for the missing contact.
        tap(join, "提交");
        assertEquals("请填写您的联系方式", lastToast());
        type(screen(join), R.id.mobile_et, "13920003402");
        type(screen(join), R.id.merchant_name_et, "潍坊鲜冻食品厂");
        type(screen(join), R.id.product_name_et, "冷冻鸡翅");
        type(screen(join), R.id.describe_et, "自有冷库，日供十吨");
        tap(join, "提交");
        waitFor("the application", () -> "提交申请加盟成功".equals(lastToast()));
        // The stored application keeps the merchant and product fields as typed.
        Map<String, Object> application = last(recordsOf("13920003401", "index/direct_join"));
        assertEquals("潍坊鲜冻食品厂", application.get("merchant_name"));
        assertEquals("冷冻鸡翅", application.get("product_name"));
    }

    /** The window of the last dialog of this type, once it shows. */
    private static View shownDialog(Class<? extends Dialog> type) {
        // A one-element array lets the lambda store the dialog it finds, since a plain local could
        // not be assigned from inside it.
        Dialog[] found = new Dialog[1];
        waitFor(type.getSimpleName(), () -> {
            // Every shown dialog is scanned and later matches overwrite earlier ones, so the last
            // matching dialog still showing is returned.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return found[0].getWindow().getDecorView();
    }

    /** The same product opened again (e.g. after going back). */
    private static LianYingGoodsDetailActivity reopened(LianYingGoodsDetailActivity detail) {
        // The new activity is built from the old one's intent and set up fully, so it loads its
        // state again.
        return org.robolectric.Robolectric.buildActivity(LianYingGoodsDetailActivity.class, detail.getIntent()).setup().get();
    }
}
