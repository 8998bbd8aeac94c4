/*
 * Checks the rules around publishing shipments through the UI. A logged-out user is sent to login,
 * and an uncertified one to certification. The publish form and its dialogs refuse missing input
 * in a fixed order. Editing a shipment from its detail changes that shipment instead of adding
 * one. Data is seeded with certifiedUser and shipment, screens are driven with tap and press, and
 * refusals are read from toasts through toasted.
 */
package com.fentetia.refrigeration.logistics;

import android.view.View;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.FaHuoZhongFragment;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;
import com.fentetia.refrigeration.ui.fahuo.FaHuoZhongGoodsDetailActivity;
import com.fentetia.refrigeration.ui.ConfirmTransformOrderActivity;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.goodsmaster.HuoZhuFaHuoActivity;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;
import com.fentetia.refrigeration.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules the logistics jobs rest on: the login and certification gates, the publish form's checks. */
public class LogisticsRulesTest extends AppTest {

    /** Logged out, publishing and dialling ask for the login; logged in but not certified, publishing and the shipper's profile ask for the certification. */
    @Test
    public void publishingDiallingAndProfilesAreGatedByLoginAndCertification() throws Exception {
        // This user's shipment gives 找货 a row for the dial check. The app is closed afterwards, so
        // the logged-out run starts fresh.
        certifiedUser("13300000001", false);
        shipment("冻肉", "370102", "410103");
        closeApp();
        UserUtils.setIsLogin(false); // logged out, as 我的 ▸ 退出 leaves the app
        // Started straight from Robolectric, as no user is to be logged in for this part.
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(screen(out), "物流");
        tap(screen(out), "发货");
        // Each gated action is followed by opened, asserting which screen it led to.
        press(screen(out), R.id.publish_single_layout);
        opened(LoginActivity.class);
        tap(screen(out), "找货");
        // The 历下区 row is the shipment seeded above.
        press(row(page(out, UnionBuySaleFragment.class), "历下区"), R.id.dial_layout);
        opened(LoginActivity.class);

        // A second user, logged in through mainScreen but not certified, passes the login gate and
        // meets the certification one.
        MainActivity uncertified = mainScreen("13300000002");
        tap(screen(uncertified), "物流");
        tap(screen(uncertified), "发货");
        press(screen(uncertified), R.id.publish_single_layout);
        opened(SelectAuthTypeActivity.class);
        tap(screen(uncertified), "找货");
        // Opening the detail is allowed without certification; only the shipper card below is
        // gated.
        row(page(uncertified, UnionBuySaleFragment.class), "历下区").performClick();
        View detail = screen(opened(GoodsDetailActivity.class));
        waitFor("the shipper's card", () -> findText(detail, "王老板") != null);
        press(detail, R.id.goods_master_info_layout);
        opened(SelectAuthTypeActivity.class);
    }

    /** The publish form and its dialogs refuse each missing piece with its own message, in the order the code checks them. */
    @Test
    public void thePublishFormRefusesEachMissingPieceInTurn() throws Exception {
        MainActivity main = certifiedUser("13300000003", false);
        tap(screen(main), "物流");
        tap(screen(main), "发货");
        press(screen(main), R.id.publish_single_layout);
        View form = screen(opened(HuoZhuFaHuoActivity.class));
        // Submitted empty, the form names the first missing piece. Each later submit moves on to
        // the next one.
        press(form, R.id.publish_layout);
        toasted("请选择始发地");
        press(form, R.id.select_start_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "济南市");
        tap(dialog(), "历下区");
        press(form, R.id.publish_layout);
        toasted("请选择目的地");
        press(form, R.id.select_end_address_tv);
        tap(dialog(), "河南省");
        tap(dialog(), "郑州市");
        tap(dialog(), "二七区");
        press(form, R.id.publish_layout);
        toasted("请选择需要的车长或者填写占用车长");

        press(form, R.id.select_car_type_length_root_layout);
        // Confirming the length dialog with nothing picked is refused before the type is checked.
        press(dialog(), R.id.select_ok_layout);
        toasted("请选择车长或者占用车长");
        // Three lengths are accepted; the fourth, 9.6, is refused with the three-item limit.
        for (String length : new String[]{"4.2", "6.8", "7.6", "9.6"}) tap(dialog(), length);
        toasted("最多选择3个");
        for (String length : new String[]{"4.2", "6.8", "7.6"}) tap(dialog(), length); // picked again: unpicked
        // With the three lengths unpicked, only the typed occupied length 3.5 remains, so the next
        // refusal is for the missing type.
        type(dialog(), R.id.placeholder_car_length_et, "3.5");
        press(dialog(), R.id.select_ok_layout);
        toasted("请选择车型");
        tap(dialog(), "保温车");
        press(dialog(), R.id.select_ok_layout);
        press(form, R.id.publish_layout);
        // Weight or volume is the next refusal after route, length and type.
        toasted("请完善货物重量或者货物体积");

        press(form, R.id.select_goods_info_root_layout);
        press(dialog(), R.id.select_ok_layout);
        toasted("货物名字不能为空");
        tap(dialog(), "果蔬"); // a hot name is taken at once; the weight dialog follows
        press(dialog(), R.id.select_ok_layout);
        toasted("请完善货物重量或者货物体积");
        // Picking the packaging and a volume of 12 meets the weight-or-volume rule without a
        // weight.
        tap(dialog(), "托盘");
        type(dialog(), R.id.end_volume_et, "12");
        press(dialog(), R.id.select_ok_layout);
        press(form, R.id.publish_layout);

        ConfirmTransformOrderActivity confirm = opened(ConfirmTransformOrderActivity.class);
        // Cancelling the dialog on the confirm screen leaves the loading time unset, so placing
        // the order is refused.
        press(dialog(), R.id.cancel_layout);
        press(screen(confirm), R.id.make_order_layout);
        toasted("请选择装货时间");
        // Nothing reached the backend through any of the refusals.
        assertEquals(0, myShipments().size());
    }

    /** Rule: 编辑 on a shipment's detail changes that shipment; 重新发布 on a row makes a new one. */
    @Test
    public void editingFromTheDetailChangesTheSameShipment() throws Exception {
        MainActivity main = certifiedUser("13300000004", false);
        // shipment returns the new shipment's id, which is compared with the stored one at the
        // end.
        String id = shipment("冻肉", "510105", "370104");
        tap(screen(main), "物流");
        tap(screen(main), "发货");
        tap(screen(main), "物流"); // the tab reloads its pages
        row(page(main, FaHuoZhongFragment.class), "青羊区").performClick();
        View detail = screen(opened(FaHuoZhongGoodsDetailActivity.class));
        waitFor("the detail", () -> findPart(detail, "青羊区") != null);
        press(detail, R.id.edit_layout);
        View form = screen(opened(HuoZhuFaHuoActivity.class));
        // The form opens filled from the shipment, with the start shown as province, city and
        // district.
        waitFor("the shipment filled in", () -> findText(form, "四川省 成都市 青羊区") != null);
        press(form, R.id.select_end_address_tv);
        tap(dialog(), "山东省");
        tap(dialog(), "潍坊市");
        tap(dialog(), "奎文区");
        press(form, R.id.publish_layout);
        View confirm = screen(opened(ConfirmTransformOrderActivity.class));
        // A day and a time window are picked in the confirm screen's dialog before the order is
        // placed.
        tap(dialog(), "明天");
        tap(dialog(), "全天（00:00-24:00）");
        press(confirm, R.id.make_order_layout);
        waitFor("发货成功", () -> ShadowToast.showedToast("发货成功"));
        assertEquals(1, myShipments().size());
        // Still one shipment with the same id, now carrying the end area id of the newly picked
        // district.
        assertEquals(id, myShipments().get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("370705", myShipments().get(0).getAsJsonObject().get("end_area_id").getAsString());
    }

    /** The message was shown (the map search of a picked city may toast its own failure after it). */
    private static void toasted(String message) {
        // The failure message adds the last toast to show what appeared instead.
        assertTrue(message + " not shown; last: " + lastToast(), ShadowToast.showedToast(message));
    }
}
