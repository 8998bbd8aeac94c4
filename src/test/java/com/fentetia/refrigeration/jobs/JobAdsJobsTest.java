package com.fentetia.refrigeration.jobs;

import android.Manifest;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.AddJobActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.RecruitDriverActivity;
import com.fentetia.refrigeration.ui.shop.TakeVideoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job ads (发现 ▸ 司机招聘): J77 browse, filter, open, the poster's ads, chat and call; J78 search; J79 post; J80 my ads. */
public class JobAdsJobsTest extends AppTest {

    /** The user allowed the app's camera, microphone, storage and phone permissions when it asked. */
    @Before
    public void permissionsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** J79: 发布 an ad with two pictures (first refused without 学历), then one with a video recorded on the spot. */
    @Test
    public void jobAdsArePostedWithPicturesAndWithAVideo() throws Exception {
        View ads = jobAds(mainScreen("13700000079"));
        galleryHasPictures(2);

        tap(ads, "发布");
        AddJobActivity add = opened(AddJobActivity.class);
        click(screen(add), R.id.add_image_layout);
        tap(dialog(), "发布图片文字");
        pickPictures(2);
        fillJobAd(add, "招冷藏车司机，跑青岛到上海", "5000-8000", "司机", "月结", new String[]{"包吃", "包住"});
        tap(screen(add), "发布");
        assertEquals("学历不能为空", lastToast());
        click(screen(add), R.id.select_education_type_layout);
        tap(dialog(), "高中");
        tap(screen(add), "发布");
        waitFor("发布招聘成功！", add::isFinishing);
        new Instrumentation().callActivityOnDestroy(add); // as Android destroys a finished screen (it stops taking the video event)

        tap(ads, "发布");
        AddJobActivity second = opened(AddJobActivity.class);
        click(screen(second), R.id.add_image_layout);
        tap(dialog(), "发布视频");
        TakeVideoActivity camera = opened(TakeVideoActivity.class);
        click(screen(camera), R.id.start_record_iv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(screen(camera), R.id.start_record_iv);
        click(screen(camera), R.id.next_step_layout);
        assertTrue(camera.isFinishing());
        fillJobAd(second, "冷库招装卸工两名，日结", "3000-5000", "装卸工", "日结", new String[]{"包住"});
        click(screen(second), R.id.select_education_type_layout);
        tap(dialog(), "初中");
        tap(screen(second), "发布");
        waitFor("发布招聘成功！", second::isFinishing);

        row(ads, "冷库招装卸工两名，日结");
        row(ads, "招冷藏车司机，跑青岛到上海");
        JsonArray mine = ask("job", "get_my_job_info").getAsJsonArray("list");
        JsonObject withVideo = mine.get(0).getAsJsonObject(), withPictures = mine.get(1).getAsJsonObject();
        assertFalse(withVideo.get("video").getAsString().isEmpty());
        assertEquals(2, withPictures.getAsJsonArray("imgs").size());
        assertEquals("5000-8000", withPictures.get("salary").getAsString());
        assertEquals("高中", withPictures.get("education").getAsString());
        assertEquals("[\"包吃\",\"包住\"]", withPictures.get("welfare").toString());
        assertEquals("13700000079", withPictures.get("mobile").getAsString());
    }

    /** Fills the ad form: content, salary, type, settlement and welfare (the education is left to the caller). */
    private static void fillJobAd(AddJobActivity add, String content, String salary, String type, String settlement, String[] welfare) {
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
        tap(screen(main), "发现");
        tap(screen(main), "司机招聘");
        return screen(opened(RecruitDriverActivity.class));
    }
}
