/*
 * Robolectric tests drive the home tab's entries through the real activities: banner ads, the news
 * list with article and search, posting and searching exposures, publishing and filtering cold
 * stores, and ordering a VIP plan. Every test here starts from mainScreen with its own mobile
 * number, so the records it reads back through recordsOf belong to that user alone. Screens are
 * reached by tapping, and next hands over the activity that was started. The helpers postExposure
 * and addColdStore each fill one publishing form and return only after that form is finishing, so
 * the calling test's list screen is back in front.
 */
package com.fentetia.refrigeration;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.ShengXianTouTiaoInfoActivity;
import com.fentetia.refrigeration.ui.TouTiaoSearchActivity;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.ui.index.LianYingShangChengActivity;
import com.fentetia.refrigeration.ui.news.ShengXianTouTiaoActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.discover.function.AddExposureActivity;
import com.fentetia.refrigeration.ui.discover.function.AddNearbyRefrigerationHouseActivity;
import com.fentetia.refrigeration.ui.discover.function.ExposureListActivity;
import com.fentetia.refrigeration.ui.discover.function.MyNearbyRefrigerationInfoActivity;
import com.fentetia.refrigeration.ui.discover.function.NearbyRefrigerationHouseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页: banner, news, exposures, cold stores, VIP. */
public class HomeJobsTest extends AppTest {

    /**
     * NATIVE graphics mode makes draw() paint real pixels into the bitmap, which the colour
     * comparison below depends on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures drawn as seen
    public void aWebAdOpensTheWebScreenAndAnInAppAdItsScreen() throws Exception {
        MainActivity main = mainScreen("13920001201", "首页");
        ViewPager banner = main.findViewById(R.id.view_pager);
        // The pager builds its pages asynchronously, so the test waits until an adapter is set and
        // at least one child view exists before reading any picture.
        waitFor("the ads", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
        // Only the centre pixel of each drawn picture is kept; the set removes repeats. For
        // example, three children whose centres are red, blue and red leave two entries.
        java.util.Set<Integer> colours = new java.util.HashSet<>(); // each ad its own picture
        for (int i = 0; i < banner.getChildCount(); i++) {
            android.widget.ImageView picture = banner.getChildAt(i).findViewById(R.id.image_layout);
            waitFor("a picture", () -> picture.getDrawable() != null);
            // The bitmap takes the ImageView's laid-out size, so the view must already be measured
            // or its width and height would be zero.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            picture.draw(new android.graphics.Canvas(shot));
            colours.add(shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
        }
        // Exactly two distinct centre colours means the banner shows two different ad pictures,
        // however many child views the pager keeps.
        assertEquals(2, colours.size());
        Map<String, Intent> opened = new HashMap<>();
        // Up to four page turns are made, stopping once two different target screens have been
        // seen. Keying the map by class name means repeated clicks on the same ad only overwrite
        // one entry.
        for (int page = 0; page < 4 && opened.size() < 2; page++) {
            banner.setCurrentItem(banner.getCurrentItem() + 1, false);
            // Idling the main looper lets the pager lay out the pages for the new position before
            // their children are clicked.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < banner.getChildCount(); i++) {
                banner.getChildAt(i).findViewById(R.id.image_layout).performClick();
                // getNextStartedActivity removes the intent from the queue, so each click is
                // matched with at most one started screen, and a click that starts nothing yields
                // null.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent != null) opened.put(intent.getComponent().getClassName(), intent);
            }
        }
        // The web ad's intent is used to build WebViewActivity directly, because the click only
        // recorded the intent and did not create the activity.
        Intent web = opened.get(WebViewActivity.class.getName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(shows(page, "冷链物流平台介绍"));
        assertEquals("http://www.example/about.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Besides checking the URL the WebView loaded, the test fetches that same page over the
        // network and checks its body for the expected introduction text.
        assertTrue(new String(new java.net.URL("http://www.example/about.html").openStream().readAllBytes(), "UTF-8").contains("平台为货主、司机和冻品商家提供"));
        assertTrue(opened.containsKey(LianYingShangChengActivity.class.getName()));
        // Building the in-app ad's target from its intent checks that the screen can be set up
        // with the extras that the banner supplied.
        Robolectric.buildActivity(LianYingShangChengActivity.class, opened.get(LianYingShangChengActivity.class.getName())).setup();
    }

    @Test
    public void newsAreListedReadAndSearched() {
        MainActivity main = mainScreen("13920001301", "首页");
        tap(main, "生鲜头条");
        ShengXianTouTiaoActivity news = next(ShengXianTouTiaoActivity.class);
        ListView list = news.findViewById(R.id.sheng_xian_tou_tiao_list_view);
        // The list is expected to hold exactly four news items before a row is tapped.
        waitFor("the news", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        tapRow(list, "进口冻品检验流程说明");
        ShengXianTouTiaoInfoActivity detail = next(ShengXianTouTiaoInfoActivity.class);
        WebView content = detail.findViewById(R.id.web_view);
        // The article body arrives through loadDataWithBaseURL rather than as a URL, so the
        // shadow's last loaded data is what gets checked.
        waitFor("the article", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("进口冻品入库前须提供检验检疫证明"));

        tap(news, "搜索");
        TouTiaoSearchActivity search = next(TouTiaoSearchActivity.class);
        // Searching before any keyword is typed must be refused with a toast, and only then is the
        // keyword entered.
        tap(search, "搜索");
        assertEquals("搜索内容为空", lastToast());
        type(search.getWindow().getDecorView(), R.id.search_layout, "冷库");
        tap(search, "搜索");
        ListView found = search.findViewById(R.id.sheng_xian_tou_tiao_list_view);
        // The keyword is expected to match exactly one news item, which is then opened.
        waitFor("the hit", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        tapRow(found, "冷库淡季租金下调");
        next(ShengXianTouTiaoInfoActivity.class);
    }

    @Test
    public void exposuresArePostedWithPicturesAndAnonymouslyListedAndSearched() {
        MainActivity main = mainScreen("13920001401", "首页");
        tap(main, "失信曝光");
        ExposureListActivity exposures = next(ExposureListActivity.class);
        ListView list = exposures.findViewById(R.id.list_view);
        // The first post carries two pictures and shows its author. The second has no pictures, is
        // anonymous, and also goes through the empty-form refusal inside postExposure.
        postExposure(exposures, "某冷库老板拖欠运费三个月", 2, false);
        postExposure(exposures, "青岛某货主装货后不付款", 0, true);
        waitFor("both exposures", () -> list.getAdapter().getCount() == 2);
        // Record 0 is the first post, so it holds both pictures in its imgs list.
        assertEquals(2, ((List<?>) recordsOf("13920001401", "exposure/exposure").get(0).get("imgs")).size());
        // The later, anonymous post sits in row 0 and the earlier one, shown under the poster's
        // mobile, in row 1.
        assertEquals(0, list.getPositionForView(row(list, "匿名用户")));
        assertEquals(1, list.getPositionForView(row(list, "13920001401")));

        EditText keyword = find(exposures.findViewById(R.id.search_content_layout), EditText.class);
        keyword.setText("冷库");
        tap(exposures.findViewById(R.id.search_content_layout), "搜索");
        // The keyword matches only the first post's text, so the list shrinks to one row.
        waitFor("the hit", () -> list.getAdapter().getCount() == 1);
        assertEquals("某冷库老板拖欠运费三个月", recordsOf("13920001401", "exposure/exposure").get(0).get("content"));
    }

    /**
     * Opens the publish form from the exposure list, fills it and submits it, returning once the
     * form closes with the success toast.
     */
    private void postExposure(Activity exposures, String content, int pictures, boolean anonymous) {
        tap(exposures, "发布");
        AddExposureActivity form = next(AddExposureActivity.class);
        // Only the picture-less post first tries an empty submit, so the missing-content toast is
        // checked once per test.
        if (pictures == 0) {
            tap(form, "提交");
            assertEquals("内容不能为空", lastToast());
        }
        type(form.getWindow().getDecorView(), R.id.add_frozen_goods_content, content);
        if (pictures > 0) {
            GridView grid = form.findViewById(R.id.add_frozen_goods_images);
            // The last grid cell is the add-picture slot, and tapping it leads into pickPhotos for
            // the requested number of photos.
            tapItem(grid, grid.getAdapter().getCount() - 1);
            pickPhotos(pictures, null);
        }
        if (anonymous) shown(form.getWindow().getDecorView(), "匿名发布").performClick(); // the check box
        tap(form, "提交");
        // Waiting for the form to finish keeps the next action from landing on the form instead of
        // the list.
        waitFor("the exposure published", form::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    @Test
    public void coldStoresAreAddedFilteredAndOpened() {
        MainActivity main = mainScreen("13920001501", "首页");
        tap(main, "冷库共享");
        NearbyRefrigerationHouseActivity stores = next(NearbyRefrigerationHouseActivity.class);
        // Store A is published first, with the empty-form refusal. Store B, published second,
        // becomes the last freezer record.
        addColdStore(stores, "青岛冷库A", "冷冻(-18℃以下)", true);
        addColdStore(stores, "青岛冷库B", "冷藏(0~10℃)", false);
        Map<String, Object> stored = last(recordsOf("13920001501", "freezer/freezer"));
        assertEquals("青岛冷库B", stored.get("title"));
        // The province comes from the address picker choice made in addColdStore.
        assertEquals("山东省", stored.get("province_name"));

        ListView list = stores.findViewById(R.id.list_view);
        waitFor("both stores", () -> list.getAdapter().getCount() == 2);
        // Of the two stores only A is frozen, so the temperature filter leaves one row.
        tap(stores, "选择温度");
        tapRow(dialog(), "冷冻(-18℃以下)");
        waitFor("the filtered list", () -> list.getAdapter().getCount() == 1);
        tap(stores, "选择地址");
        tapRow(dialog(), "山东省");
        tapRow(dialog(), "青岛市");
        see(stores, "山东省青岛市");
        // Both stores are in the same city, so still seeing one row means the address filter keeps
        // the temperature filter in force.
        waitFor("the stores of 青岛市", () -> list.getAdapter().getCount() == 1);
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
        waitFor("the plans with their prices", () -> shows(vip, "三个月会员 80.00元：查看联系电话、优先展示"));
        View plan = shown(vip.getWindow().getDecorView(), "三个月会员 80.00元：查看联系电话、优先展示");
        while (plan.getId() != R.id.root_layout) plan = (View) plan.getParent();
        plan.performClick();
        // The selection mark and the wallet-balance option must share one parent, meaning the
        // balance method is selected before any other method is chosen.
        assertEquals(vip.findViewById(R.id.select_image_view).getParent(), shown(vip.getWindow().getDecorView(), "使用钱包余额支付").getParent());
        tap(vip.findViewById(R.id.select_pay_method_view), "微信支付");
        tap(vip, "立即开通");
        waitFor("the WeChat order", () -> recordsOf("13920001601", "pay/wxpay").size() == 1);
        // String.valueOf guards against a null toast while waiting, since the WeChat SDK start is
        // only seen as a toast mentioning WeChat.
        waitFor("the pay SDK", () -> String.valueOf(lastToast()).contains("微信"));

        tap(vip.findViewById(R.id.select_pay_method_view), "支付宝支付");
        tap(vip, "立即开通");
        waitFor("the Alipay order", () -> recordsOf("13920001601", "pay/alipay").size() == 1);
        waitFor("the pay SDK", () -> "正在启动支付宝".equals(lastToast()));

        // Each 立即开通 press creates its own user order, so the two payment attempts leave two
        // orders.
        assertEquals(2, recordsOf("13920001601", "order/user_order").size());
        Map<String, Object> order = last(recordsOf("13920001601", "order/user_order"));
        assertEquals("2", order.get("type"));
        Map<String, Object> pay = last(recordsOf("13920001601", "pay/alipay"));
        // The Alipay payment record is tied to the latest user order by its id and carries the
        // plan price of 80.00.
        assertEquals(order.get("id"), pay.get("app_user_orderid"));
        assertEquals("80.00", pay.get("amount"));
        assertEquals("0", pay.get("pay_status"));
        // Nothing was paid, so both payment records stay at status 0 and the user is still not a
        // member.
        assertEquals(0, backend.user("13920001601").get("is_member"));
    }

    /** Fills 发布冷库 with two photos and its pickers; the first time, an empty form is refused first. */
    private void addColdStore(Activity stores, String title, String temperature, boolean emptyFirst) {
        tap(stores, "发布");
        AddNearbyRefrigerationHouseActivity form = next(AddNearbyRefrigerationHouseActivity.class);
        if (emptyFirst) {
            tap(form, "提交");
            // The very first check on this form is the photos, so an empty submit gives the
            // missing-picture toast.
            assertEquals("图片不能为空", lastToast());
        }
        GridView photos = form.findViewById(R.id.select_image_grid_view);
        // The last cell of the photo grid is the add slot, and two photos are picked through it.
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
        // The form finishing marks a successful submit, and then the list screen is in front
        // again.
        waitFor("the store published", form::isFinishing);
        assertEquals("发布成功", lastToast());
    }
}
