/*
 * Drives the logistics tab's dedicated-line and service pages through the UI. Each test logs in
 * its own phone number with mainScreen and opens 物流 and a sub-tab. It then posts two entries
 * through a private helper and checks the list, a filter or search, a detail screen and, where
 * offered, deletion. Each helper opens the add form from the list, fills it, and submits once with
 * one required field still empty to assert that field's toast. It then fills that field and waits
 * for the form to finish. Results are checked on screen and through ask, which reads the backend's
 * stored lists.
 */
package com.fentetia.refrigeration.logistics;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ZhuanXianCarFragment;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarDetailActivity;
import com.fentetia.refrigeration.ui.discover.function.AddColdMachineActivity;
import com.fentetia.refrigeration.ui.discover.function.AddDriverRecruitmentActivity;
import com.fentetia.refrigeration.ui.discover.function.AddSaleCarActivity;
import com.fentetia.refrigeration.ui.discover.function.AddSaleLoadCarActivity;
import com.fentetia.refrigeration.ui.discover.function.BuySaleCarFragment;
import com.fentetia.refrigeration.ui.discover.function.ColdMachineMaintenanceFragment;
import com.fentetia.refrigeration.ui.discover.function.DriverRecruitmentFragment;
import com.fentetia.refrigeration.ui.discover.function.DriverRecruitmentInfoActivity;
import com.fentetia.refrigeration.ui.discover.function.EditDriverRecruitmentActivity;
import com.fentetia.refrigeration.ui.discover.function.LoadCarBuySaleFragment;
import com.fentetia.refrigeration.ui.discover.function.MySaleCarInfoActivity;
import com.fentetia.refrigeration.ui.discover.function.MySaleLoadCarInfoActivity;
import com.fentetia.refrigeration.ui.goodsmaster.AddCarActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 物流 tab's 专线 and 服务 pages: dedicated-line trucks, vehicle trade, recruitment, repair shops, carriages. */
public class LineServicesJobsTest extends AppTest {

    /** The user allowed the app's camera, storage and phone permissions when it asked. */
    @Before
    public void permissionsAllowed() {
        // Granted before each test, since the picture pickers and the dial buttons used in these
        // tests need camera, storage or phone access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** 物流 ▸ 专线 ▸ 发布车源 twice (once refused without a plate), the list, the 出发地 filter, a car's detail. */
    @Test
    public void dedicatedLineTrucksArePublishedListedFilteredAndOpened() {
        MainActivity main = mainScreen("13700000070");
        tap(screen(main), "物流");
        tap(screen(main), "专线");
        // The two cars differ only in start region and plate, so the 出发地 filter below can tell
        // them apart. Both share the destination and the 9.6 refrigerated type chosen inside
        // publishCar.
        publishCar(main, new String[]{"山东省", "青岛市", "黄岛区"}, "鲁B11111");
        publishCar(main, new String[]{"河南省", "郑州市", "金水区"}, "豫A22222");
        // List rows show the start as province, city and district joined by spaces, which is the
        // text waited for.
        waitFor("both cars listed", () -> findText(screen(main), "山东省 青岛市 黄岛区") != null
                && findText(screen(main), "河南省 郑州市 金水区") != null);

        // From here on only the line list fragment's own view is searched, so texts elsewhere on
        // the main screen cannot match.
        View lines = page(main, ZhuanXianCarFragment.class);
        tap(lines, "出发地");
        // The region dialog is walked province, city, district. The list then changes, so the next
        // line polls until the Qingdao row is gone instead of asserting at once.
        tap(dialog(), "河南省");
        tap(dialog(), "郑州市");
        tap(dialog(), "金水区");
        waitFor("only the Zhengzhou car", () -> findText(lines, "山东省 青岛市 黄岛区") == null);
        // texts(lines) is the failure message, listing what the page did show.
        assertNotNull(texts(lines), findText(lines, "金水区"));

        tap(lines, "河南省 郑州市 金水区");
        ZhuanXianCarDetailActivity detail = opened(ZhuanXianCarDetailActivity.class);
        // The detail shows the end region with a 方向 suffix. The next line joins length, type and
        // plate with slashes, all taken from publishCar's inputs.
        waitFor("the detail", () -> findText(screen(detail), "广东省 深圳市 南山区(方向)") != null);
        assertNotNull(findText(screen(detail), "9.6/冷藏车/豫A22222"));
        assertNotNull(findText(screen(detail), "准时发车"));
    }

    /** 物流 ▸ 服务 ▸ 车辆买卖: two cars posted (one with two pictures; a post without a title refused), the brand filter, a detail, 已发布 ▸ 删除. */
    @Test
    public void vehiclesForSaleArePostedFilteredOpenedAndDeleted() throws Exception {
        MainActivity main = mainScreen("13700000071");
        tap(screen(main), "物流");
        tap(screen(main), "服务");
        View trade = page(main, BuySaleCarFragment.class);
        // Two gallery pictures are set up once. The first post picks both and the second picks
        // none.
        galleryHasPictures(2);
        // Arguments are title, brand, length, province, city, price and picture count. The price
        // is typed as a bare number: the detail later shows 8 as 8万元.
        postCarForSale(trade, "九成新解放冷藏车", "解放", "9.6米", "山东省", "青岛市", "12", 2);
        postCarForSale(trade, "东风冷藏车转让", "东风", "6.8米", "河南省", "郑州市", "8", 0);
        waitFor("both cars for sale", () -> findText(trade, "九成新解放冷藏车") != null && findText(trade, "东风冷藏车转让") != null);
        // The list for brand_id 1 is read straight from the backend. Its first item is expected to
        // be the car posted with two pictures, stored with both images and the id of the picked
        // city.
        JsonObject stored = ask("car_trade", "get_car_trade_list", "brand_id", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(2, stored.getAsJsonArray("imgs").size());
        assertEquals("370200", stored.get("city_id").getAsString());

        // The ▾ label is the brand filter's button. Picking the second car's brand should hide the
        // first car.
        tap(trade, "品牌 ▾");
        tap(dialog(), "东风");
        waitFor("only the 东风 car", () -> findText(trade, "九成新解放冷藏车") == null);
        tap(trade, "东风冷藏车转让");
        View detail = screen(opened(MySaleCarInfoActivity.class));
        waitFor("the detail", () -> findText(detail, "8万元") != null);
        // The detail joins province and city without a space, unlike the line list, and shows the
        // remark typed in postCarForSale.
        for (String shown : new String[]{"东风冷藏车转让", "东风", "6.8米", "河南省郑州市", "冷机完好"}) assertNotNull(shown, findText(detail, shown));

        // The 已发布 tab of the same add screen lists the user's own posts with delete buttons.
        tap(trade, "发布车辆");
        AddSaleCarActivity mine = opened(AddSaleCarActivity.class);
        tap(screen(mine), "已发布");
        waitFor("my two posts", () -> findText(screen(mine), "九成新解放冷藏车") != null && findText(screen(mine), "东风冷藏车转让") != null);
        // The first 删除 found removes the second, newer car, as the assertions after it show.
        // right_tv is the delete dialog's confirm button.
        tap(screen(mine), "删除");
        click(dialog(), R.id.right_tv);
        waitFor("删除车辆成功", () -> "删除车辆成功".equals(lastToast()));
        assertNull(findText(screen(mine), "东风冷藏车转让"));
        // One post is left in the backend, not only on screen.
        assertEquals(1, ask("car_trade", "get_car_trade_list").getAsJsonArray("list").size());
    }

    /** On 车辆买卖: 发布车辆, the form (提交 once before the title is typed: refused), 提交. */
    private void postCarForSale(View trade, String title, String brand, String length, String province, String city, String price, int pictures) {
        // A new form is opened for each post, so add refers to this post's form alone.
        tap(trade, "发布车辆");
        AddSaleCarActivity add = opened(AddSaleCarActivity.class);
        View form = screen(add);
        // With zero pictures the grid is left alone. Otherwise its first cell is tapped to start
        // picking before pickPictures.
        if (pictures > 0) {
            GridView grid = (GridView) form.findViewById(R.id.select_image_grid_view);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            pickPictures(pictures);
        }
        type(form, R.id.input_price_et, price);
        click(form, R.id.select_brand_tv);
        tap(dialog(), brand);
        click(form, R.id.select_car_length_tv);
        tap(dialog(), length);
        click(form, R.id.select_address_tv);
        tap(dialog(), province);
        tap(dialog(), city);
        type(form, R.id.address_info_et, "物流园1号");
        type(form, R.id.input_backup_et, "冷机完好");
        // Every other field is filled first, so this one refusal must come from the empty title.
        click(form, R.id.submit_tv);
        assertEquals("标题不能为空", lastToast());
        type(form, R.id.title_et, title);
        click(form, R.id.submit_tv);
        // The form finishing is taken as success; the success toast is not read here.
        waitFor("发布成功", add::isFinishing);
    }

    /** 服务 ▸ 司机招聘: two posts (one refused without a salary), the list, a detail and its call, 我的发布: 关闭, 开启, 编辑. */
    @Test
    public void driverRecruitmentIsPostedCalledClosedOpenedAndEdited() {
        MainActivity main = mainScreen("13700000072");
        tap(screen(main), "物流");
        tap(screen(main), "服务");
        tap(screen(main), "司机招聘");
        View recruits = page(main, DriverRecruitmentFragment.class);
        // Both posts share region, remark and contact name, and differ in title, length and salary
        // range.
        postRecruitment(recruits, "招聘冷藏车司机", "9.6米", "5000-8000");
        postRecruitment(recruits, "诚聘长途司机", "13米", "8000-12000");
        waitFor("both posts listed", () -> findText(recruits, "招聘冷藏车司机") != null && findText(recruits, "诚聘长途司机") != null);

        tap(recruits, "招聘冷藏车司机");
        DriverRecruitmentInfoActivity detail = opened(DriverRecruitmentInfoActivity.class);
        waitFor("the detail", () -> findText(screen(detail), "5000-8000") != null);
        // The number listed on the detail is the logged-in phone given to mainScreen, and the tel:
        // URI below must carry it.
        for (String shown : new String[]{"山东省青岛市", "9.6米", "要求有A2驾照", "张经理", "13700000072"}) assertNotNull(shown, findText(screen(detail), shown));
        click(screen(detail), R.id.dial);
        // Robolectric records the dial intent as the detail's next started activity instead of
        // placing a call.
        assertEquals("tel:13700000072", shadowOf(detail).getNextStartedActivity().getData().toString());

        tap(recruits, "发布招聘");
        AddDriverRecruitmentActivity host = opened(AddDriverRecruitmentActivity.class);
        // The 我的发布 tab of the post screen manages the user's own posts.
        tap(screen(host), "我的发布");
        View mine = screen(host);
        waitFor("my posts", () -> findText(mine, "诚聘长途司机") != null && findText(mine, "招聘冷藏车司机") != null);
        tap(mine, "关闭"); // the newest post: 诚聘长途司机
        waitFor("one closed", () -> findText(mine, "已关闭") != null);
        // The closed post is first in the backend list too, and is_show 0 marks it hidden.
        JsonObject closed = ask("recruit", "get_recruit_list").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("0", closed.get("is_show").getAsString());
        tap(mine, "开启");
        // Reopening must remove both the 已关闭 label and the 开启 button, which the test expects only
        // on a closed post.
        waitFor("both open", () -> findText(mine, "已关闭") == null && findText(mine, "开启") == null);

        tap(mine, "编辑");
        View edit = screen(opened(EditDriverRecruitmentActivity.class));
        // Waiting for the loaded title makes sure the form holds the newest post before its title
        // is replaced.
        waitFor("the post in the form", () -> "诚聘长途司机".equals(((TextView) edit.findViewById(R.id.title_et)).getText().toString()));
        type(edit, R.id.title_et, "诚聘长途司机（包住）");
        click(edit, R.id.submit);
        waitFor("编辑成功", () -> "编辑成功".equals(lastToast()));
        waitFor("the edited title", () -> findText(mine, "诚聘长途司机（包住）") != null);
        assertNull(findText(mine, "诚聘长途司机"));
        // The count stays at two, so the edit changed the post instead of adding one.
        assertEquals(2, ask("recruit", "get_recruit_list").getAsJsonArray("list").size());
    }

    /** On 司机招聘: 发布招聘, the form (提交 once before a salary is chosen: refused), 提交. */
    private void postRecruitment(View recruits, String title, String length, String salary) {
        tap(recruits, "发布招聘");
        AddDriverRecruitmentActivity add = opened(AddDriverRecruitmentActivity.class);
        View form = screen(add);
        type(form, R.id.title_et, title);
        click(form, R.id.work_area);
        tap(dialog(), "山东省");
        tap(dialog(), "青岛市");
        click(form, R.id.car_length);
        tap(dialog(), length);
        type(form, R.id.backup, "要求有A2驾照");
        type(form, R.id.master_name, "张经理");
        // Salary is picked from a dialog, and it is the field left empty for the refusal.
        click(form, R.id.submit);
        assertEquals("薪资不能为空", lastToast());
        click(form, R.id.salary);
        tap(dialog(), salary);
        click(form, R.id.submit);
        waitFor("发布成功", add::isFinishing);
    }

    /** 服务 ▸ 冷机维修: two shops added (one refused without the street address), a search, a call from a row. */
    @Test
    public void repairShopsAreAddedSearchedAndCalled() {
        MainActivity main = mainScreen("13700000073");
        tap(screen(main), "物流");
        tap(screen(main), "服务");
        tap(screen(main), "冷机维修");
        View shops = page(main, ColdMachineMaintenanceFragment.class);
        addRepairShop(shops, "海尔冷机维修中心", "山东省", "青岛市", "香港中路18号");
        addRepairShop(shops, "开利冷机快修", "河南省", "郑州市", "花园路2号");
        waitFor("both shops", () -> findText(shops, "海尔冷机维修中心") != null && findText(shops, "开利冷机快修") != null);
        // Rows run province, city and street together with no spaces.
        assertNotNull(findText(shops, "山东省青岛市香港中路18号"));

        // The EditText found on the page serves as the search box.
        find(shops, EditText.class).setText("海尔");
        tap(shops, "搜索");
        waitFor("only the 海尔 shop", () -> findText(shops, "开利冷机快修") == null);
        assertNotNull(findText(shops, "海尔冷机维修中心"));
        tap(shops, "拨打电话");
        // The row's call button dials the contact number the add form took from the logged-in
        // user's profile. The intent is captured on the application.
        assertEquals("tel:13700000073", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }

    /** On 冷机维修: 发布信息, the form (提交 once before the street address is typed: refused), 提交. */
    private void addRepairShop(View shops, String title, String province, String city, String street) {
        tap(shops, "发布信息");
        AddColdMachineActivity add = opened(AddColdMachineActivity.class);
        View form = screen(add);
        type(form, R.id.cold_title_et, title);
        click(form, R.id.address);
        tap(dialog(), province);
        tap(dialog(), city);
        // The mobile field fills in after the form opens. Waiting here keeps the first submit's
        // only gap the street address.
        waitFor("the mobile from the profile", () -> ((TextView) form.findViewById(R.id.mobile)).length() > 0);
        click(form, R.id.submit_tv);
        assertEquals("详细地址不能为空", lastToast());
        type(form, R.id.address_info, street);
        click(form, R.id.submit_tv);
        waitFor("恭喜提交成功！", add::isFinishing);
    }

    /** 服务 ▸ 冷柜租赁: two carriages posted with pictures (one first refused without), the list, a detail, 已发布 ▸ 删除. */
    @Test
    public void carriagesArePostedOpenedAndDeleted() throws Exception {
        MainActivity main = mainScreen("13700000074");
        tap(screen(main), "物流");
        tap(screen(main), "服务");
        tap(screen(main), "冷柜租赁");
        View carriages = page(main, LoadCarBuySaleFragment.class);
        galleryHasPictures(2);
        // The arguments are title, price, length and picture count. The first post picks both
        // gallery pictures, the second one.
        postCarriage(carriages, "9.6米冷藏车厢出租", "3000", "9.6", 2);
        postCarriage(carriages, "冷藏厢转让", "50000", "7.6", 1);
        waitFor("both carriages", () -> findText(carriages, "9.6米冷藏车厢出租") != null && findText(carriages, "冷藏厢转让") != null);
        // The list shows the price with a 租金 prefix and 元 suffix.
        assertNotNull(findText(carriages, "租金：3000元"));
        // Index 1 is the first post, stored with two images, since lists here put the newest post
        // first, as the recruitment test also shows.
        assertEquals(2, ask("carriage", "get_carriage_list").getAsJsonArray("list").get(1).getAsJsonObject().getAsJsonArray("imgs").size());

        tap(carriages, "9.6米冷藏车厢出租");
        View detail = screen(opened(MySaleLoadCarInfoActivity.class));
        // Length comes from the post; width and height come from postCarriage's fixed 2.4 and 2.5.
        waitFor("the detail", () -> findText(detail, "长9.6 宽2.4 高2.5") != null);
        for (String shown : new String[]{"3000", "山东省青岛市物流园1号", "解放", "J6", "开利", "冷机完好"}) assertNotNull(shown, findText(detail, shown));

        tap(carriages, "发布信息");
        AddSaleLoadCarActivity mine = opened(AddSaleLoadCarActivity.class);
        tap(screen(mine), "已发布");
        waitFor("my two posts", () -> findText(screen(mine), "9.6米冷藏车厢出租") != null && findText(screen(mine), "冷藏厢转让") != null);
        tap(screen(mine), "删除");
        click(dialog(), R.id.right_tv);
        waitFor("删除车辆成功", () -> "删除车辆成功".equals(lastToast()));
        // As in the vehicle trade test, the first 删除 removes the newer post.
        assertNull(findText(screen(mine), "冷藏厢转让"));
        assertEquals(1, ask("carriage", "get_carriage_list").getAsJsonArray("list").size());
    }

    /** On 冷柜租赁: 发布信息, the form (提交 once before the pictures are picked: refused), 提交. */
    private void postCarriage(View carriages, String title, String price, String length, int pictures) {
        tap(carriages, "发布信息");
        AddSaleLoadCarActivity add = opened(AddSaleLoadCarActivity.class);
        View form = screen(add);
        type(form, R.id.input_title_et, title);
        type(form, R.id.input_price_et, price);
        type(form, R.id.input_car_brand_et, "解放");
        type(form, R.id.input_car_type_et, "J6");
        type(form, R.id.input_cold_machine_et, "开利");
        type(form, R.id.input_car_length_et, length);
        type(form, R.id.input_car_width_et, "2.4");
        type(form, R.id.input_car_height_et, "2.5");
        click(form, R.id.select_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "青岛市");
        type(form, R.id.address_info_et, "物流园1号");
        type(form, R.id.input_backup_et, "冷机完好");
        type(form, R.id.input_master_et, "13700000074");
        click(form, R.id.submit_tv);
        // Pictures are the only field left empty on the first submit.
        assertEquals("车厢图片不能为空", lastToast());
        GridView grid = (GridView) form.findViewById(R.id.select_image_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPictures(pictures);
        click(form, R.id.submit_tv);
        waitFor("发布成功", add::isFinishing);
    }

    /** On the 专线车源 page: 发布车源, the route, length and type, the plate (first left out: refused), 提交. */
    private void publishCar(MainActivity main, String[] start, String plate) {
        tap(screen(main), "发布车源");
        AddCarActivity add = opened(AddCarActivity.class);
        View form = screen(add);
        click(form, R.id.start_address_tv);
        // start is walked province, city, district through the region dialog.
        for (String place : start) tap(dialog(), place);
        click(form, R.id.end_address_tv);
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) tap(dialog(), place);
        click(form, R.id.select_car_length_tv);
        // The length dialog takes a length and a type, and select_ok_layout closes it.
        tap(dialog(), "9.6");
        tap(dialog(), "冷藏车");
        click(dialog(), R.id.select_ok_layout);
        type(form, R.id.message_et, "准时发车");
        click(form, R.id.submit_btn);
        assertEquals("车牌号不能为空", lastToast());
        type(form, R.id.car_card_number_et, plate);
        click(form, R.id.submit_btn);
        waitFor("恭喜上报成功！", add::isFinishing);
        // Unlike the other helpers, this one also asserts the success toast.
        assertEquals("恭喜上报成功！", lastToast());
    }
}
