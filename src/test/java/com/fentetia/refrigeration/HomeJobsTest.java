package com.fentetia.refrigeration;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.discover.function.AddNearbyRefrigerationHouseActivity;
import com.fentetia.refrigeration.ui.discover.function.MyNearbyRefrigerationInfoActivity;
import com.fentetia.refrigeration.ui.discover.function.NearbyRefrigerationHouseActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 首页: J12 banner, J13 news, J14 exposures, J15 cold stores, J16 VIP. */
public class HomeJobsTest extends AppTest {

    @Test
    public void coldStoresAreAddedFilteredAndOpened() {
        MainActivity main = mainScreen("13920001501", "首页");
        tap(main, "冷库共享");
        NearbyRefrigerationHouseActivity stores = next(NearbyRefrigerationHouseActivity.class);
        addColdStore(stores, "青岛冷库A", "冷冻(-18℃以下)", true);
        addColdStore(stores, "青岛冷库B", "冷藏(0~10℃)", false);
        Map<String, Object> stored = last(backend.records("freezer/freezer"));
        assertEquals("青岛冷库B", stored.get("title"));
        assertEquals("山东省", stored.get("province_name"));

        ListView list = stores.findViewById(R.id.list_view);
        waitFor("both stores", () -> list.getAdapter().getCount() == 2);
        tap(stores, "选择温度");
        tapRow(dialog(), "冷冻(-18℃以下)");
        waitFor("the filtered list", () -> list.getAdapter().getCount() == 1);
        tapRow(list, "青岛冷库A");
        MyNearbyRefrigerationInfoActivity detail = next(MyNearbyRefrigerationInfoActivity.class);
        waitFor("the detail", () -> shows(detail, "温度类型：冷冻(-18℃以下)"));
        assertTrue(shows(detail, "山东省青岛市黄岛区前湾港路1号"));
    }

    @Test
    public void aVipPlanIsOrderedWithWeChatAndWithAlipayAndStaysUnpaid() {
        MainActivity main = mainScreen("13920001601", "首页");
        tap(main, "VIP会员");
        MyVipActivity vip = next(MyVipActivity.class);
        waitFor("the plans", () -> shows(vip, "三个月会员：查看联系电话、优先展示"));
        View plan = shown(vip.getWindow().getDecorView(), "三个月会员：查看联系电话、优先展示");
        while (plan.getId() != R.id.root_layout) plan = (View) plan.getParent();
        plan.performClick();
        tap(vip.findViewById(R.id.select_pay_method_view), "微信支付");
        tap(vip, "立即开通");
        waitFor("the WeChat order", () -> backend.records("pay/wxpay").size() == 1);
        waitFor("the pay SDK", () -> String.valueOf(lastToast()).contains("微信"));

        tap(vip.findViewById(R.id.select_pay_method_view), "支付宝支付");
        tap(vip, "立即开通");
        waitFor("the Alipay order", () -> backend.records("pay/alipay").size() == 1);
        waitFor("the pay SDK", () -> "正在启动支付宝".equals(lastToast()));

        assertEquals(2, backend.records("order/user_order").size());
        Map<String, Object> order = last(backend.records("order/user_order"));
        assertEquals("2", order.get("type"));
        Map<String, Object> pay = last(backend.records("pay/alipay"));
        assertEquals(order.get("id"), pay.get("app_user_orderid"));
        assertEquals("80.00", pay.get("amount"));
        assertEquals("0", pay.get("pay_status"));
        assertEquals(0, backend.user("13920001601").get("is_member"));
    }

    /** Fills 发布冷库 with two photos and its pickers; the first time, an empty form is refused first. */
    private void addColdStore(Activity stores, String title, String temperature, boolean emptyFirst) {
        tap(stores, "发布");
        AddNearbyRefrigerationHouseActivity form = next(AddNearbyRefrigerationHouseActivity.class);
        if (emptyFirst) {
            tap(form, "提交");
            assertEquals("图片不能为空", lastToast());
        }
        GridView photos = form.findViewById(R.id.select_image_grid_view);
        tapItem(photos, photos.getAdapter().getCount() - 1);
        pickPhotos(2, null);
        type(form.getWindow().getDecorView(), R.id.title_et, title);
        tap(form, "选择经营类型");
        tapRow(dialog(), "出租");
        tap(form, "选择温度类型");
        tapRow(dialog(), temperature);
        tap(form, "选择存放类型");
        tapRow(dialog(), "水产");
        tap(form, "选择面积");
        tapRow(dialog(), "1000-5000㎡");
        tap(form, "选择地址");
        tapRow(dialog(), "山东省");
        tapRow(dialog(), "青岛市");
        type(form.getWindow().getDecorView(), R.id.address_info_et, "黄岛区前湾港路1号");
        type(form.getWindow().getDecorView(), R.id.input_backup_et, "可存放冻品三千吨");
        type(form.getWindow().getDecorView(), R.id.input_master_et, "13920001501");
        tap(form, "提交");
        waitFor("the store published", form::isFinishing);
        assertEquals("发布成功", lastToast());
    }
}
