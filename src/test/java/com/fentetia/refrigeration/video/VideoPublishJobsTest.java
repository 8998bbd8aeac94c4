package com.fentetia.refrigeration.video;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsVideoRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CropUploadVideoActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PublishXianVideoActivity;
import com.fentetia.refrigeration.ui.XianVideoAddMusicActivity;
import com.fentetia.refrigeration.ui.XianVideoListActivity;
import com.fentetia.refrigeration.ui.XianVideoTakeVideoActivity;
import com.fentetia.refrigeration.ui.shop.UploadVideoActivity;
import com.fentetia.refrigeration.widget.VideoSeekBar;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Short videos published from the device: J44 a local video trimmed to 15 s and published (J42 / J43 are in VideoJobsTest). */
public class VideoPublishJobsTest extends AppTest {

    /** A video the logged-in user has published (so the feed has a page with its 发布 button). */
    private static void feedHasAVideo(String mobile) {
        consented();
        login(mobile);
        AddFrozenGoodsVideoRequest request = new AddFrozenGoodsVideoRequest();
        request.title = "码头卸货";
        request.type = "2";
        request.video = picture("clip.mp4");
        request.video_thumb = picture("thumb.png");
        Answer<BaseEntity> done = new Answer<>();
        HttpApiImpl.getApi().add_frozen_goods_video(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { done.error = e; }
            public void onResponse(BaseEntity r) { done.response = r; }
        });
        assertEquals(1, await(done).getStatus());
    }

    /** 发现 ▸ 抖鲜 ▸ 发布: the recording screen. */
    private static XianVideoTakeVideoActivity camera(String mobile) {
        MainActivity main = openMain(mobile);
        tap(main, "发现");
        tap(main, "抖鲜");
        XianVideoListActivity videos = next(XianVideoListActivity.class);
        see(videos, "码头卸货");
        tap(videos, "发布");
        return next(XianVideoTakeVideoActivity.class);
    }

    @Test
    public void localVideoTrimmedAndPublished() {
        feedHasAVideo("13840000005");
        java.io.File clip = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), "holiday.mp4");
        try {
            java.nio.file.Files.write(clip.toPath(), new byte[2048]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        videosOnDevice(clip, 30000);
        XianVideoTakeVideoActivity camera = camera("13840000006");
        tap(camera, "选择本地视频");
        UploadVideoActivity local = next(UploadVideoActivity.class);
        waitFor("the device's videos", () -> find(screen(local), android.widget.GridView.class).getCount() == 1);
        see(local, "00:30");
        tap(local, "下一步");
        CropUploadVideoActivity crop = next(CropUploadVideoActivity.class);
        VideoSeekBar bar = find(screen(crop), VideoSeekBar.class);
        see(crop, "请剪辑到15秒之内，已选取：10.0s");
        drag(bar, bar.getWidth() * 2 / 3f, bar.getWidth()); // the end handle to the video's end: all 30 s
        tap(crop, "下一步");
        assertEquals("视频太大，请剪辑到15秒之内。", lastToast());
        drag(bar, bar.getWidth(), bar.getWidth() / 2f); // back to about half: 15 s at most
        assertTrue(bar.getEndTime() - bar.getStartTime() <= 15000);
        tap(crop, "下一步");
        XianVideoAddMusicActivity music = next(XianVideoAddMusicActivity.class);
        tap(music, "下一步");
        PublishXianVideoActivity publish = next(PublishXianVideoActivity.class);
        assertTrue(local.isFinishing());
        type(screen(publish), R.id.add_frozen_goods_content, "冷库门口");
        tap(publish, "生活");
        tap(publish, "发布");
        waitFor("恭喜发布成功！", () -> "恭喜发布成功！".equals(lastToast()));
        Map<String, Object> video = last(backend.stored("frozen_goods/frozen_goods_video"));
        assertEquals("冷库门口", video.get("title"));
        assertEquals("4", video.get("type"));
        assertEquals(com.fenneren.api.cache.CacheUtils.get().getUserId(), video.get("uid"));
        assertFalse(String.valueOf(video.get("video")).contains("holiday")); // the trimmed copy, not the whole video
    }

    /** Drags the seek bar's handle nearest to x from there to x2, as a finger does. */
    private static void drag(android.view.View bar, float x, float x2) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 1}, {android.view.MotionEvent.ACTION_UP, 1}}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + step[1] * 100, step[0], step[1] == 0 ? x : x2, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A video of this length (ms) in the device's media store, which the device's decoder can read. */
    private static void videosOnDevice(java.io.File file, long length) {
        android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Video.Media.DATA, android.provider.MediaStore.Video.Media.DURATION});
        rows.addRow(new Object[]{file.getAbsolutePath(), length});
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    public boolean onCreate() { return true; }
                    public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
                        rows.moveToPosition(-1);
                        return rows;
                    }
                    public String getType(android.net.Uri uri) { return null; }
                    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
                    public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
                    public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
                });
    }
}
