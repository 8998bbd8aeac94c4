/*
 * Robolectric tests of the job-ad screens reached through 发现 ▸ 司机招聘, with several users acting
 * against the same backend in turn. Ads are either posted through the form or seeded directly with
 * postJobAd under a logged-in poster. Another user then opens the list with jobAds, and the tests
 * read it back through listed, texts and findText, or query job/get_my_job_info through ask.
 * Filters, searches and list changes land asynchronously, so each one is waited for with waitFor
 * before the next step. Permissions are granted before every test.
 */
package com.fentetia.refrigeration.jobs;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddJobRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetJobListResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.AddJobActivity;
import com.fentetia.refrigeration.ui.FindWorkDetailActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.MyPublishFindWorkActivity;
import com.fentetia.refrigeration.ui.RecruitDriverActivity;
import com.fentetia.refrigeration.ui.SearchJobResultActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.UserZhaoPinIndexActivity;
import com.fentetia.refrigeration.ui.chat.ChatActivity;
import com.fentetia.refrigeration.ui.shop.TakeVideoActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job ads (发现 ▸ 司机招聘): browse, filter, open, the poster's ads, chat and call; search; post; my ads. */
public class JobAdsJobsTest extends AppTest {

    /** The user allowed the app's camera, microphone, storage and phone permissions when it asked. */
    @Before
    public void permissionsAllowed() {
        // These are granted on the shadowed application before each test, so every permission
        // check in the flows below finds them allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** 发布 an ad with two pictures (first refused without 学历), then one with a video recorded on the spot. */
    @Test
    public void jobAdsArePostedWithPicturesAndWithAVideo() throws Exception {
        // The poster's main screen is opened and the gallery is seeded with two pictures, which
        // pickPictures(2) then picks.
        View ads = jobAds(mainScreen("13700000079"));
        galleryHasPictures(2);

        tap(ads, "发布");
        AddJobActivity add = opened(AddJobActivity.class);
        click(screen(add), R.id.add_image_layout);
        // The image-area dialog offers either pictures or a video. This ad takes pictures.
        tap(dialog(), "发布图片文字");
        pickPictures(2);
        fillJobAd(add, "招冷藏车司机，跑青岛到上海", "5000-8000", "司机", "月结", new String[]{"包吃", "包住"});
        tap(screen(add), "发布");
        // Everything but education is filled, so the refusal toast is the education one.
        assertEquals("学历不能为空", lastToast());
        click(screen(add), R.id.select_education_type_layout);
        tap(dialog(), "高中");
        tap(screen(add), "发布");
        // The form finishing is the success sign. The toast text only labels the wait.
        waitFor("发布招聘成功！", add::isFinishing);
        destroyed(add); // else the finished form would take the video event too

        tap(ads, "发布");
        AddJobActivity second = opened(AddJobActivity.class);
        click(screen(second), R.id.add_image_layout);
        tap(dialog(), "发布视频");
        TakeVideoActivity camera = opened(TakeVideoActivity.class);
        click(screen(camera), R.id.start_record_iv);
        // Recording starts and stops on the same button, three seconds of looper time apart, so a
        // clip exists before 下一步.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(screen(camera), R.id.start_record_iv);
        click(screen(camera), R.id.next_step_layout);
        // The camera screen finishes once the clip is handed on, which leaves the second form in
        // front.
        assertTrue(camera.isFinishing());
        fillJobAd(second, "冷库招装卸工两名，日结", "3000-5000", "装卸工", "日结", new String[]{"包住"});
        click(screen(second), R.id.select_education_type_layout);
        tap(dialog(), "初中");
        tap(screen(second), "发布");
        waitFor("发布招聘成功！", second::isFinishing);

        // Both ads must be rows of the list, found by their content.
        row(ads, "冷库招装卸工两名，日结");
        row(ads, "招冷藏车司机，跑青岛到上海");
        JsonArray mine = ask("job", "get_my_job_info").getAsJsonArray("list");
        // get_my_job_info lists the newest ad first. Index 0 is the video ad posted second, and
        // index 1 is the picture ad.
        JsonObject withVideo = mine.get(0).getAsJsonObject(), withPictures = mine.get(1).getAsJsonObject();
        // The video ad stores a non-empty video field.
        assertFalse(withVideo.get("video").getAsString().isEmpty());
        assertEquals(2, withPictures.getAsJsonArray("imgs").size());
        assertEquals("5000-8000", withPictures.get("salary").getAsString());
        assertEquals("高中", withPictures.get("education").getAsString());
        // Welfare is stored as a JSON array of both chosen labels.
        assertEquals("[\"包吃\",\"包住\"]", withPictures.get("welfare").toString());
        // The ad's mobile is the poster's own number, filled in by the app rather than typed into
        // the form.
        assertEquals("13700000079", withPictures.get("mobile").getAsString());
    }

    /** A user finds a poster's two ads, filters them by type, salary, education and welfare (then resets), opens one, the poster's ads, chat (certified at the gate) and call. */
    @Test
    public void jobAdsAreFilteredOpenedAndThePosterReached() throws Exception {
        consented();
        // The poster logs in without the UI, and its uid is kept so the chat target can be checked
        // later.
        String poster = login("13700000177").getUid();
        postJobAd("招冷藏车司机，月结", "2", "1", "1", "1,2", "2"); // 5000-8000, 司机, 月结, 包吃 包住, 高中
        postJobAd("招装卸工两名", "1", "2", "2", "2", "1"); // 3000-5000, 装卸工, 日结, 包住, 初中
        // A second user opens the list, and both seeded ads must be in the adapter before any
        // filtering.
        View ads = jobAds(mainScreen("13700000077"));
        // containsAll is used so that any other ads in the list cannot fail the check.
        waitFor("both ads", () -> listed(ads).containsAll(Arrays.asList("招装卸工两名", "招冷藏车司机，月结")));

        tap(ads, "选择职位类型");
        tap(dialog(), "装卸工");
        // Each filter reloads the list. The wait needs the kept ad in and the other ad out, so a
        // stale list cannot pass.
        waitFor("only the 装卸工 ad", () -> listed(ads).contains("招装卸工两名") && !listed(ads).contains("招冷藏车司机，月结"));
        tap(ads, "选择职位类型");
        // 不限 clears the type filter before the salary filter is tried, so only one filter narrows
        // the list at a time.
        tap(dialog(), "不限");
        tap(ads, "选择薪资范围");
        tap(dialog(), "5000-8000");
        waitFor("only the 5000-8000 ad", () -> listed(ads).contains("招冷藏车司机，月结") && !listed(ads).contains("招装卸工两名"));
        tap(ads, "选择薪资范围");
        tap(dialog(), "不限");
        tap(ads, "选择职位筛选");
        // The 职位筛选 dialog holds both education and welfare, and its picks apply on 完成.
        tap(dialog(), "初中");
        tap(dialog(), "完成");
        waitFor("only the 初中 ad", () -> listed(ads).contains("招装卸工两名") && !listed(ads).contains("招冷藏车司机，月结"));
        tap(ads, "选择职位筛选");
        tap(dialog(), "包吃");
        tap(dialog(), "完成");
        // The 初中 pick stays from the previous round and 包吃 is added. The 初中 ad offers only 包住 and
        // the other ad is 高中, so no ad matches and the list is empty.
        waitFor("no 初中 ad with 包吃", () -> listed(ads).isEmpty());
        tap(ads, "选择职位筛选");
        // 重置全部 drops both picks at once.
        tap(dialog(), "重置全部");
        waitFor("both ads after the reset", () -> listed(ads).containsAll(Arrays.asList("招装卸工两名", "招冷藏车司机，月结")));

        tap(ads, "招装卸工两名");
        FindWorkDetailActivity detail = opened(FindWorkDetailActivity.class);
        waitFor("the detail", () -> findText(screen(detail), "3000-5000") != null);
        // The detail shows the ad's content, settlement, education and welfare. 招聘信息：2 is the
        // poster's ad count.
        for (String shown : new String[]{"招装卸工两名", "日结", "初中", "包住", "招聘信息：2"}) assertNotNull(shown, findText(screen(detail), shown));

        tap(screen(detail), "进入店铺");
        View postersAds = screen(opened(UserZhaoPinIndexActivity.class));
        // 全部招聘（2） counts both of the poster's ads.
        waitFor("the poster's ads", () -> findText(postersAds, "全部招聘（2）") != null);
        assertNotNull(findText(postersAds, "招冷藏车司机，月结"));
        assertNotNull(findText(postersAds, "招装卸工两名"));

        // This first tap is stopped at the certification gate. After certify, a second tap opens
        // the chat.
        tap(screen(detail), "聊天");
        certify(false); // as a shipper: a certified driver named 李师傅 would be one more in the contacts tests' driver lists
        tap(screen(detail), "聊天");
        ChatActivity chat = opened(ChatActivity.class);
        // The chat is opened for the poster, whose uid is passed as the uid extra.
        assertEquals(poster, chat.getIntent().getStringExtra("uid"));
        tap(screen(detail), "对方资料");
        UserInfoOtherActivity profile = opened(UserInfoOtherActivity.class);
        // The profile is the poster's, as its phone number shows.
        waitFor("the poster's profile", () -> findText(screen(profile), "13700000177") != null);
    }

    /** 搜索 with an empty box (refused), then a word that matches one of two ads. */
    @Test
    public void jobAdsAreSearched() {
        consented();
        login("13700000178");
        // Two ads are seeded and only one of them contains 叉车.
        postJobAd("招冷库叉车工，包住", "1", "2", "2", "2", "1");
        postJobAd("招9.6米冷藏车司机", "2", "1", "1", "1", "2");
        View ads = jobAds(mainScreen("13700000078"));
        tap(ads, "搜索");
        SearchJobResultActivity search = opened(SearchJobResultActivity.class);
        tap(screen(search), "搜索");
        // Searching with an empty box is refused with a toast.
        assertEquals("请输入搜索关键词", lastToast());
        type(screen(search), R.id.search_content_et, "叉车");
        tap(screen(search), "搜索");
        // The result must be exactly the one matching ad, so the other ad showing would fail the
        // wait.
        waitFor("the 叉车 ad", () -> listed(screen(search)).equals(Collections.singletonList("招冷库叉车工，包住")));
    }

    /** 我的发布 lists my two ads; 下架 one, 上架 it again, 重新发布 the other, 删除 one. */
    @Test
    public void myJobAdsAreUnlistedRelistedRefreshedAndDeleted() {
        consented();
        login("13700000080");
        // Both ads belong to the user who then opens 我的发布, so both are listed there.
        postJobAd("招冷藏车司机", "2", "1", "1", "1", "2");
        postJobAd("招仓管一名", "1", "3", "1", "3", "3");
        View ads = jobAds(mainScreen("13700000080"));
        tap(ads, "我的发布");
        View mine = screen(opened(MyPublishFindWorkActivity.class));
        waitFor("my two ads", () -> findText(mine, "招仓管一名") != null && findText(mine, "招冷藏车司机") != null);

        tap(row(mine, "招仓管一名"), "下架");
        // right_tv confirms the dialog.
        click(dialog(), R.id.right_tv);
        waitFor("下架成功", () -> "下架成功".equals(lastToast()) && findText(mine, "上架") != null);
        // The ad posted last comes first in get_my_job_info, and is_del "1" marks it as unlisted.
        assertEquals("1", ask("job", "get_my_job_info").getAsJsonArray("list").get(0).getAsJsonObject().get("is_del").getAsString());
        tap(row(mine, "招仓管一名"), "上架");
        click(dialog(), R.id.right_tv);
        // Relisting removes the 上架 button, because the row is listed again.
        waitFor("上架成功", () -> "上架成功".equals(lastToast()) && findText(mine, "上架") == null);

        tap(row(mine, "招冷藏车司机"), "重新发布");
        // 重新发布 lifts the ad that was posted first above the other one. Before the refresh it stood
        // below 招仓管一名; after it, its index in texts must be smaller.
        waitFor("the refreshed ad on top", () -> "刷新招聘信息成功".equals(lastToast()) && texts(mine).indexOf("招冷藏车司机") < texts(mine).indexOf("招仓管一名"));
        // The backend also returns the refreshed ad first now.
        assertEquals("招冷藏车司机", ask("job", "get_my_job_info").getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());

        tap(row(mine, "招仓管一名"), "删除");
        click(dialog(), R.id.right_tv);
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        // The toast and the row removal are waited for separately, since the list reloads after
        // the answer.
        waitFor("the ad gone", () -> findText(mine, "招仓管一名") == null);
        assertNotNull(findText(mine, "招冷藏车司机"));
        // Only one ad is left on the server.
        assertEquals(1, ask("job", "get_my_job_info").getAsJsonArray("list").size());
    }

    /** The contents of the ads the job-ad list holds, in its order (the screen shows the first ones). */
    private static List<String> listed(View screen) {
        // The adapter's data is read rather than the views, so ads off screen count too. The first
        // RecyclerView that find returns must be the job list, and each item a JobEntity, or the
        // cast fails.
        List<String> contents = new ArrayList<>();
        for (Object ad : ((BaseQuickAdapter<?, ?>) find(screen, RecyclerView.class).getAdapter()).getData()) {
            contents.add(((GetJobListResponse.JobEntity) ad).getContent());
        }
        return contents;
    }

    /** Posts a job ad as the logged-in user, as AddJobActivity sends it (ids of job/get_job_attr). */
    private static void postJobAd(String content, String salary, String type, String settlement, String welfare, String education) {
        // Builds the same request the form sends and calls add_job_info directly. await then
        // returns what the callback stored, and status 1 is required.
        AddJobRequest request = new AddJobRequest();
        request.content = content;
        // With no cached user, the mobile is sent empty rather than failing on null.
        request.mobile = UserUtils.getCacheUserInfo() == null ? "" : UserUtils.getCacheUserInfo().getMobile();
        request.sid = salary;
        request.tid = type;
        request.mid = settlement;
        request.wid = welfare;
        request.eid = education;
        // No pictures are sent: imgs is an empty list, not null.
        request.imgs = new ArrayList<>();
        Answer<BaseEntity> answer = new Answer<>();
        HttpApiImpl.getApi().add_job_info(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            // The callback only records the outcome for await to read.
            public void onError(Request r, Exception e) { answer.error = e; }
            public void onResponse(BaseEntity response) { answer.response = response; }
        });
        assertEquals(1, await(answer).getStatus());
    }

    /** Fills the ad form: content, salary, type, settlement and welfare (the education is left to the caller). */
    private static void fillJobAd(AddJobActivity add, String content, String salary, String type, String settlement, String[] welfare) {
        // Each select opens a dialog whose option is tapped by its label. Welfare allows several
        // picks, so every label is tapped and select_ok_layout closes the dialog.
        View form = screen(add);
        type(form, R.id.goods_content_et, content);
        click(form, R.id.select_salary_range_layout);
        tap(dialog(), salary);
        click(form, R.id.select_job_type_layout);
        tap(dialog(), type);
        click(form, R.id.select_deal_type_layout);
        tap(dialog(), settlement);
        click(form, R.id.select_welfare_type_layout);
        for (String w : welfare) tap(dialog(), w);
        click(dialog(), R.id.select_ok_layout);
    }

    /** 发现 ▸ 司机招聘: the job-ad list. */
    private static View jobAds(MainActivity main) {
        // 发现 and then 司机招聘 on the main screen open the recruitment list, whose screen is returned.
        tap(screen(main), "发现");
        tap(screen(main), "司机招聘");
        return screen(opened(RecruitDriverActivity.class));
    }
}
