package com.fentetia.refrigeration.logistics;

import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddCarRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ZhuanXianCarFragment;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarDetailActivity;
import com.fentetia.refrigeration.ui.goodsmaster.AddCarActivity;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Trucks: J70 dedicated-line trucks (专线), J63 my vehicles (发车管理). */
public class VehicleJobsTest extends AppTest {

    /** A truck the logged-in driver reports as the 发布车源 form sends it (HttpApiImpl.add_car). */
    private static void truck(String plate, String length, String startCity, String endCity, String message) {
        AddCarRequest r = new AddCarRequest();
        r.car_number = plate;
        r.car_length = length;
        r.car_type = "1";
        r.start_province_id = startCity.substring(0, 2) + "0000";
        r.start_city_id = startCity;
        r.end_province_id = endCity.substring(0, 2) + "0000";
        r.end_city_id = endCity;
        r.mobile = "13511112222";
        r.message = message;
        Answer<BaseEntity> answer = new Answer<>();
        HttpApiImpl.getApi().add_car(r, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { answer.error = e; }
            public void onResponse(BaseEntity response) { answer.response = response; }
        });
        await(answer);
    }

    private static JsonArray myTrucks() {
        return ask("car", "get_car_list", "uid", com.fenneren.api.cache.CacheUtils.get().getUserId()).getAsJsonArray("list");
    }

    /** J70: a certified driver reports a truck with pictures on 物流 ▸ 专线 (the form comes filled from the certification); the list is filtered by car and a truck's detail opens. */
    @Test
    public void aDedicatedLineTruckIsReportedListedFilteredAndShown() throws Exception {
        certifiedUser("13500000001", true);
        truck("豫C55555", "1", "410300", "510100", "洛阳回程车");
        MainActivity main = certifiedUser("13500000002", true);
        tap(screen(main), "物流");
        tap(screen(main), "专线");
        View trucks = page(main, ZhuanXianCarFragment.class);
        press(trucks, R.id.index_publish_btn);
        AddCarActivity add = opened(AddCarActivity.class);
        View form = screen(add);
        waitFor("the certified truck", () -> findText(form, "9.6米 冷藏车") != null);
        assertEquals("鲁B12345", ((android.widget.TextView) form.findViewById(R.id.car_card_number_et)).getText().toString());
        press(form, R.id.start_address_tv);
        tap(dialog(), "河南省");
        tap(dialog(), "洛阳市");
        tap(dialog(), "涧西区");
        press(form, R.id.end_address_tv);
        tap(dialog(), "四川省");
        tap(dialog(), "成都市");
        tap(dialog(), "武侯区");
        type(form, R.id.car_master_phone_et, "13500000002");
        type(form, R.id.message_et, "每周三发车");
        press(form, R.id.select_time_layout);
        tap(dialog(), "明天");
        tap(dialog(), "上午（06:00-12:00）");
        galleryHasPictures(3);
        press(form, R.id.add_image_layout);
        tap(dialog(), "发布图片文字");
        pickPictures(2);
        press(form, R.id.submit_btn);
        waitFor("恭喜上报成功！", add::isFinishing);
        assertEquals("恭喜上报成功！", lastToast());
        JsonObject mine = myTrucks().get(0).getAsJsonObject();
        assertEquals("410305", mine.get("start_area_id").getAsString());
        assertEquals("每周三发车", mine.get("message").getAsString());
        assertEquals(2, mine.getAsJsonArray("imgs").size());

        row(trucks, "豫C55555");
        row(trucks, "鲁B12345");
        press(trucks, R.id.goods_type_layout);
        tap(dialog(), "9.6");
        tap(dialog(), "冷藏车");
        press(dialog(), R.id.select_ok_layout);
        waitFor("the 9.6 m trucks only", () -> findPart(trucks, "豫C55555") == null);
        press(row(trucks, "鲁B12345"), R.id.root_layout);
        View detail = screen(opened(ZhuanXianCarDetailActivity.class));
        waitFor("the truck's detail", () -> findPart(detail, "每周三发车") != null);
        assertNotNull(findPart(detail, "洛阳市"));
    }

    /** J63: 物流 ▸ 找货 ▸ 发车管理 lists my trucks; one is closed and opened again, another deleted. */
    @Test
    public void myTrucksAreClosedOpenedAndDeleted() throws Exception {
        MainActivity main = certifiedUser("13500000003", true);
        truck("鲁A11111", "2", "370100", "110100", "济南到北京");
        truck("鲁A22222", "3", "370100", "310100", "济南到上海");
        tap(screen(main), "物流");
        tap(screen(main), "找货");
        tap(screen(main), "发车管理");
        tap(screen(main), "物流"); // the tab reloads its pages
        View cars = page(main, MyCarFragment.class);
        tap(row(cars, "鲁A11111"), "关闭");
        waitFor("the truck closed", () -> findText(row(cars, "鲁A11111"), "已关闭") != null);
        assertEquals("0", myTrucks().get(1).getAsJsonObject().get("is_show").getAsString());
        tap(row(cars, "鲁A11111"), "开启");
        waitFor("the truck open again", () -> findText(row(cars, "鲁A11111"), "开启中") != null);
        press(row(cars, "鲁A22222"), R.id.delete_car_tv);
        waitFor("the truck deleted", () -> findPart(cars, "鲁A22222") == null);
        assertEquals(1, myTrucks().size());
        assertNull(findPart(cars, "鲁A22222"));
    }
}
