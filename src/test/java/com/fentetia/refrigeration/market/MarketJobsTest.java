/*
 * Exercises the frozen-goods market screens against the test backend. Other users' posts are
 * seeded with sell(...), which calls the API the publish form uses as whoever login(...) last
 * signed in, and openMain(...) then starts the app as the user under test. Each test drives the
 * screens with tap, type and see and waits on the backend or a toast. It then checks stored
 * records through backend.stored(...), where last(...) gives the newest.
 */
package com.fentetia.refrigeration.market;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.ui.FrozenGoodsRecodeActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PublishOnlySellFrozenGoodsActivity;
import com.fentetia.refrigeration.ui.SearchFrozenGoodsResultActivity;
import com.fentetia.refrigeration.ui.WuLiuQuanActivity;
import com.fentetia.refrigeration.ui.caishicahng.CaiShiChangIndexActivity;
import com.fentetia.refrigeration.ui.chat.ChatActivity;
import com.fentetia.refrigeration.ui.index.AddRouteActivity;
import com.fentetia.refrigeration.ui.index.NoticeRouteFrozenActivity;
import com.fentetia.refrigeration.ui.index.RouteSourceFrozenActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;
import com.fentetia.refrigeration.ui.shop.TakeVideoActivity;
import com.fentetia.refrigeration.ui.shop.UserShopDetailActivity;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frozen-goods market: publish, browse and search, contact a seller, my posts, routes, 供求信息. */
public class MarketJobsTest extends AppTest {

    /**
     * A certified user publishes a picture post; pickPhotos supplies two pictures, and the stored
     * post must carry both in imgs, the user's mobile, and supply_status "1", the value sell(...)
     * also uses for sales.
     */
    @Test
    public void publishASaleWithTwoPictures() {
        MainActivity main = openMain("13810000001");
        certify();
        tap(main, "发现");
        tap(main, "发布");
        PublishOnlySellFrozenGoodsActivity publish = next(PublishOnlySellFrozenGoodsActivity.class);
        tap(publish, "发布图片文字");
        pickPhotos(2, null);
        type(publish.getWindow().getDecorView(), R.id.add_frozen_goods_content, "冷冻带鱼 20箱 现货");
        tap(publish, "发布");
        // The wait matches on content so that only once this post is stored is the last record
        // read.
        waitFor("the post stored", () -> backend.stored("frozen_goods/frozen_goods").stream().anyMatch(p -> "冷冻带鱼 20箱 现货".equals(p.get("content"))));

        Map<String, Object> post = last(backend.stored("frozen_goods/frozen_goods"));
        assertEquals("冷冻带鱼 20箱 现货", post.get("content"));
        assertEquals("13810000001", post.get("mobile"));
        assertEquals("1", post.get("supply_status"));
        assertEquals(2, ((List<?>) post.get("imgs")).size());
        // The form closes itself after a successful publish and leaves the 发布成功 toast.
        waitFor("the form closed", publish::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    @Test
    public void publishASaleWithARecordedVideo() {
        MainActivity main = openMain("13810000012");
        certify();
        tap(main, "发现");
        tap(main, "发布");
        PublishOnlySellFrozenGoodsActivity publish = next(PublishOnlySellFrozenGoodsActivity.class);
        tap(publish, "发布视频");
        // Recording goes through TakeVideoActivity: one tap on start_record_iv starts it and a
        // second tap stops it.
        TakeVideoActivity camera = next(TakeVideoActivity.class);
        click(screen(camera), R.id.start_record_iv);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // three seconds recorded
        click(screen(camera), R.id.start_record_iv);
        // 下一步 hands the video back to the form, which shows video_image_layout once it has it.
        tap(camera, "下一步");
        waitFor("the video on the form", () -> publish.findViewById(R.id.video_image_layout).isShown());
        type(screen(publish), R.id.add_frozen_goods_content, "冻带鱼现货 视频看货");
        tap(publish, "发布");
        waitFor("the post stored", () -> backend.stored("frozen_goods/frozen_goods").stream().anyMatch(p -> "冻带鱼现货 视频看货".equals(p.get("content"))));
        Map<String, Object> post = last(backend.stored("frozen_goods/frozen_goods"));
        // The post stores a video file and a thumbnail picture, checked here by their extensions
        // only.
        assertTrue(String.valueOf(post.get("video")).endsWith(".mp4"));
        assertTrue(String.valueOf(post.get("thumb")).endsWith(".jpg"));
    }

    /** The seller's posts, made through the app's API as its publish form does. */
    static void sell(String content, String supplyStatus) {
        com.fenneren.api.bean.AddFrozenGoodsRequest request = new com.fenneren.api.bean.AddFrozenGoodsRequest();
        request.content = content;
        // The mobile comes from the cached user, so each post belongs to whoever logged in last;
        // every post gets one picture and cid "0".
        request.mobile = com.fentetia.refrigeration.utils.UserUtils.getCacheUserInfo().getMobile();
        request.cid = "0";
        request.supply_status = supplyStatus;
        request.imgs = Collections.singletonList(picture("goods.png"));
        Answer<BaseEntity> done = new Answer<>();
        HttpApiImpl.getApi().add_frozen_goods(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { done.error = e; }
            public void onResponse(BaseEntity r) { done.response = r; }
        });
        // Status 1 is what this helper requires, so a rejected post fails the test at the seeding
        // step.
        assertEquals(1, await(done).getStatus());
    }

    /**
     * One user seeds two sales and a purchase request with supply_status "2"; a second user sees
     * them in 发现 and 物流圈 but finds only the matching sale by search.
     */
    @Test
    public void browseAndSearchOtherSellersGoods() {
        consented();
        login("13810000002");
        certify();
        sell("冷冻带鱼 20箱 现货", "1");
        sell("冻虾仁 50斤", "1");
        sell("求购 牛腩 100斤", "2");

        MainActivity main = openMain("13810000003");
        tap(main, "发现");
        see(main, "求购 牛腩 100斤"); // newest first
        see(main, "冻虾仁 50斤");
        tap(main, "物流圈");
        WuLiuQuanActivity circle = next(WuLiuQuanActivity.class);
        see(circle, "求购 牛腩 100斤");
        see(circle, "冻虾仁 50斤");
        tap(main, "搜索冻品");
        SearchFrozenGoodsResultActivity search = next(SearchFrozenGoodsResultActivity.class);
        // Searching with an empty box shows the keyword toast and no results.
        tap(search, "搜索");
        assertEquals("请输入搜索关键词", lastToast());
        type(search.getWindow().getDecorView(), R.id.search_content_et, "带鱼");
        tap(search, "搜索");
        see(search, "冷冻带鱼 20箱 现货");
        // The keyword filters the results: 带鱼 matches the first sale, not the shrimp.
        assertNull(findText(search.getWindow().getDecorView(), "冻虾仁 50斤"));
    }

    /**
     * The seller's number is in the post text; a non-member sees it masked and tapping it brings
     * the membership dialog, while a member sees it whole and can call.
     */
    @Test
    public void contactASellerPastTheVipGateOpenTheDetailChatAndShop() {
        consented();
        login("13810000005");
        certify();
        sell("冻虾仁 50斤 电话13810000005", "1");
        MainActivity main = openMain("13810000006");
        certify();
        tap(main, "发现");
        see(main, "冻虾仁 50斤 电话138****0005"); // a non-member sees the number masked
        tapLink(main, "冻虾仁 50斤 电话138****0005");
        assertNotNull(findText(dialog(), "立即开通"));
        // The dismiss is posted to the dialog's view so it runs on the main thread after the
        // check.
        dialog().post(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss());

        // The flag is set in the backend and the cached user refreshed, so the app picks up
        // membership without a new login.
        backend.set(com.fentetia.refrigeration.utils.UserUtils.getCacheUserInfo().getUid(), "is_member", 1); // a paid membership
        com.fentetia.refrigeration.utils.UserUtils.refreshUserInfo();
        see(main, "冻虾仁 50斤 电话13810000005");
        tapLink(main, "冻虾仁 50斤 电话13810000005");
        // The link dials through a tel: intent, and the backend then records the call under the
        // caller's uid.
        assertEquals("tel:13810000005", nextIntent().getDataString());
        String me = com.fenneren.api.cache.CacheUtils.get().getUserId();
        waitFor("the call recorded", () -> backend.stored("contacts/contacts_calltime").stream().anyMatch(r -> me.equals(r.get("uid"))));

        // Tapping the post itself, not its number link, opens the detail screen.
        tap(main, "冻虾仁 50斤 电话13810000005");
        FrozenGoodsDetailActivity detail = next(FrozenGoodsDetailActivity.class);
        see(detail, "冻虾仁 50斤 电话13810000005");
        tap(detail, "拨打电话");
        assertEquals("tel:13810000005", nextIntent().getDataString());
        tap(detail, "进入店铺");
        UserShopDetailActivity shop = next(UserShopDetailActivity.class);
        see(shop, "13810000005的动态");
        // The shop counts the seller's posts, one here.
        see(shop, "全部动态（1）");
        tap(detail, "聊天");
        ChatActivity chat = next(ChatActivity.class);
        // The chat is opened with the seller's uid, read from the post seeded above.
        assertEquals(last(backend.stored("frozen_goods/frozen_goods")).get("uid"), chat.getIntent().getStringExtra("uid"));
        // The chat counts as open once its first fragment has a view.
        waitFor("the chat with the seller open", () -> !chat.getSupportFragmentManager().getFragments().isEmpty()
                && chat.getSupportFragmentManager().getFragments().get(0).getView() != null);
    }

    /**
     * Two routes are added in one submit, each shows its post count, one is opened and
     * unsubscribed from its own page.
     */
    @Test
    public void subscribeTwoRoutesToggleVoiceBrowseAndUnsubscribe() {
        MainActivity main = openMain("13810000008");
        certify();
        tap(main, "发现");
        tap(main, "新路线通知");
        NoticeRouteFrozenActivity notice = next(NoticeRouteFrozenActivity.class);
        tap(notice, "添加路线");
        AddRouteActivity add = next(AddRouteActivity.class);
        tap(add, "提交");
        // Submitting with no places shows this toast and leaves the form open.
        assertEquals("请填写完整的出发地和到达地", lastToast());
        pickPlace(add, "出发地", "山东省", "青岛市");
        // 上海市 is picked with no city, as pickPlace allows for a province with one city.
        pickPlace(add, "到达地", "上海市", null);
        // add_route_tv adds a second route row, filled by the two picks that follow.
        click(add.getWindow().getDecorView(), R.id.add_route_tv);
        pickPlace(add, "出发地", "河南省", "郑州市");
        pickPlace(add, "到达地", "广东省", "广州市");
        tap(add, "提交");
        waitFor("the routes stored", add::isFinishing);
        String me = com.fenneren.api.cache.CacheUtils.get().getUserId();
        // A copy is filtered to this user's uid, since other users' routes may be stored; the
        // routes come back in the order they were entered.
        List<Map<String, Object>> lines = new java.util.ArrayList<>(backend.stored("member/member_line"));
        lines.removeIf(line -> !me.equals(line.get("uid")));
        assertEquals(2, lines.size());
        assertEquals("370200", lines.get(0).get("start_city_id"));
        assertEquals("310100", lines.get(0).get("end_city_id"));
        assertEquals("410100", lines.get(1).get("start_city_id"));

        // Turning the voice on switches the button's label to 关闭播报.
        tap(notice, "开启播报");
        see(notice, "关闭播报");
        see(notice, "货源数：2"); // 青岛: the seeded seller's posts there
        see(notice, "货源数：1"); // 郑州
        tap(notice, "青岛市");
        RouteSourceFrozenActivity route = next(RouteSourceFrozenActivity.class);
        see(route, "青岛市到上海市"); // its title
        see(route, "青岛冻带鱼段 30箱 现货");
        see(route, "青岛冻白虾 20箱");
        // The route page lists posts from its own start city only.
        assertNull(findText(screen(route), "郑州冻牛腩 100斤"));
        tap(route, "取消订阅");
        tap(dialog(), "确定");
        // lines.get(0) is the route opened above, 青岛 to 上海; it is dropped while the 郑州 route
        // stays.
        waitFor("the route dropped", () -> !backend.stored("member/member_line").contains(lines.get(0)));
        assertTrue(backend.stored("member/member_line").contains(lines.get(1)));
    }

    /** Picks a province and, unless it has one city only, a city in the place dialog of the row's empty field. */
    private static void pickPlace(AddRouteActivity add, String field, String province, String city) {
        // Tapping the field opens the place dialog; the pick counts as taken once the latest
        // dialog is no longer showing.
        tap(add, field);
        View places = dialog();
        tap(places, province);
        if (city != null) tap(places, city);
        waitFor("the place picked", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myPostsUnlistRelistRefreshCopyAndDelete() {
        consented();
        login("13810000004");
        certify();
        sell("冷冻带鱼 20箱 现货", "1");
        sell("冻虾仁 50斤", "1");
        MainActivity main = openMain("13810000004");
        tap(main, "我的");
        tap(main, "我的动态");
        FrozenGoodsRecodeActivity mine = next(FrozenGoodsRecodeActivity.class);
        List<Map<String, Object>> posts = backend.stored("frozen_goods/frozen_goods");
        // The second-to-last stored post is the 带鱼 sale, since 冻虾仁 was sold right after it.
        Map<String, Object> fish = posts.get(posts.size() - 2);

        tap(row(screen(mine), "冷冻带鱼 20箱 现货"), "下架");
        assertEquals("确定下架该商品吗？", ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        tap(dialog(), "确定");
        waitFor("下架成功", () -> "下架成功".equals(lastToast()));
        // The public list is fetched with a page size of 100 and searched for the post's id as
        // JSON text.
        assertFalse(ask("frozen_goods", "get_frozen_goods_list", "pagesize", "100").toString().contains("\"id\":\"" + fish.get("id") + "\"")); // 发现 lists it no more
        tap(row(screen(mine), "冷冻带鱼 20箱 现货"), "上架");
        tap(dialog(), "确定");
        waitFor("上架成功", () -> "上架成功".equals(lastToast()));
        // Relisting sets is_del back to "0" on the stored post.
        assertEquals("0", String.valueOf(fish.get("is_del")));
        // The row shows 下架 again once the list has reloaded after relisting.
        waitFor("the list reloaded", () -> findText(row(screen(mine), "冷冻带鱼 20箱 现货"), "下架") != null);

        // Deleting goes through right_delete_tv on the row and a confirm dialog.
        tap(row(screen(mine), "冻虾仁 50斤").findViewById(R.id.right_delete_tv));
        tap(dialog(), "确定");
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        gone(mine, "冻虾仁 50斤");
        // Of this user's two posts, one is left after the delete.
        assertEquals(1, backend.stored("frozen_goods/frozen_goods").stream().filter(p -> "13810000004".equals(p.get("mobile"))).count());

        // 重新发布 refreshes the post, and the toast says so.
        tap(row(screen(mine), "冷冻带鱼 20箱 现货"), "重新发布");
        waitFor("刷新信息成功", () -> "刷新信息成功".equals(lastToast()));
        tap(row(screen(mine), "冷冻带鱼 20箱 现货"), "复制");
        // 复制 puts the post's text on the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("冷冻带鱼 20箱 现货", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Three users: a stranger posts a sale, a second user posts a sale and a purchase request, and
     * the user under test adds the second user as a contact before opening 供求信息.
     */
    @Test
    public void supplyDemandPagesShowSalesPurchasesAndFriendsPosts() {
        consented();
        login("13810000011");
        certify();
        sell("冻猪蹄 10箱", "1"); // by someone who is not a contact
        login("13810000009");
        certify();
        // The second user's uid is kept so the third user can add them as a contact.
        String friend = com.fenneren.api.cache.CacheUtils.get().getUserId();
        sell("冻羊排 30箱", "1");
        com.fenneren.api.bean.AddPurchaseFrozenGoodsRequest wanted = new com.fenneren.api.bean.AddPurchaseFrozenGoodsRequest();
        wanted.content = "求购 冻鸡爪 2吨";
        wanted.mobile = "13810000009";
        wanted.cid = "0";
        Answer<BaseEntity> asked = new Answer<>();
        // Purchase requests use their own API call, and status 1 confirms it was stored.
        HttpApiImpl.getApi().add_frozen_goods_purchase(wanted, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { asked.error = e; }
            public void onResponse(BaseEntity r) { asked.response = r; }
        });
        assertEquals(1, await(asked).getStatus());
        login("13810000010");
        Answer<BaseEntity> added = new Answer<>();
        // The contact is added while the third user is logged in, making the second user that
        // user's contact.
        HttpApiImpl.getApi().add_contacts_member(friend, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { added.error = e; }
            public void onResponse(BaseEntity r) { added.response = r; }
        });
        await(added);

        MainActivity main = openMain("13810000010");
        tap(main, "供求信息");
        Activity market = next(CaiShiChangIndexActivity.class);
        see(market, "冻羊排 30箱");
        // Sales show first; the 求购 tab shows purchase requests.
        tap(market, "求购");
        see(market, "求购 冻鸡爪 2吨");
        tap(market, "好友");
        // The 好友 tab is read through its fragment so that only the friends page is searched.
        View friends = page((android.support.v4.app.FragmentActivity) market, com.fentetia.refrigeration.fragment.FriendFrozenGoodsStoreFragment.class);
        waitFor("the friend's post", () -> findText(friends, "冻羊排 30箱") != null);
        // The stranger's sale must not appear among the contacts' posts.
        assertNull(findText(friends, "冻猪蹄 10箱"));
    }
}
