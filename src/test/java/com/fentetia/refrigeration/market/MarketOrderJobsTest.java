package com.fentetia.refrigeration.market;

import android.app.Activity;
import android.view.View;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.FrozenGoodsMakeSureOrderActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.caishicahng.AddNewShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.caishicahng.QuZhiFuShengXianActivity;
import com.fentetia.refrigeration.ui.caishicahng.SelectShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Market orders: J20 a guaranteed order from a goods page, J21 my orders as buyer and seller. */
public class MarketOrderJobsTest extends AppTest {

    @Test
    public void orderWithANewDeliveryAddressPayCallAndRemittanceForm() {
        consented();
        login("13820000001");
        certify();
        MarketJobsTest.sell("冻牛腩 1吨", "1");
        MainActivity main = openMain("13820000002");
        certify();
        tap(main, "发现");
        tap(main, "冻牛腩 1吨");
        FrozenGoodsDetailActivity detail = next(FrozenGoodsDetailActivity.class);
        tap(detail, "担保订货");
        View amount = dialog();
        tap(amount, "确定");
        assertEquals("请填写订单金额", lastToast());
        type(amount, R.id.amount_et, "500");
        tap(amount, "确定");
        FrozenGoodsMakeSureOrderActivity order = next(FrozenGoodsMakeSureOrderActivity.class);
        tap(order, "提交");
        assertEquals("请添加收货地址", lastToast());

        tap(order, "添加收货地址");
        SelectShouHuoAddressActivity addresses = next(SelectShouHuoAddressActivity.class);
        tap(addresses, "添加新地址");
        AddNewShouHuoAddressActivity address = next(AddNewShouHuoAddressActivity.class);
        type(address.getWindow().getDecorView(), R.id.name_et, "王收货");
        type(address.getWindow().getDecorView(), R.id.mobile_et, "13820000002");
        tap(address, "选择地址");
        View places = dialog();
        tap(places, "山东省");
        tap(places, "青岛市");
        tap(places, "市南区");
        type(address.getWindow().getDecorView(), R.id.address_info_et, "香港中路1号");
        tap(address, "保存");
        waitFor("the address saved", address::isFinishing);
        Map<String, Object> saved = last(backend.stored("order/shipping_address"));
        assertEquals("王收货", saved.get("consignee"));
        assertEquals("370202", saved.get("area_id"));
        tap(addresses, "王收货");
        waitFor("the address picked", addresses::isFinishing);
        see(order, "山东省青岛市市南区香港中路1号");

        tap(order, "提交");
        QuZhiFuShengXianActivity pay = next(QuZhiFuShengXianActivity.class);
        Map<String, Object> made = last(backend.stored("order/frozen_goods_order"));
        assertEquals("500", made.get("money"));
        see(pay, "500元");
        tap(pay, "微信支付");
        tap(pay, "去支付");
        waitFor("the pay order", () -> !backend.stored("pay/wxpay").isEmpty() && "500".equals(last(backend.stored("pay/wxpay")).get("amount")));
        assertEquals("0", last(backend.stored("pay/wxpay")).get("pay_status"));

        tap(pay, "银行转账汇款");
        tap(pay, "我已付款");
        View remit = dialog();
        tap(remit, "提交");
        assertEquals("请输入转账账户名称", lastToast());
        type(remit, R.id.account_name_tv, "王收货");
        tap(remit, "选择打款时间");
        tap(dialog(), "确定");
        type(remit, R.id.account_money_tv, "500");
        tap(remit, "提交");
        waitFor("the remittance stored", () -> !backend.stored("order/bank_remit").isEmpty());
        assertEquals("500", last(backend.stored("order/bank_remit")).get("money"));
    }
}
