/*
 * Robolectric tests of the driver's cargo flows under 物流 ▸ 找货. They cover filtering today's cargo,
 * the cargo detail, ordering the information fee, route subscriptions and route push
 * notifications. driverAfterShipments sets up most of them: a certified shipper publishes the
 * given shipments, then a certified driver opens 找货, so the lists start with known cargo. Checks
 * read rows by text on fragment pages and opened activities, and query the backend through ask,
 * myShipments and backend.stored. Pushes are simulated by broadcasting intents straight to
 * PushReceiver.
 */
package com.fentetia.refrigeration.logistics;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.SubmitRouteEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fentetia.refrigeration.entity.VoiceRemind;
import com.fentetia.refrigeration.fragment.NoticeRouteFragment;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;
import com.fentetia.refrigeration.ui.index.AddRouteActivity;
import com.fentetia.refrigeration.ui.index.RouteSourceActivity;
import com.fentetia.refrigeration.receiver.PushReceiver;
import com.fentetia.refrigeration.ui.GuidePageActivity;
import com.fentetia.refrigeration.ui.LookPositionActivity;
import com.fentetia.refrigeration.utils.TTSUtils;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PayForInformationFeeActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;
import com.google.gson.JsonObject;

import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The driver's side of 物流 ▸ 找货: today's cargo and its filters, the cargo detail, the information fee. */
public class CargoJobsTest extends AppTest {

    /** A certified shipper has published these; then a certified driver is on 物流 ▸ 找货 ▸ 当天货源. */
    private MainActivity driverAfterShipments(String shipper, String driver, String[]... shipments) throws Exception {
        // The shipper is made first, so every shipment belongs to it. Each row holds the goods
        // type and two codes, passed to shipment in that order.
        certifiedUser(shipper, false);
        for (String[] s : shipments) shipment(s[0], s[1], s[2]);
        // The driver is certified last, and its main screen is returned already on 找货.
        MainActivity main = certifiedUser(driver, true);
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        return main;
    }

    /** The list of today's cargo narrowed by start and end city, then by goods type and car. */
    @Test
    public void todaysCargoIsFilteredByRouteGoodsAndCar() throws Exception {
        MainActivity main = driverAfterShipments("13600000001", "13600000002",
                new String[]{"冻肉", "370702", "440604"}, new String[]{"水产", "370703", "440605"}, new String[]{"冻肉", "410302", "440604"});
        View list = page(main, UnionBuySaleFragment.class);
        // Before any filter, the list includes the 老城区 cargo.
        row(list, "老城区");
        row(list, "王老板"); // the shipper's certified name
        press(list, R.id.start_address_layout);
        tap(dialog(), "山东省");
        tap(dialog(), "潍坊市");
        // Choosing 不限 as the district keeps the whole city, so 老城区 goes while rows from two
        // districts stay.
        tap(dialog(), "不限");
        waitFor("the cargo from 潍坊", () -> findPart(list, "老城区") == null);
        row(list, "潍城区");
        row(list, "寒亭区");
        press(list, R.id.end_address_layout);
        tap(dialog(), "广东省");
        tap(dialog(), "佛山市");
        tap(dialog(), "南海区");
        // Adding the end district drops the 潍城区 cargo and keeps the 寒亭区 one.
        waitFor("the cargo to 南海区", () -> findPart(list, "潍城区") == null);
        row(list, "寒亭区");

        press(list, R.id.end_address_layout);
        // 重置 clears the route filter. Later rows show 老城区 again, which the 潍坊 start had hidden.
        tap(dialog(), "重置");
        row(list, "潍城区");
        press(list, R.id.filter_layout);
        tap(dialog(), "冻肉");
        tap(dialog(), "6.8");
        tap(dialog(), "冷藏车");
        tap(dialog(), "明天");
        tap(dialog(), "5-10");
        // The picks in the filter dialog apply only on set_result_layout.
        press(dialog(), R.id.set_result_layout);
        // 冻肉 drops the 水产 cargo at 寒亭区 and keeps both meat shipments, so the car, day and weight
        // picks do not narrow this list.
        waitFor("the 冻肉 cargo only", () -> findPart(list, "寒亭区") == null);
        row(list, "潍城区");
        row(list, "老城区");
        press(list, R.id.filter_layout);
        // clear_filter_layout clears every pick at once, and the 水产 row returns.
        press(dialog(), R.id.clear_filter_layout);
        row(list, "寒亭区");
        // The dialog is reopened so its state after the clear can be read.
        press(list, R.id.filter_layout);
        assertEquals(ContextHolder.getColor(R.color.color_333), findText(dialog(), "5-10").getCurrentTextColor()); // no weight still picked
    }

    /** The driver opens a cargo: its detail, the dial, the shipper's profile, the map; the shipper cancels it from the same screen. */
    @Test
    public void theCargoDetailDialsShowsTheShipperAndTheMapAndItsOwnerCancelsIt() throws Exception {
        MainActivity main = driverAfterShipments("13600000003", "13600000004", new String[]{"冻肉", "370705", "510107"});
        // The row is clicked directly with performClick rather than through tap.
        row(page(main, UnionBuySaleFragment.class), "奎文区").performClick();
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        View screen = screen(detail);
        waitFor("the detail", () -> findPart(screen, "山东省潍坊市奎文区") != null);
        findPart(screen, "四川省成都市武侯区");
        findPart(screen, "冻肉/");
        assertNull(findText(screen, "取消发布")); // not the driver's cargo
        // The shipper's card loads after the detail, so it is waited for separately.
        waitFor("the shipper's card", () -> findText(screen, "王老板") != null);

        press(screen, R.id.activity_goods_detail_dial);
        // The dial button starts an ACTION_DIAL intent, read here as the next started activity,
        // with tel: and the shipper's number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000003", dial.getDataString());
        press(screen, R.id.goods_master_info_layout);
        UserInfoOtherActivity profile = opened(UserInfoOtherActivity.class);
        waitFor("the shipper's profile", () -> findPart(screen(profile), "王老板") != null);
        // The profile and the map are both opened from the same detail screen, one after the
        // other.
        press(screen, R.id.route_map_layout);
        opened(LookPositionActivity.class);

        // Opened by its owner, the detail shows 取消发布, which the driver's view did not.
        MainActivity shipper = mainScreen("13600000003");
        tap(screen(shipper), "物流");
        View cargo = page(shipper, UnionBuySaleFragment.class);
        row(cargo, "奎文区").performClick();
        GoodsDetailActivity own = opened(GoodsDetailActivity.class);
        tap(screen(own), "取消发布");
        tap(dialog(), "取消发布");
        waitFor("the cargo cancelled", own::isFinishing);
        // The cancelled shipment was the shipper's only one, so myShipments is empty.
        assertEquals(0, myShipments().size());
        goneFrom(cargo, "奎文区"); // 找货 reloads at once
    }

    /** The driver orders the information fee of a cargo (an empty fee is refused) and the order goes to the pay SDK, unpaid. */
    @Test
    public void theInformationFeeIsOrderedAndHandedToPaymentUnpaid() throws Exception {
        MainActivity main = driverAfterShipments("13600000005", "13600000006", new String[]{"水产", "110108", "310104"});
        row(page(main, UnionBuySaleFragment.class), "海淀区").performClick();
        GoodsDetailActivity cargo = opened(GoodsDetailActivity.class);
        // The cargo id from the detail's intent is kept, to match the order's goods_id.
        String myCargo = cargo.getIntent().getStringExtra("id");
        View detail = screen(cargo);
        waitFor("the detail", () -> findPart(detail, "海淀区") != null);
        press(detail, R.id.pay_for_information_fee_tv);
        PayForInformationFeeActivity pay = opened(PayForInformationFeeActivity.class);
        press(screen(pay), R.id.sure_to_pay);
        // An empty fee is refused with a toast.
        assertEquals("请填写协商好的信息费", lastToast());
        type(screen(pay), R.id.information_fee_et, "200");
        press(screen(pay), R.id.sure_to_pay);
        // The order is created on the backend before payment, and exactly one must appear.
        waitFor("the order", () -> ask("order", "my_shipping_goods_list").getAsJsonArray("list").size() == 1);
        JsonObject order = ask("order", "my_shipping_goods_list").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("200", order.get("money").getAsString());
        assertEquals(myCargo, order.get("goods_id").getAsString());
        // The payment request is matched to this order by app_orderid and by an amount of 200.
        waitFor("the order handed to WeChat Pay (Alipay is not open here)", () -> backend.stored("pay/wxpay").stream()
                .anyMatch(p -> order.get("id").getAsString().equals(p.get("app_orderid")) && "200".equals(p.get("amount"))));
        waitFor("no WeChat on this device", () -> lastToast().startsWith("支付失败！手机没有安装微信"));
        assertFalse(pay.isFinishing()); // unpaid: the screen stays
        assertEquals(0, order.get("is_pay").getAsInt());
        press(screen(pay), R.id.sure_to_pay); // tried again: the same order goes to payment, no second one is made
        waitFor("the same order handed to WeChat Pay again", () -> backend.stored("pay/wxpay").stream()
                .filter(p -> order.get("id").getAsString().equals(p.get("app_orderid"))).count() == 2);
        // Still only one order after the retry.
        assertEquals(1, ask("order", "my_shipping_goods_list").getAsJsonArray("list").size());
    }

    /** The driver subscribes routes (five rows at most, an incomplete row refused), turns voice alerts on, browses a route's cargo, unsubscribes. */
    @Test
    public void routesAreSubscribedAnnouncedBrowsedAndUnsubscribed() throws Exception {
        MainActivity main = driverAfterShipments("13600000007", "13600000008",
                new String[]{"冻肉", "370103", "440606"}, new String[]{"水产", "310101", "510105"}, new String[]{"果蔬", "370202", "440606"});
        tap(screen(main), "订阅路线");
        View routes = page(main, NoticeRouteFragment.class);
        press(routes, R.id.add_route_2_tv);
        AddRouteActivity add = opened(AddRouteActivity.class);
        View form = screen(add);
        // The first route row is given 山东省 济南市 as its start and 广东省 佛山市 as its end.
        press(row(form, "出发地"), R.id.start_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "济南市");
        press(row(form, "到达地"), R.id.end_address_tv);
        tap(dialog(), "广东省");
        tap(dialog(), "佛山市");
        // add_route_tv is pressed five times, adding rows until the five-row cap refuses with a
        // toast.
        for (int i = 0; i < 5; i++) press(form, R.id.add_route_tv);
        assertEquals("一次最多添加5条路线", lastToast());
        // Only one more row gets a start, so the next submit still has incomplete rows and is
        // refused.
        press(row(form, "出发地"), R.id.start_address_tv);
        tap(dialog(), "上海市");
        tap(screen(add), "提交");
        assertEquals("请填写完整的出发地和到达地", lastToast());
        press(row(form, "到达地"), R.id.end_address_tv);
        tap(dialog(), "四川省"); // its one city, 成都市
        while (findText(form, "到达地") != null) press(row(form, "到达地"), R.id.del_layout);
        tap(screen(add), "提交");
        waitFor("the routes saved", add::isFinishing);

        // The saved route from 上海市 to 成都市 shows as one row.
        assertNotNull(findText(row(routes, "上海市"), "成都市"));
        press(routes, R.id.open_close_voice_layout);
        // Turning voice on switches the button to 关闭播报 and stores VoiceRemind.ON under
        // app_setting_voice_remind. OFF is only the default for the read.
        assertNotNull(findText(routes, "关闭播报"));
        assertEquals(VoiceRemind.ON, CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF));
        tap(routes, "济南市");
        RouteSourceActivity route = opened(RouteSourceActivity.class);
        // The route screen is titled with its start and end cities.
        assertNotNull(findText(screen(route), "济南市到佛山市"));
        row(screen(route), "市中区");
        // The 市中区 cargo is listed and the 市南区 one is not, so the list holds only this route's
        // cargo.
        assertNull(findPart(screen(route), "市南区"));
        tap(screen(route), "取消订阅");
        tap(dialog(), "确定");
        waitFor("the route unsubscribed", route::isFinishing);
        // The unsubscribed route leaves the list while the other one stays.
        waitFor("the route gone", () -> findText(routes, "济南市") == null);
        assertNotNull(findText(routes, "上海市"));
    }

    /** What JPush delivers to the app's receiver for a route with new cargo. */
    private static void push(String action, String cargo) {
        // The intent targets PushReceiver by class name. The JPush extra is a JSON body with type
        // 1 and the cargo id as data. The cargo is put in unescaped, so it must hold no quote or
        // backslash. Idling the looper means the receiver has run by the time push returns.
        Intent intent = new Intent(action).setClassName(RuntimeEnvironment.getApplication(), PushReceiver.class.getName());
        intent.putExtra("cn.jpush.android.EXTRA", "{\"type\":1,\"data\":\"" + cargo + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A route notification is spoken when voice alerts are on, and tapped it opens the cargo, while the app runs and from a closed app. */
    @Test
    public void aRouteNotificationIsSpokenAndOpensTheCargoWhileRunningAndFromAClosedApp() throws Exception {
        certifiedUser("13600000009", false);
        String cargo = shipment("冻肉", "410303", "440106");
        MainActivity main = certifiedUser("13600000010", true);
        SubmitRouteEntity route = new SubmitRouteEntity(); // his route 洛阳市 → 广州市, subscribed as the route-subscription test does
        route.setStart_province_id("410000");
        route.setStart_city_id("410300");
        route.setEnd_province_id("440000");
        route.setEnd_city_id("440100");
        // The subscription is made straight through add_member_line and awaited, so the route
        // exists before the screen opens.
        Answer<BaseEntity> subscribed = new Answer<>();
        HttpApiImpl.getApi().add_member_line(Collections.singletonList(route), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { subscribed.error = e; }
            public void onResponse(BaseEntity r) { subscribed.response = r; }
        });
        await(subscribed);
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "订阅路线");
        View routes = page(main, NoticeRouteFragment.class);
        row(routes, "洛阳市"); // the voice switch shows over the routes
        // Voice alerts are switched on before the push, so the message is spoken.
        press(routes, R.id.open_close_voice_layout);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", cargo);
        // The spoken text is read from TTSUtils's static sTextToSpeech by reflection, then through
        // its Robolectric shadow.
        java.lang.reflect.Field tts = TTSUtils.class.getDeclaredField("sTextToSpeech");
        tts.setAccessible(true);
        assertEquals("您关注的路线有了新的货源，请及时查看", shadowOf((TextToSpeech) tts.get(null)).getLastSpokenText());

        // Tapping the notification while the app runs opens the cargo detail directly.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", cargo);
        View running = screen(opened(GoodsDetailActivity.class));
        waitFor("the cargo", () -> findPart(running, "河南省洛阳市西工区") != null);

        closeApp(); // and its process ends: nothing of it runs when the notification is tapped
        // Utils.sStartedCount is zeroed and the running process list emptied, so nothing of the
        // app counts as started when the tap arrives.
        java.lang.reflect.Field started = Class.forName("com.blankj.utilcode.util.Utils").getDeclaredField("sStartedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.emptyList());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", cargo);
        // From a closed app the tap goes through the guide page and the main screen before the
        // detail, in that order.
        opened(GuidePageActivity.class);
        opened(MainActivity.class);
        View fromClosed = screen(opened(GoodsDetailActivity.class));
        waitFor("the cargo", () -> findPart(fromClosed, "河南省洛阳市西工区") != null);
    }
}
