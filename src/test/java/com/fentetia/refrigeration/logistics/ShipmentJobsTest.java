/*
 * Drives the shipper's screens and then checks what the backend stored. Each test logs in under
 * its own mobile number and passes the certification gate behind 单品发货. It then works either the
 * publish form, its detail-address search screen and the confirm screen, or the 发货中 and 发货历史
 * lists. Shipments the lists need are seeded with shipment(...) before 物流 is tapped again, because
 * tapping the tab reloads the page shown. Results are read back from backend records or
 * myShipments(), where fields hold ids rather than the labels tapped.
 */
package com.fentetia.refrigeration.logistics;

import android.view.View;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.FaHuoZhongFragment;
import com.fentetia.refrigeration.fragment.NewGoodsHistoryFragment;
import com.fentetia.refrigeration.ui.ConfirmTransformOrderActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.ZhuangHuoAddressActivity;
import com.fentetia.refrigeration.ui.fahuo.FaHuoZhongGoodsDetailActivity;
import com.fentetia.refrigeration.ui.PublishOnlySellFrozenGoodsActivity;
import com.fentetia.refrigeration.ui.goodsmaster.HuoZhuFaHuoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's side of the 物流 tab: publish a shipment, active shipments, history. */
public class ShipmentJobsTest extends AppTest {

    /** 物流 ▸ 发货 ▸ 单品发货, certified on the way, with stops, cars, goods, time, fee and services. */
    @Test
    public void publishAShipmentWithStopsCarsGoodsTimeFeeAndServices() throws Exception {
        MainActivity main = mainScreen("13700000001");
        tap(screen(main), "物流");
        tap(screen(main), "发货");
        press(screen(main), R.id.publish_single_layout);
        // The first press on 单品发货 only brings up the certification gate; certify(false) completes
        // it, and the second press is the one that opens HuoZhuFaHuoActivity.
        certify(false);
        press(screen(main), R.id.publish_single_layout);
        View form = screen(opened(HuoZhuFaHuoActivity.class));

        // Each place picker is a dialog tapped three times, province, city, district; the district
        // tapped here is what start_area_id is compared with below.
        press(form, R.id.select_start_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "青岛市");
        tap(dialog(), "黄岛区");
        press(form, R.id.select_start_address_info_tv); // 装货详细地址: typed, the place found for it tapped
        ZhuangHuoAddressActivity search = opened(ZhuangHuoAddressActivity.class);
        type(screen(search), R.id.content_et, "前湾港路188号冷链仓");
        // The start address is taken from a search result row, while the end address below is
        // confirmed with 确定 on the typed text, so both ways out of the search screen are covered.
        row(screen(search), "黄岛区前湾港路188号冷链仓").performClick();
        // Waiting for the search screen to finish makes sure the chosen address is back on the
        // form before the next field is touched.
        waitFor("the start address chosen", search::isFinishing);
        press(form, R.id.add_start_middle_address_layout); // a loading stop chosen, then taken out again
        press(form, R.id.select_start_middle_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "潍坊市");
        tap(dialog(), "奎文区");
        // Filling the loading stop and then removing it is what the empty start_area_id2 below
        // checks.
        press(form, R.id.remove_start_middle_address_layout);
        // This unloading stop is kept, so one loading place and two unloading places give the 一装两卸
        // checked on the form.
        press(form, R.id.add_end_middle_address_layout);
        press(form, R.id.select_end_middle_address_tv);
        tap(dialog(), "河南省");
        tap(dialog(), "郑州市");
        tap(dialog(), "金水区");
        press(form, R.id.select_end_address_tv);
        tap(dialog(), "广东省");
        tap(dialog(), "深圳市");
        tap(dialog(), "南山区");
        press(form, R.id.select_end_address_info_tv); // 卸货详细地址: typed, 确定
        search = opened(ZhuangHuoAddressActivity.class);
        type(screen(search), R.id.content_et, "科技园冷库3号门");
        press(screen(search), R.id.sure_layout);
        waitFor("the end address chosen", search::isFinishing);
        // Two lengths and one type are tapped before OK; the backend receives the lengths as a
        // comma-joined pair of ids and the type as a single id.
        press(form, R.id.select_car_type_length_root_layout);
        tap(dialog(), "9.6");
        tap(dialog(), "13");
        tap(dialog(), "冷藏车");
        press(dialog(), R.id.select_ok_layout);
        // The goods dialog takes the name first, then the weight range and package kind on a
        // second step, and each step is closed with select_ok_layout.
        press(form, R.id.select_goods_info_root_layout);
        type(dialog(), R.id.search_content_et, "冻虾");
        press(dialog(), R.id.select_ok_layout);
        // The weights are typed as whole numbers and stored as floats, so "5" comes back as "5.0".
        type(dialog(), R.id.start_weight_et, "5");
        type(dialog(), R.id.end_weight_et, "8");
        tap(dialog(), "泡沫箱");
        press(dialog(), R.id.select_ok_layout);
        assertEquals("一装两卸", ((android.widget.TextView) form.findViewById(R.id.load_down_type_layout)).getText().toString()); // from the stops
        // Choosing 一装两卸 again in its picker confirms the derived value, which is stored as
        // goods_stevedoring.
        press(form, R.id.load_down_type_root_layout);
        tap(dialog(), "一装两卸");
        press(dialog(), R.id.select_ok_layout);
        press(form, R.id.publish_layout);

        // The confirm screen opens with its date-and-time dialog already up, so 明天 and the morning
        // slot are tapped without pressing a field first.
        View confirm = screen(opened(ConfirmTransformOrderActivity.class));
        tap(dialog(), "明天");
        tap(dialog(), "上午（06:00-12:00）");
        press(confirm, R.id.expect_fee_layout);
        type(dialog(), R.id.search_content_et, "3000");
        tap(dialog(), "趟");
        press(dialog(), R.id.select_ok_layout);
        // The two services tapped are stored as comma-joined ids in goods_special_request, with
        // their labels in the same order in goods_special_request_name.
        press(confirm, R.id.select_service_and_backup_layout);
        tap(dialog(), "全程温控记录");
        tap(dialog(), "需要发票");
        type(dialog(), R.id.input_backup_et, "请准时到达");
        press(dialog(), R.id.select_ok_layout);
        press(confirm, R.id.make_order_layout);
        // ShadowToast.showedToast checks every toast shown so far, so this holds even if another
        // toast follows.
        waitFor("发货成功", () -> ShadowToast.showedToast("发货成功"));

        List<Map<String, Object>> shipments = backend.records("goods_source/goods_source"); // as stored: ids, not the names the lists show
        // The newest record is the last in the list; Gson turns the map into a JsonObject so each
        // field can be read with getAsString whatever type it was stored as.
        JsonObject stored = new Gson().toJsonTree(shipments.get(shipments.size() - 1)).getAsJsonObject();
        // The district tapped as the start is stored as 370211; the end and the unloading stop are
        // checked the same way.
        assertEquals("370211", stored.get("start_area_id").getAsString());
        assertEquals("", stored.get("start_area_id2").getAsString()); // the loading stop taken out is not stored
        assertEquals("410105", stored.get("end_area_id2").getAsString());
        assertEquals("440305", stored.get("end_area_id").getAsString());
        assertEquals("前湾港路188号冷链仓", stored.get("start_address").getAsString());
        assertEquals("科技园冷库3号门", stored.get("end_address").getAsString());
        assertTrue(Float.parseFloat(stored.get("distance").getAsString()) > 0); // 总里程 between the two places found
        assertEquals("4,5", stored.get("car_length").getAsString());
        assertEquals("1", stored.get("car_type").getAsString());
        assertEquals("冻虾", stored.get("goods_name").getAsString());
        assertEquals("5.0", stored.get("goods_weight").getAsString());
        assertEquals("8.0", stored.get("goods_weight2").getAsString());
        assertEquals("2", stored.get("goods_pack").getAsString());
        assertEquals("2", stored.get("goods_stevedoring").getAsString());
        // Only the label in front of the bracketed hours is stored: "上午（06:00-12:00）" becomes
        // "上午".
        assertEquals("上午", stored.get("time_point").getAsString());
        assertEquals("3000", stored.get("expect_price").getAsString());
        assertEquals("趟", stored.get("unit").getAsString());
        assertEquals("1,4", stored.get("goods_special_request").getAsString());
        assertEquals("全程温控记录,需要发票", stored.get("goods_special_request_name").getAsString());
        assertEquals("请准时到达", stored.get("content").getAsString());
        // LocalDate.toString gives yyyy-MM-dd, the form shipping_date is compared in, and 明天 is
        // today plus one day.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), stored.get("shipping_date").getAsString());

        tap(screen(main), "发货"); // publishing took the app to 找货
        press(screen(main), R.id.publish_multi_layout); // 多品发货: the certified shipper gets the multi-goods form
        opened(PublishOnlySellFrozenGoodsActivity.class);
    }

    /** A shipper certified through the gate of 单品发货, on 物流 ▸ 发货. */
    private MainActivity certifiedShipper(String mobile) throws Exception {
        MainActivity main = mainScreen(mobile);
        tap(screen(main), "物流");
        tap(screen(main), "发货");
        press(screen(main), R.id.publish_single_layout);
        // The gate is passed once here so each test using this helper starts with a certified
        // shipper.
        certify(false);
        // Clearing the queued started activities drops the ones the gate press started, so they
        // are not taken for screens the test opens later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** 发货中 lists my shipments; refresh one, open its detail, cancel it there (it leaves the list), republish another. */
    @Test
    public void activeShipmentsAreRefreshedCancelledAndRepublished() throws Exception {
        MainActivity main = certifiedShipper("13700000002");
        // shipment(...) publishes for the logged-in shipper and returns the new id; the first
        // district is the start, shown as the row label 市南区, and the second is the end, as the
        // end_area_id check below bears out.
        String first = shipment("冻肉", "370202", "440305");
        // The lambda edits the request before it is sent, adding a loading stop that the
        // republished form must carry back as start_address2.
        shipment("带鱼", "410102", "510104", r -> { // loaded at 香港中路76号冷库 and on the way at 北海路5号冷库 (市北区)
            r.start_address = "香港中路76号冷库";
            r.start_province_id2 = "370000";
            r.start_city_id2 = "370200";
            r.start_area_id2 = "370203";
            r.start_address2 = "北海路5号冷库";
        });
        tap(screen(main), "物流"); // the tab reloads the page shown
        View list = page(main, FaHuoZhongFragment.class);
        // Refreshing a row's shipment moves it to the head of myShipments(), which the id check
        // proves for the first one published.
        press(row(list, "市南区"), R.id.refresh_layout);
        waitFor("刷新成功", () -> "刷新成功".equals(lastToast()));
        waitFor("the refreshed shipment on top", () -> first.equals(myShipments().get(0).getAsJsonObject().get("id").getAsString()));
        tap(screen(main), "发货"); // the refresh took the app to 找货

        row(list, "市南区").performClick();
        FaHuoZhongGoodsDetailActivity detail = opened(FaHuoZhongGoodsDetailActivity.class);
        waitFor("the detail", () -> findPart(screen(detail), "市南区") != null);
        // Cancelling takes two steps, del_layout on the detail and 取消发布 in the dialog, after which
        // the detail closes itself.
        press(screen(detail), R.id.del_layout);
        tap(dialog(), "取消发布");
        waitFor("the detail closed", detail::isFinishing);
        assertEquals(1, myShipments().size());
        goneFrom(list, "市南区"); // 发货中 reloads at once

        // edit_layout on the remaining row opens the publish form filled with that shipment.
        press(row(list, "中原区"), R.id.edit_layout);
        View form = screen(opened(HuoZhuFaHuoActivity.class));
        // Waiting for the start place text shows the form has finished loading the shipment before
        // its fields are read.
        waitFor("the shipment filled in", () -> findText(form, "河南省 郑州市 中原区") != null);
        assertEquals("北海路5号冷库", ((android.widget.TextView) form.findViewById(R.id.select_start_middle_address_info_tv)).getText().toString());
        press(form, R.id.publish_layout);
        View confirm = screen(opened(ConfirmTransformOrderActivity.class));
        tap(dialog(), "后天");
        tap(dialog(), "下午（12:00-18:00）");
        press(confirm, R.id.make_order_layout);
        waitFor("发货成功", () -> ShadowToast.showedToast("发货成功"));
        JsonObject again = myShipments().get(0).getAsJsonObject();
        assertEquals("带鱼", again.get("goods_name").getAsString());
        assertEquals("510104", again.get("end_area_id").getAsString());
        assertEquals("北海路5号冷库", again.get("start_address2").getAsString());
        // end_address2 may be absent from the record, so absence and an empty string both count as
        // no unloading stop.
        assertEquals("", again.has("end_address2") ? again.get("end_address2").getAsString() : ""); // no unloading stop
        assertEquals("下午", again.get("time_point").getAsString());
        // No note is typed in this test, so the note published with the shipment is carried over.
        assertEquals("需要冷藏", again.get("content").getAsString());
        // The count rises from one back to two, so republishing lists the shipment again.
        assertEquals(2, myShipments().size());
    }

    /** 发货历史 lists my shipments; refresh one, delete one from its row, republish one (the form comes filled in). */
    @Test
    public void historyRefreshesDeletesAndRepublishes() throws Exception {
        MainActivity main = certifiedShipper("13700000003");
        String first = shipment("冻肉", "370202", "440305");
        shipment("带鱼", "410102", "510104");
        // The rows used below, 市南区, 中原区 and 越秀区, are found by the start district of these three
        // shipments.
        shipment("白虾", "440104", "110105");
        // Switching to 发货历史 and tapping 物流 again reloads the history page with the seeded
        // shipments.
        tap(screen(main), "发货历史");
        tap(screen(main), "物流");
        View list = page(main, NewGoodsHistoryFragment.class);
        press(row(list, "市南区"), R.id.refresh_layout);
        waitFor("刷新成功", () -> "刷新成功".equals(lastToast()));
        waitFor("the refreshed shipment on top", () -> first.equals(myShipments().get(0).getAsJsonObject().get("id").getAsString()));
        tap(screen(main), "发货"); // the refresh took the app to 找货

        // Deleting from a history row needs no dialog; the toast and the row disappearing are the
        // signs it took.
        press(row(list, "越秀区"), R.id.del_layout);
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        waitFor("the row gone", () -> findPart(list, "越秀区") == null);
        // Three shipments were seeded and one deleted, leaving two.
        assertEquals(2, myShipments().size());

        tap(screen(main), "发货"); // so did the delete
        press(row(list, "中原区"), R.id.edit_layout);
        View form = screen(opened(HuoZhuFaHuoActivity.class));
        // The form counts as filled once that shipment's destination appears as its province, city
        // and district text.
        waitFor("the shipment filled in", () -> findText(form, "四川省 成都市 锦江区") != null);
    }
}
