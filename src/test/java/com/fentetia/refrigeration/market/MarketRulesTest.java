/*
 * Tests for rules that the market and video tests depend on. One test checks that publishing,
 * calling from a post and opening a poster's profile each send an uncertified user to the
 * certification choice. Another checks that the add-route form stops at five rows and can delete
 * one. A third checks which buttons a buyer and a seller see on an unpaid and on a paid order row,
 * using `MarketOrderJobsTest.order` to create the orders. The last checks that a second tap on
 * like takes the like back, both on screen and in the stored rows.
 */
package com.fentetia.refrigeration.market;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.XianVideoListActivity;
import com.fentetia.refrigeration.ui.caishicahng.CaiShiChangOrderActivity;
import com.fentetia.refrigeration.ui.index.AddRouteActivity;
import com.fentetia.refrigeration.ui.index.NoticeRouteFrozenActivity;
import com.fentetia.refrigeration.video.VideoJobsTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Rules the market and video jobs rest on: the certification gate, the route form's limit, what an order row offers in each state, a like taken back. */
public class MarketRulesTest extends AppTest {

    @Test
    public void anUncertifiedUserIsSentToCertificationToPublishCallOrOpenAProfile() {
        consented();
        login("13840000001");
        certify();
        // The phone number is put in the post's text so that the feed shows it as a link, masked
        // as in the `tapLink` label below.
        MarketJobsTest.sell("冻扇贝 电话13840000001", "1");
        // The second user never calls `certify`, so each of the three gated actions below opens
        // the certification choice instead.
        MainActivity main = openMain("13840000002");
        tap(main, "发现");
        tap(main, "发布");
        next(SelectAuthTypeActivity.class);
        tapLink(main, "冻扇贝 电话138****0001");
        next(SelectAuthTypeActivity.class);
        // Tapping the avatar in the post's row is the third gated action; `click` reaches it by
        // view id because it has no label.
        click(row(screen(main), "冻扇贝"), R.id.user_photo);
        next(SelectAuthTypeActivity.class);
    }

    @Test
    public void theRouteFormTakesFiveRoutesAtMost() {
        MainActivity main = openMain("13840000003");
        tap(main, "发现");
        tap(main, "新路线通知");
        NoticeRouteFrozenActivity notice = next(NoticeRouteFrozenActivity.class);
        tap(notice, "添加路线");
        AddRouteActivity add = next(AddRouteActivity.class);
        // The form opens with one row, so this loop clicks 4 times (rows 1 to 4) and brings the
        // count to 5.
        for (int rows = 1; rows < 5; rows++) click(screen(add), R.id.add_route_tv);
        android.widget.ListView list = find(screen(add), android.widget.ListView.class);
        assertEquals(5, list.getAdapter().getCount());
        // A sixth add is refused with a toast, and the adapter count stays at 5.
        click(screen(add), R.id.add_route_tv);
        assertEquals("一次最多添加5条路线", lastToast());
        assertEquals(5, list.getAdapter().getCount());
        tap(add, "删除");
        // Deleting takes a row out: the count goes from 5 to 4.
        waitFor("a row removed", () -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void anOrderRowOffersWhatItsStateAllows() {
        consented();
        login("13840000004");
        certify();
        MarketJobsTest.sell("冻墨鱼 100斤", "1");
        MarketJobsTest.sell("冻鱿鱼 100斤", "1");
        List<Map<String, Object>> posts = backend.stored("frozen_goods/frozen_goods");
        login("13840000005");
        // The first order is left unpaid; only the second is moved on to paid below, so the rows
        // cover two different states.
        MarketOrderJobsTest.order(String.valueOf(posts.get(posts.size() - 2).get("id")), "300");
        String paid = MarketOrderJobsTest.order(String.valueOf(last(posts).get("id")), "400");
        backend.set(paid, "pay_status", 1);
        backend.set(paid, "order_status", 1);

        Activity bought = MarketOrderJobsTest.myOrders("13840000005");
        View unpaid = row(screen(bought), "冻墨鱼 100斤");
        // An unpaid row offers cancel and go-to-pay.
        assertEquals("待支付", ((TextView) unpaid.findViewById(R.id.order_status_tv)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.cancel_order_tv).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.qu_zhi_fu_tv).getVisibility());
        View toShip = row(screen(bought), "冻鱿鱼 100斤");
        // A paid row waits for shipping: the buyer can neither cancel it nor confirm receipt.
        assertEquals("待发货", ((TextView) toShip.findViewById(R.id.order_status_tv)).getText().toString());
        assertEquals(View.GONE, toShip.findViewById(R.id.cancel_order_tv).getVisibility());
        assertEquals(View.GONE, toShip.findViewById(R.id.que_ren_shou_huo_tv).getVisibility());

        Activity sold = MarketOrderJobsTest.myOrders("13840000004");
        // On the seller's side the ship button appears only on the paid order.
        assertEquals(View.GONE, row(screen(sold), "冻墨鱼 100斤").findViewById(R.id.fa_huo_tv).getVisibility());
        assertEquals(View.VISIBLE, row(screen(sold), "冻鱿鱼 100斤").findViewById(R.id.fa_huo_tv).getVisibility());
    }

    @Test
    public void aSecondTapOnLikeTakesTheLikeBack() {
        consented();
        login("13840000006");
        VideoJobsTest.video("冻虾仁装箱", "1");
        // The clip's id is kept so the stored likes can be matched to it through their `pid`
        // field.
        Object clip = last(backend.stored("frozen_goods/frozen_goods_video")).get("id");
        MainActivity main = openMain("13840000007");
        tap(main, "发现");
        tap(main, "抖鲜");
        XianVideoListActivity videos = next(XianVideoListActivity.class);
        View page = VideoJobsTest.page(videos, "冻虾仁装箱");
        // The like count is a text view inside the page for this clip, and it is read again after
        // each tap.
        TextView count = page.findViewById(R.id.zan_text_layout);
        click(page, R.id.zan_layout);
        // The count changes on screen at once; the stored like row is waited for separately.
        assertEquals("1", count.getText().toString());
        waitFor("the like stored", () -> backend.stored("frozen_goods/frozen_goods_video_collect").stream().anyMatch(r -> clip.equals(r.get("pid"))));
        // a tap within 600 ms of the last one is dropped as a double tap: the user taps again until it takes
        waitFor("the second tap taken", () -> {
            click(page, R.id.zan_layout);
            return "0".contentEquals(count.getText());
        });
        // The take-back counts only once no stored like row for this clip is left.
        waitFor("the like taken back", () -> backend.stored("frozen_goods/frozen_goods_video_collect").stream().noneMatch(r -> clip.equals(r.get("pid"))));
    }
}
