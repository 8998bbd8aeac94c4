/*
 * Drives the app's short-video screens end to end through AppTest's helpers and the backend the
 * tests talk to. Most tests first have one user publish through video(), which calls the app's API
 * directly and asserts success. They then open 发现 ▸ 抖鲜 as a second user, so the feed holds a known
 * page by another author. Later steps tap and type on screens, then wait on toasts, shown text or
 * the backend's stored records, since answers arrive on other threads. page() turns a title into
 * its feed page, so a click lands on that video's own buttons and not a neighbour's.
 */
package com.fentetia.refrigeration.video;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsVideoRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.HimXianVideoListInfoActivity;
import com.fentetia.refrigeration.ui.CropUploadVideoActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.shop.UploadVideoActivity;
import com.fentetia.refrigeration.ui.PublishXianVideoActivity;
import com.fentetia.refrigeration.ui.XianVideoAddMusicActivity;
import com.fentetia.refrigeration.ui.XianVideoImageAddMusicActivity;
import com.fentetia.refrigeration.ui.XianVideoTakeVideoActivity;
import com.fentetia.refrigeration.ui.MyShengXianVideoActivity;
import com.fentetia.refrigeration.ui.MyXianVideoListInfoActivity;
import com.fentetia.refrigeration.ui.UserFansAndAttentionActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.HimShengXianVideoActivity;
import com.fentetia.refrigeration.ui.SearchShengXianVideoActivity;
import com.fentetia.refrigeration.dialog.VideoCommentActivity;
import com.fentetia.refrigeration.ui.XianVideoListActivity;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Short videos: watching, like/comment/follow/share, publishing, my and others' videos and follows. */
public class VideoJobsTest extends AppTest {

    /** A video the logged-in user publishes, as the publish screen sends it. */
    public static void video(String title, String type) {
        AddFrozenGoodsVideoRequest request = new AddFrozenGoodsVideoRequest();
        request.title = title;
        request.type = type;
        request.video = picture("clip.mp4");
        request.video_thumb = picture("thumb.png");
        Answer<BaseEntity> done = new Answer<>();
        // The record lands in the backend table frozen_goods/frozen_goods_video, which later steps
        // read through backend.stored.
        HttpApiImpl.getApi().add_frozen_goods_video(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            // The callbacks only fill done; await(done) waits until one of them has run, and its
            // result is the response read below.
            public void onError(Request r, Exception e) { done.error = e; }
            public void onResponse(BaseEntity r) { done.response = r; }
        });
        // Status 1 is the backend's success; a failure answers 0 with a msg, so a refused publish
        // stops the test here.
        assertEquals(1, await(done).getStatus());
    }

    @Test
    public void recommendedVideosOfAnotherUser() {
        consented();
        login("13830000001");
        // The author has two videos, of types 1 and 2; the second one posted is the newer.
        video("今天的带鱼行情", "1");
        video("冷库里的一天", "2");
        MainActivity main = openMain("13830000002");
        tap(main, "发现");
        tap(main, "抖鲜");
        XianVideoListActivity videos = next(XianVideoListActivity.class);
        see(videos, "冷库里的一天"); // newest first
        // The author shows under their mobile, because a new user's name is set to the mobile
        // until they choose one.
        see(videos, "13830000001");
    }

    /** The page of the video feed that shows this title. */
    public static View page(Activity activity, String title) {
        // see() comes first, so the title is on screen before findText looks it up.
        see(activity, title);
        View v = findText(screen(activity), title);
        while (!(v.getParent() instanceof android.support.v4.view.ViewPager)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void likeCommentFollowAndShareAVideo() {
        consented();
        login("13830000003");
        video("冻虾开箱", "1");
        // Read right after the author's login, before openMain opens the app as the viewer.
        String author = com.fenneren.api.cache.CacheUtils.get().getUserId();
        MainActivity main = openMain("13830000004");
        tap(main, "发现");
        tap(main, "抖鲜");
        XianVideoListActivity videos = next(XianVideoListActivity.class);
        // stored() lists newest last, so last() is the video just published; its id is what the
        // like record must name.
        Map<String, Object> clip = last(backend.stored("frozen_goods/frozen_goods_video"));

        click(page(videos, "冻虾开箱"), R.id.zan_layout);
        // getText() is a CharSequence, hence contentEquals; the count goes from 0 to 1 only once
        // the like call has returned.
        waitFor("the like", () -> "1".contentEquals(((TextView) page(videos, "冻虾开箱").findViewById(R.id.zan_text_layout)).getText()));
        // The backend stores a posted id that names no record of the like table as pid, which is
        // how the like points at the video.
        waitFor("the like stored", () -> backend.stored("frozen_goods/frozen_goods_video_collect").stream().anyMatch(r -> clip.get("id").equals(r.get("pid"))));

        tap(page(videos, "冻虾开箱"), "关注");
        waitFor("关注成功", () -> "关注成功".equals(lastToast()));
        // The backend turns a posted uid other than the caller's into fuid, so the follow record
        // names the author there.
        assertTrue(backend.stored("member/user_attention").stream().anyMatch(r -> author.equals(r.get("fuid"))));

        tap(page(videos, "冻虾开箱"), "评论");
        VideoCommentActivity comments = next(VideoCommentActivity.class);
        tap(comments, "发布");
        // An empty comment is refused on the phone with this toast.
        assertEquals("评论内容为空", lastToast());
        type(screen(comments), R.id.comment_et, "看着很新鲜");
        tap(comments, "发布");
        waitFor("评论成功", () -> "评论成功".equals(lastToast()));
        see(comments, "看着很新鲜");
        // The feed page's comment count must already read 1 once the comment shows.
        assertEquals("1", ((TextView) page(videos, "冻虾开箱").findViewById(R.id.comment_text_layout)).getText().toString());

        tap(page(videos, "冻虾开箱"), "分享");
        tap(dialog(), "分享微信");
        waitFor("分享成功", () -> "分享成功".equals(lastToast()));
        // Like the like, the share count changes only after the call returns, so it is waited for.
        waitFor("the share counted", () -> "1".contentEquals(((TextView) page(videos, "冻虾开箱").findViewById(R.id.share_text_layout)).getText()));

        certify(); // the operator's video: its author opens with their name
        // A search for a seeded video leads through its author's name and head to that author's
        // profile.
        tap(videos, "搜索");
        SearchShengXianVideoActivity search = next(SearchShengXianVideoActivity.class);
        type(screen(search), R.id.search_content_et, "冷链车队的一天");
        tap(search, "搜索");
        tap(search, "冷链物流平台");
        click(screen(next(HimXianVideoListInfoActivity.class)), R.id.user_head_iv);
        see(next(UserInfoOtherActivity.class), "冷链物流平台");
    }

    /** Opens 发现 ▸ 抖鲜 as this user. */
    private static XianVideoListActivity videoScreen(String mobile) {
        MainActivity main = openMain(mobile);
        tap(main, "发现");
        tap(main, "抖鲜");
        return next(XianVideoListActivity.class);
    }

    @Test
    public void videosByChannel() {
        consented();
        login("13830000005");
        // The channels filter on type: 冷链物流 lists the type-2 video and 市场行情 the type-1 one.
        video("带鱼批发价", "1");
        video("冷藏车装货", "2");
        XianVideoListActivity videos = videoScreen("13830000006");
        tap(videos, "频道");
        tap(videos, "冷链物流");
        see(videos, "冷藏车装货");
        tap(videos, "市场行情");
        see(videos, "带鱼批发价");
    }

    @Test
    public void videosOfPeopleIFollow() {
        consented();
        login("13830000007");
        video("进口牛肉到货", "1");
        String author = com.fenneren.api.cache.CacheUtils.get().getUserId();
        XianVideoListActivity none = videoScreen("13830000008");
        tap(none, "关注");
        // Before any follow exists, the 关注 tab shows only its empty-list words.
        scrollUntil(screen(none), "the empty list's words", () -> shown(screen(none), "暂时没有关注的视频") != null);
        Answer<BaseEntity> followed = new Answer<>();
        // The follow is made through the API, not the screen; await(followed) only waits and does
        // not check the status.
        HttpApiImpl.getApi().add_user_attention(author, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { followed.error = e; }
            public void onResponse(BaseEntity r) { followed.response = r; }
        });
        await(followed);
        // The screen is opened again so the 关注 tab loads after the follow exists; the backend
        // lists only videos whose uid is the fuid of one of the caller's follow records.
        XianVideoListActivity videos = videoScreen("13830000008");
        tap(videos, "关注");
        // The 关注 tab shows a staggered grid fragment, not the pager, so page() is given the
        // fragment class.
        tap(page(videos, com.fentetia.refrigeration.fragment.XianVideoStaggeredListFragment.class), "进口牛肉到货");
        HimXianVideoListInfoActivity watch = next(HimXianVideoListInfoActivity.class);
        see(watch, "进口牛肉到货");
        see(watch, "13830000007");
    }

    @Test
    public void searchVideos() {
        consented();
        login("13830000009");
        // Two videos, and only one title contains 三文鱼.
        video("三文鱼切片", "3");
        video("冻鸡翅出库", "2");
        XianVideoListActivity videos = videoScreen("13830000010");
        tap(videos, "搜索");
        SearchShengXianVideoActivity search = next(SearchShengXianVideoActivity.class);
        tap(search, "搜索");
        // An empty search is refused on the phone with this toast.
        assertEquals("搜索内容为空", lastToast());
        type(screen(search), R.id.search_content_et, "三文鱼");
        tap(search, "搜索");
        // Results are tapped by author, whose name is still their mobile.
        tap(search, "13830000009");
        HimXianVideoListInfoActivity watch = next(HimXianVideoListInfoActivity.class);
        // The watch screen receives the result list in its "data_list" extra. The backend's
        // keyword filter matches any field's text, so one entry means 冻鸡翅出库 was left out.
        assertEquals(1, ((java.util.List<?>) watch.getIntent().getSerializableExtra("data_list")).size());
        see(watch, "三文鱼切片");
    }

    private static Activity myVideos(String mobile) {
        MainActivity main = openMain(mobile);
        tap(main, "我的");
        tap(main, "我的视频");
        return next(MyShengXianVideoActivity.class);
    }

    @Test
    public void myVideosWatchedAndOneDeleted() {
        consented();
        login("13830000011");
        video("第一条视频", "1");
        video("第二条视频", "4");
        Activity mine = myVideos("13830000011");
        android.widget.GridView grid = find(screen(mine), android.widget.GridView.class);
        // The adapter arrives with the list answer, so the wait covers both its presence and the
        // two items.
        waitFor("my two videos", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Child 0 is 第二条视频, the later of the two.
        tap(grid.getChildAt(0).findViewById(R.id.del_layout)); // the newest
        tap(dialog(), "删除");
        waitFor("删除视频成功", () -> "删除视频成功".equals(lastToast()));
        String me = com.fenneren.api.cache.CacheUtils.get().getUserId();
        // The backend deletes only a record its owner asks for; exactly one video with this uid
        // must remain.
        assertEquals(1, backend.stored("frozen_goods/frozen_goods_video").stream().filter(v -> me.equals(v.get("uid"))).count());
        waitFor("one video left", () -> grid.getAdapter().getCount() == 1);
        // With the newer video gone, item 0 is 第一条视频.
        tapItem(grid, 0);
        MyXianVideoListInfoActivity watch = next(MyXianVideoListInfoActivity.class);
        see(watch, "第一条视频");
    }

    @Test
    public void followABackFollowerAndUnfollowThem() {
        consented();
        login("13830000012");
        video("我的冷库", "2");
        String me = com.fenneren.api.cache.CacheUtils.get().getUserId();
        // Each uid is read from the cache right after its own login.
        login("13830000013");
        String fan = com.fenneren.api.cache.CacheUtils.get().getUserId();
        Answer<BaseEntity> followed = new Answer<>();
        // Sent after 13830000013 logged in, so the stored record has the fan as uid and me as
        // fuid.
        HttpApiImpl.getApi().add_user_attention(me, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { followed.error = e; }
            public void onResponse(BaseEntity r) { followed.response = r; }
        });
        await(followed);

        Activity mine = myVideos("13830000012");
        // The fan count is the number of follow records whose fuid is this user.
        waitFor("my fan counted", () -> "1".contentEquals(((TextView) mine.findViewById(R.id.fan_count_tv)).getText()));
        tap(mine, "查看粉丝");
        UserFansAndAttentionActivity people = next(UserFansAndAttentionActivity.class);
        View fans = page(people, com.fentetia.refrigeration.fragment.UserFansFragment.class);
        // Following back from the fan's row stores the reverse record: uid me, fuid fan.
        tap(row(fans, "13830000013").findViewById(R.id.attention_layout));
        waitFor("my follow stored", () -> backend.stored("member/user_attention").stream().anyMatch(r -> me.equals(r.get("uid")) && fan.equals(r.get("fuid"))));
        // The row's button text flips to 取消关注 once the follow exists.
        assertEquals("取消关注", ((TextView) row(fans, "13830000013").findViewById(R.id.attention_layout)).getText().toString());

        // The tab is found by its label, which carries the follow count loaded with the screen: 0,
        // from before the follow-back.
        tap(people, "关注0");
        View followees = page(people, com.fentetia.refrigeration.fragment.UserAttentionFragment.class);
        tap(row(followees, "13830000013").findViewById(R.id.attention_layout));
        // The same button on the followees page removes the record, so none with uid me and fuid
        // fan is left.
        waitFor("my follow dropped", () -> backend.stored("member/user_attention").stream().noneMatch(r -> me.equals(r.get("uid")) && fan.equals(r.get("fuid"))));
    }

    @Test
    public void anotherUsersVideosFromTheirProfile() {
        consented();
        login("13830000014");
        video("海鲜市场探店", "1");
        video("冷链车队出发", "2");
        XianVideoListActivity videos = videoScreen("13830000015");
        certify();
        click(page(videos, "冷链车队出发"), R.id.user_head_iv);
        UserInfoOtherActivity profile = next(UserInfoOtherActivity.class);
        tap(profile, "他的作品");
        HimShengXianVideoActivity works = next(HimShengXianVideoActivity.class);
        android.widget.GridView grid = find(screen(works), android.widget.GridView.class);
        // Lists come newest first, so item 1 below is 海鲜市场探店, the first one posted.
        waitFor("their two videos", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        tapItem(grid, 1);
        HimXianVideoListInfoActivity watch = next(HimXianVideoListInfoActivity.class);
        see(watch, "海鲜市场探店");
    }

    @Test
    public void recordAVideoAddMusicAndPublish() {
        consented();
        XianVideoListActivity videos = videoScreen("13830000017"); // a new user: the feed has at least the platform's video
        tap(screen(videos), "发布");
        XianVideoTakeVideoActivity camera = next(XianVideoTakeVideoActivity.class);
        see(camera, "点击开始录制，请别超过15秒");
        click(screen(camera), R.id.start_record_iv); // start
        click(screen(camera), R.id.start_record_iv); // pause: one segment
        // 下一步 is offered only once at least one segment exists.
        tap(camera, "下一步");
        XianVideoAddMusicActivity music = next(XianVideoAddMusicActivity.class);
        // the device's media player plays what it is given (2 s of sound)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(music, "添加音乐");
        // Kept so the wait can tell the picker apart from the dialog shown after it.
        android.app.Dialog musics = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(dialog(), "轻快");
        tap(dialog(), "确定");
        // Done when a newer dialog than the picker has appeared and closed again.
        waitFor("the music downloaded and mixed in", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != musics
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        tap(music, "下一步");
        PublishXianVideoActivity publish = next(PublishXianVideoActivity.class);
        tap(publish, "发布");
        // Publishing without a title is refused on the phone with this toast.
        assertEquals("请输入发布标题", lastToast());
        type(screen(publish), R.id.add_frozen_goods_content, "我拍的冷库");
        // 冷链物流 gives type 2, the channel under which videosByChannel finds the type-2 video.
        tap(publish, "冷链物流");
        tap(publish, "发布");
        waitFor("the video stored", () -> backend.stored("frozen_goods/frozen_goods_video").stream().anyMatch(v -> "我拍的冷库".equals(v.get("title"))));
        Map<String, Object> mine = last(backend.stored("frozen_goods/frozen_goods_video"));
        assertEquals("2", mine.get("type"));
        // The backend stores an uploaded file as "/uploads/<id>_<name>", which keeps the name's
        // ending, so the recording went up as an mp4.
        assertTrue(String.valueOf(mine.get("video")).endsWith(".mp4"));
    }

    @Test
    public void photosToASlideshowPublished() {
        consented();
        XianVideoListActivity videos = videoScreen("13830000019");
        tap(screen(videos), "发布");
        XianVideoTakeVideoActivity camera = next(XianVideoTakeVideoActivity.class);
        tap(camera, "选择图片");
        pickPhotos(3, null);
        XianVideoImageAddMusicActivity slideshow = next(XianVideoImageAddMusicActivity.class);
        android.app.Dialog making = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog when the slideshow screen opens is the one making it; 下一步 is pressed
        // only after it closes.
        waitFor("the slideshow made", () -> !making.isShowing());
        tap(slideshow, "下一步");
        PublishXianVideoActivity publish = next(PublishXianVideoActivity.class);
        type(screen(publish), R.id.add_frozen_goods_content, "三张照片的相册");
        tap(publish, "发布");
        waitFor("the video stored", () -> backend.stored("frozen_goods/frozen_goods_video").stream().anyMatch(v -> "三张照片的相册".equals(v.get("title"))));
        // The three photos are published as one mp4.
        assertTrue(String.valueOf(last(backend.stored("frozen_goods/frozen_goods_video")).get("video")).endsWith(".mp4"));
    }

    @Test
    public void aLocalVideoTrimmedTo15SecondsAndPublished() {
        consented();
        java.io.File clip = picture("holiday.mp4"); // a 20 s video on the device
        // Robolectric's retriever answers 20000 ms for this path; the screens read the length from
        // it.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        // The columns are MediaStore's DATA and DURATION names, so the app's query over external
        // videos returns this one row.
        android.database.MatrixCursor videosOnDevice = new android.database.MatrixCursor(new String[]{"_data", "duration"});
        videosOnDevice.addRow(new Object[]{clip.getPath(), 20000L});
        mediaStoreLists(videosOnDevice, "video/mp4");
        XianVideoListActivity videos = videoScreen("13830000021");
        tap(screen(videos), "发布");
        XianVideoTakeVideoActivity camera = next(XianVideoTakeVideoActivity.class);
        tap(camera, "选择本地视频");
        UploadVideoActivity local = next(UploadVideoActivity.class);
        // 20000 ms shows as 00:20.
        see(local, "00:20");
        tap(local, "下一步");
        CropUploadVideoActivity crop = next(CropUploadVideoActivity.class);
        // The cropper preselects 10.0 s of the 20, within the 15 s limit, so 下一步 goes on without
        // dragging.
        see(crop, "请剪辑到15秒之内，已选取：10.0s");
        tap(crop, "下一步");
        XianVideoAddMusicActivity music = next(XianVideoAddMusicActivity.class);
        tap(music, "下一步");
        PublishXianVideoActivity publish = next(PublishXianVideoActivity.class);
        type(screen(publish), R.id.add_frozen_goods_content, "剪过的假日视频");
        tap(publish, "发布");
        waitFor("the video stored", () -> backend.stored("frozen_goods/frozen_goods_video").stream().anyMatch(v -> "剪过的假日视频".equals(v.get("title"))));
    }
}
