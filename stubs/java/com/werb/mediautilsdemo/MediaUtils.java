// Stand-in for MediaUtils (com.werb.mediautilsdemo.MediaUtils): camera video recorder and video
// helpers. There is no camera here: the recorder keeps its state (recording after record(), not
// after stopRecordSave / stopRecordUnSave), the target path and the zoom, and stopRecordSave
// writes a small video file at the target path: an MP4 with no frames whose length is the time
// recorded.
// The static helpers are real: duration and thumbnail are read with MediaMetadataRetriever, and the
// device's videos are listed from the media store.
package com.werb.mediautilsdemo;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.SurfaceView;

import com.fenneren.api.bean.VideoEntity;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaUtils {

    private static final float MAX_ZOOM = 4f;
    private static String sPreloadedUrl;

    private int recorderType;
    private SurfaceView surfaceView;
    private String targetName;
    private boolean recording;
    private boolean frontCamera;
    private float zoom = 1f;
    private long recordStart;

    public void setRecorderType(int type) {
        recorderType = type;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setTargetName(String name) {
        targetName = name;
    }

    /** The file the current recording goes to, in the shared Movies folder. */
    public String getTargetFilePath() {
        if (targetName == null) {
            return null;
        }
        return new File(targetDir(), targetName).getAbsolutePath();
    }

    private static File targetDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public boolean isRecording() {
        return recording;
    }

    public void record() {
        File dir = targetDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
    }

    public void stopRecordSave() {
        if (recording && targetName != null) {
            writeVideo(new File(getTargetFilePath()), SystemClock.elapsedRealtime() - recordStart);
        }
        recording = false;
    }

    /** An MP4 with no tracks: the file type box and a movie header giving the length (ms). */
    private static void writeVideo(File file, long durationMs) {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0); // version, flags
            out.writeInt(0); // creation time
            out.writeInt(0); // modification time
            out.writeInt(1000); // time scale: ms
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) {
                out.writeInt(value);
            }
            out.write(new byte[24]);
            out.writeInt(1); // next track id
        } catch (IOException e) {
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Stops and drops what was recorded. */
    public void stopRecordUnSave() {
        recording = false;
        String path = getTargetFilePath();
        if (path != null) {
            new File(path).delete();
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** A positive rate zooms in by that factor, a negative one zooms out by its size. */
    public void setZoomByRate(float rate) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * Math.abs(rate)));
    }

    /**
     * Writes a JPEG thumbnail beside the video and gives its path. The first frame is used; when it
     * cannot be read (no such file or no decoder) the thumbnail is a plain black frame.
     */
    public static String getVideoThumb(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        }
        File video = new File(path == null ? "video" : path);
        File dir = video.getParentFile() != null ? video.getParentFile() : targetDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = video.getName();
        int dot = name.lastIndexOf('.');
        File thumb = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_thumb.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(thumb);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return thumb.getAbsolutePath();
    }

    /** Length of the video in whole seconds, 0 when it cannot be read. */
    public static int getVideoDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Milliseconds as "mm:ss", e.g. 75000 gives "01:15". */
    public static String formatVideoTime(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The videos on the device, newest first, as the media store lists them (path, length in ms),
     * each with a thumbnail made by getVideoThumb; those whose file is gone are left out.
     */
    public static List<VideoEntity> getLocalVideoList() {
        List<VideoEntity> list = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = application().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                VideoEntity entity = new VideoEntity();
                entity.setPath(path);
                entity.setDuration(cursor.getLong(1));
                entity.setThumbPath(getVideoThumb(path));
                list.add(entity);
            }
        }
        return list;
    }

    /** The app, as the library's own helpers reach it (no context is passed in). */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Remembers the video to warm up; no player engine is rebuilt, so nothing is fetched. */
    public static void preLoadVideo(String url) {
        sPreloadedUrl = url;
    }

    public static void releaseMediaPlayer() {
        sPreloadedUrl = null;
    }
}
