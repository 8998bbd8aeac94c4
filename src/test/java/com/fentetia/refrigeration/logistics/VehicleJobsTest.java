/*
 * Checks the driver's 发车管理 list: two trucks are reported through the app's API as the logged-in
 * user, the list page is driven, and the backend's car list is read back. truck(...) builds the
 * request, sends it and waits on an Answer that the callback fills, and myTrucks() asks the
 * backend for the current user's cars. 物流 is tapped again after 发车管理 because that reload is what
 * brings the new trucks onto the page.
 */
package com.fentetia.refrigeration.logistics;

import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddCarRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;
import com.google.gson.JsonArray;
import com.squareup.okhttp.Request;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** My vehicles (发车管理); reporting one through 专线 ▸ 发布车源 is in LineServicesJobsTest. */
public class VehicleJobsTest extends AppTest {

    /** A truck the logged-in driver reports as the 发布车源 form sends it (HttpApiImpl.add_car). */
    private static void truck(String plate, String length, String startCity, String endCity, String message) {
        AddCarRequest r = new AddCarRequest();
        r.car_number = plate;
        r.car_length = length;
        r.car_type = "1";
        // The province id is derived from the city id by keeping its first two digits, so 370100
        // gives 370000.
        r.start_province_id = startCity.substring(0, 2) + "0000";
        r.start_city_id = startCity;
        r.end_province_id = endCity.substring(0, 2) + "0000";
        r.end_city_id = endCity;
        r.mobile = "13511112222";
        r.message = message;
        // The callback stores either the response or the error in answer, and await(answer) waits
        // for one of them; the status is not checked here.
        Answer<BaseEntity> answer = new Answer<>();
        HttpApiImpl.getApi().add_car(r, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { answer.error = e; }
            public void onResponse(BaseEntity response) { answer.response = response; }
        });
        await(answer);
    }

    private static JsonArray myTrucks() {
        // The uid is the one cached at login, so this reads the trucks of whoever is logged in at
        // the call.
        return ask("car", "get_car_list", "uid", com.fenneren.api.cache.CacheUtils.get().getUserId()).getAsJsonArray("list");
    }

    /** 物流 ▸ 找货 ▸ 发车管理 lists my trucks; one is closed and opened again, another deleted. */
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
        // Index 1 is 鲁A11111, the first truck reported, so the list holds the newer truck first;
        // closing it sets is_show to "0".
        assertEquals("0", myTrucks().get(1).getAsJsonObject().get("is_show").getAsString());
        tap(row(cars, "鲁A11111"), "开启");
        waitFor("the truck open again", () -> findText(row(cars, "鲁A11111"), "开启中") != null);
        press(row(cars, "鲁A22222"), R.id.delete_car_tv);
        waitFor("the truck deleted", () -> findPart(cars, "鲁A22222") == null);
        // Of the two trucks, only the one that was closed and reopened is left.
        assertEquals(1, myTrucks().size());
        assertNull(findPart(cars, "鲁A22222"));
    }
}
