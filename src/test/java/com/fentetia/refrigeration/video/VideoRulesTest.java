/*
 * Checks the limits the video screens enforce, driving them through AppTest's helpers and
 * Robolectric's main-looper clock. Each test reaches the recorder through camera(), which
 * publishes a video as one user so the feed has a page, then opens 发布 as a second user. Time
 * passes by idling the main looper for set durations. File sizes come from videoFile(), whose
 * files have a length but no real content.
 */
package com.fentetia.refrigeration.video;

import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The limits of making a video: the recorder's 15 s, an emptied recording, the trim to 15 s, the 8 MB upload. */
public class VideoRulesTest extends AppTest {

    @Test
    public void recordingStopsItselfAt15SecondsAndAnEmptiedOneIsRefused() {
        XianVideoTakeVideoActivity camera = camera("13847000011", "13847000012");
        View screen = screen(camera);
        press(screen, R.id.start_record_iv);
        // Advances the main looper's clock 3 s, so one 3 s segment is recorded before the second
        // press pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(screen, R.id.start_record_iv);
        see(camera, "点击继续录制");
        press(screen, R.id.del_pre_segment_layout); // the segment taken back: the start view returns
        see(camera, "点击开始录制，请别超过15秒");
        // With no segment left, 下一步 is hidden.
        assertFalse(shows(camera, "下一步"));

        press(screen, R.id.start_record_iv);
        // 20 s on the clock, past the 15 s cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        see(camera, "00:15");
        next(XianVideoAddMusicActivity.class); // stopped at 15 s and went on by itself
    }

    @Test
    public void aTrimOver15SecondsAndAVideoOf8MbAreRefused() throws IOException {
        // on the device: a 30 s video, and a 12 s one of 8 MB
        File longOne = videoFile("long.mp4", 2048);
        // 8 * 1024 * 1024 = 8388608 bytes, while the long file is only 2048 bytes: the long file
        // is refused for its length, the big one for its size.
        File bigOne = videoFile("big.mp4", 8 * 1024 * 1024);
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});
        rows.addRow(new Object[]{longOne.getPath(), 30000L});
        rows.addRow(new Object[]{bigOne.getPath(), 12000L});
        // Only the long file gets retriever metadata, 30000 ms, the length the cropper uses.
        ShadowMediaMetadataRetriever.addMetadata(longOne.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        mediaStoreLists(rows, "video/mp4");
        XianVideoTakeVideoActivity camera = camera("13847000013", "13847000014");
        tap(camera, "选择本地视频");
        UploadVideoActivity local = next(UploadVideoActivity.class);
        see(local, "00:30");

        tap(local, "下一步");
        CropUploadVideoActivity crop = next(CropUploadVideoActivity.class);
        VideoSeekBar bar = find(screen(crop), VideoSeekBar.class);
        // The cropper starts with 10 of 30 s selected, so the end handle sits at 10 / 30, a third
        // of the width, where the drag starts.
        see(crop, "请剪辑到15秒之内，已选取：10.0s");
        drag(bar, bar.getWidth() / 3f, bar.getWidth()); // the end handle to the end: all 30 s
        see(crop, "请剪辑到15秒之内，已选取：30.0s");
        tap(crop, "下一步");
        assertEquals("视频太大，请剪辑到15秒之内。", lastToast());
        // The refused trim keeps the cropper open.
        assertFalse(crop.isFinishing());
        tap(crop, "返回");

        // Item 1 is the 8 MB file of 12 s; needing no trim, it goes straight on to the music
        // screen.
        tapItem(find(screen(local), GridView.class), 1);
        tap(local, "下一步");
        tap(next(XianVideoAddMusicActivity.class), "下一步");
        PublishXianVideoActivity publish = next(PublishXianVideoActivity.class);
        type(screen(publish), R.id.add_frozen_goods_content, "太大的视频");
        // Counted before publishing, so the check after it shows no record was added.
        int stored = backend.stored("frozen_goods/frozen_goods_video").size();
        tap(publish, "发布");
        assertEquals("视频太大", lastToast());
        assertFalse(publish.isFinishing());
        assertEquals(stored, backend.stored("frozen_goods/frozen_goods_video").size());
    }

    /** The recording screen that 发布 on a page of 发现 ▸ 抖鲜 opens, for the viewer; the author's video gives the feed its page. */
    private static XianVideoTakeVideoActivity camera(String author, String viewer) {
        consented();
        login(author);
        // The author's video gives the viewer's feed a page that carries the 发布 button.
        VideoJobsTest.video("码头卸货", "2");
        MainActivity main = openMain(viewer);
        tap(main, "发现");
        tap(main, "抖鲜");
        XianVideoListActivity videos = next(XianVideoListActivity.class);
        see(videos, "码头卸货");
        tap(videos, "发布");
        return next(XianVideoTakeVideoActivity.class);
    }

    /** A video file of this size on the device. */
    private static File videoFile(String name, int bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sizes the file without writing content; only its length matters here.
            out.setLength(bytes);
        }
        return file;
    }

    /** Drags the seek bar's handle nearest to x from there to x2, as a finger does. */
    private static void drag(View bar, float x, float x2) {
        long t = SystemClock.uptimeMillis();
        // Three events: DOWN at x at time t, then MOVE and UP at x2, 100 ms later; step[1] chooses
        // both the time offset and which x.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            // y is the bar's middle; the last argument is the meta state, none.
            MotionEvent e = MotionEvent.obtain(t, t + step[1] * 100, step[0], step[1] == 0 ? x : x2, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            // The event goes back to the pool once dispatched.
            e.recycle();
        }
        // Runs what the touch handling posted, so the selected length is shown before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
