/*
 * A worker thread started by setVideoUri opens the video with MediaMetadataRetriever. It posts the
 * duration to the UI thread first, then one frame per slice of the video. Each posted result
 * carries the generation number captured when the load started. stopLoading increments mGeneration
 * and destroy sets mDestroyed, so results from an older or cancelled load are dropped and their
 * frames recycled. Apart from the values it is handed, the worker reads only mGeneration and
 * mDestroyed, through isCurrent. Once the duration is known, onDraw maps times to x positions on
 * the strip, and onTouchEvent moves the nearer handle while keeping a minimum gap between the two.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Crop bar for a video: a strip of frames from the video with two handles that choose the part to
 * keep. getStartTime / getEndTime give the chosen part in milliseconds; the callback runs whenever
 * it changes. Frames and duration are read on a worker thread.
 */
public class VideoSeekBar extends View {

    private static final String TAG = "VideoSeekBar";
    /**
     * The handles never come closer than this.
     */
    private static final long MIN_SELECT_TIME = 1000;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mStripPaint = new Paint();
    private final Paint mShadePaint = new Paint();
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. It is also the margin kept on each side of the strip, so handles drawn
     * outside the chosen part still fit in the view.
     */
    private final float mHandleWidth;

    /**
     * Filled on the UI thread by posted runnables, in the order the frames are read. onDraw puts
     * list entry i into cell i.
     */
    private final List<Bitmap> mThumbs = new ArrayList<>();
    /**
     * Copied into the load when setVideoUri runs, so a load already running keeps the count it
     * started with.
     */
    private int mThumbCount = 10;
    private boolean mProgressDraw = true;

    /**
     * Stays 0 until the duration is posted. While it is 0, onDraw draws no handles and
     * onTouchEvent ignores the gesture.
     */
    private long mDuration;
    private long mStartTime;
    private long mEndTime;
    /**
     * Length of the part chosen when a video is set.
     */
    private long mDefaultSelectTime;

    private CommonDataCallback<Object> mCallback;
    private Thread mLoadThread;
    /**
     * Volatile because the worker thread reads these two fields through isCurrent while the UI
     * thread changes them.
     */
    private volatile boolean mDestroyed;
    /**
     * Raised whenever loading stops, so results of an earlier load are dropped.
     */
    private volatile int mGeneration;

    /**
     * 0 none, 1 left handle, 2 right handle.
     */
    private int mDragging;

    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        mStripPaint.setColor(Color.DKGRAY);
        mShadePaint.setColor(0x99000000);
        mHandlePaint.setColor(context.getResources().getColor(R.color.main_color));
        mProgressPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeCallback(CommonDataCallback<Object> callback) {
        mCallback = callback;
    }

    /**
     * Number of frames shown across the strip; at least 1.
     */
    public void setThumbCount(int thumbCount) {
        // For example, 0 or -3 become 1. This also keeps the divisions by the thumb count in load
        // and onDraw from dividing by zero.
        mThumbCount = Math.max(1, thumbCount);
    }

    /**
     * Whether the chosen part's edges are drawn as lines over the frames.
     */
    public void setProgressDraw(boolean progressDraw) {
        mProgressDraw = progressDraw;
        invalidate();
    }

    /**
     * Forgets the video: no frames, no duration, nothing chosen.
     */
    public void reset() {
        // Raises the generation before recycling, so frames the old thread has already posted are
        // recycled when they run instead of being added after the list was cleared.
        stopLoading();
        recycleThumbs();
        mDuration = 0;
        mStartTime = 0;
        mEndTime = 0;
        invalidate();
    }

    /**
     * Reads the video's duration and frames, then chooses its first selectTime milliseconds (all of
     * it when shorter).
     *
     * @param local true for a file path, false for a network address
     */
    public void setVideoUri(final boolean local, final String path, int selectTime) {
        reset();
        // reset does not clear the destroyed flag, so clearing it here lets isCurrent pass for
        // this load even after an earlier destroy.
        mDestroyed = false;
        // At least 1000 ms: a selectTime of 500 gives 1000. onDurationLoaded later limits it to
        // the video's length.
        mDefaultSelectTime = Math.max(MIN_SELECT_TIME, selectTime);
        final int thumbCount = mThumbCount;
        // Read after reset has raised mGeneration, so this load stays current until the next reset
        // or destroy.
        final int generation = mGeneration;
        mLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                load(local, path, thumbCount, generation);
            }
        }, TAG);
        mLoadThread.start();
    }

    private void load(boolean local, String path, int thumbCount, final int generation) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local) {
                retriever.setDataSource(path);
            } else {
                // The overload taking a headers map is the one used for network sources; the empty
                // map adds no request headers.
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0, which leaves the bar inert and skips the frame loop. A
            // malformed value makes parseLong throw a NumberFormatException, which the
            // RuntimeException handler logs.
            final long duration = durationText == null ? 0 : Long.parseLong(durationText);
            // Posted before any frame, and posts run in order, so mDuration is set before the
            // first frame reaches mThumbs.
            post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(generation)) {
                        onDurationLoaded(duration);
                    }
                }
            });
            // The loop rechecks isCurrent on each pass, so a reset or destroy stops further frame
            // reads; the loop itself does not look at the interrupt flag.
            for (int i = 0; i < thumbCount && isCurrent(generation) && duration > 0; i++) {
                // Frames are taken from the middle of each slice, in microseconds.
                long timeUs = (duration * 1000L / thumbCount) * i + duration * 500L / thumbCount;
                // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the frame shown may come
                // from slightly before or after timeUs.
                final Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A frame that arrives after a reset or destroy is held by nothing else,
                        // so it is recycled here.
                        if (!isCurrent(generation)) {
                            frame.recycle();
                        } else {
                            mThumbs.add(frame);
                            invalidate();
                        }
                    }
                });
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read video " + path, e);
        } finally {
            try {
                // Runs in finally so the retriever is released whether reading succeeded or
                // failed; a failure to release is only logged.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "cannot release the retriever", e);
            }
        }
    }

    private boolean isCurrent(int generation) {
        // False after destroy, or once stopLoading has moved the generation past the one this load
        // captured.
        return !mDestroyed && generation == mGeneration;
    }

    private void onDurationLoaded(long duration) {
        mDuration = duration;
        mStartTime = 0;
        // For example, with a default of 15000 ms, an 8000 ms video selects 0–8000 and a 60000 ms
        // video selects 0–15000. notifyChange then reports this first selection.
        mEndTime = Math.min(duration, mDefaultSelectTime);
        invalidate();
        notifyChange();
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Stops reading frames and frees them; call when the screen goes away.
     */
    public void destroy() {
        mDestroyed = true;
        stopLoading();
        recycleThumbs();
        // Drops the callback so a later change cannot reach a screen that has gone away.
        mCallback = null;
    }

    private void stopLoading() {
        // After this increment, any runnables the old load has already posted find isCurrent false
        // and do nothing.
        mGeneration++;
        if (mLoadThread != null) {
            // The interrupted thread ends through the generation check in its loop, not through
            // the interrupt itself.
            mLoadThread.interrupt();
            mLoadThread = null;
        }
    }

    private void recycleThumbs() {
        for (Bitmap bitmap : mThumbs) {
            bitmap.recycle();
        }
        // Clearing the list after recycling keeps onDraw from drawing recycled bitmaps.
        mThumbs.clear();
    }

    private void notifyChange() {
        if (mCallback != null) {
            // Passes null. Listeners read getStartTime and getEndTime for the new range.
            mCallback.callback(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 56 dp of height; resolveSize gives way to an exact height or a smaller at-most
        // limit from the parent. The width follows the parent's measure spec.
        int wantedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float stripLeft() {
        return mHandleWidth;
    }

    private float stripWidth() {
        // The view width minus one handle margin on each side, and never below 1, so xToTime
        // cannot divide by zero. For example, 360 px wide with 24 px handles gives a 312 px strip.
        return Math.max(1, getWidth() - 2 * mHandleWidth);
    }

    private float timeToX(long time) {
        if (mDuration <= 0) {
            return stripLeft();
        }
        // For example, with the strip starting at 24 px, 312 px wide, and a 10000 ms video, time
        // 5000 maps to 24 + 156 = 180 px.
        return stripLeft() + stripWidth() * time / mDuration;
    }

    private long xToTime(float x) {
        // The inverse of timeToX, with the ratio clamped to 0..1 so touches in the margins map to
        // 0 or to the full duration. For example, x = 180 gives 0.5, which is 5000 ms.
        float ratio = (x - stripLeft()) / stripWidth();
        ratio = Math.max(0, Math.min(1, ratio));
        return (long) (ratio * mDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float left = stripLeft();
        float width = stripWidth();
        canvas.drawRect(left, 0, left + width, height, mStripPaint);
        if (!mThumbs.isEmpty()) {
            // Cell width comes from the thumb count, not the number of frames loaded, so frames
            // fill cells from the left as they arrive. For example, 312 px over 10 thumbs gives
            // 31.2 px per cell.
            float cell = width / mThumbCount;
            for (int i = 0; i < mThumbs.size(); i++) {
                Bitmap bitmap = mThumbs.get(i);
                RectF dst = new RectF(left + cell * i, 0, left + cell * (i + 1), height);
                // The source rectangle crops each frame to its cell's aspect ratio, so the frame
                // is not stretched.
                canvas.drawBitmap(bitmap, centerCrop(bitmap, dst), dst, mFramePaint);
            }
        }
        // Until the duration is known, only the strip and any frames are drawn.
        if (mDuration <= 0) {
            return;
        }
        float startX = timeToX(mStartTime);
        float endX = timeToX(mEndTime);
        // The parts left out are shaded.
        canvas.drawRect(left, 0, startX, height, mShadePaint);
        canvas.drawRect(endX, 0, left + width, height, mShadePaint);
        // The start handle is drawn left of startX and the end handle right of endX, so both sit
        // outside the chosen part. At time 0 the start handle fills the left margin.
        canvas.drawRect(startX - mHandleWidth, 0, startX, height, mHandlePaint);
        canvas.drawRect(endX, 0, endX + mHandleWidth, height, mHandlePaint);
        if (mProgressDraw) {
            // Lines along the top and bottom edges span only the chosen part.
            canvas.drawLine(startX, 0, endX, 0, mProgressPaint);
            canvas.drawLine(startX, height - 1, endX, height - 1, mProgressPaint);
        }
    }

    private static Rect centerCrop(Bitmap bitmap, RectF dst) {
        float dstRatio = dst.width() / dst.height();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // When the frame is wider than the cell, its sides are cut off. For example, a 1280x720
        // frame into a 31.2x56 cell (ratio ≈0.557) gives w = 401 and x = 439, so source columns
        // 439–840 are used.
        if ((float) bw / bh > dstRatio) {
            int w = (int) (bh * dstRatio);
            int x = (bw - w) / 2;
            return new Rect(x, 0, x + w, bh);
        }
        // When the frame is taller than the cell, the top and bottom are cut off by the same
        // method.
        int h = (int) (bw / dstRatio);
        int y = (bh - h) / 2;
        return new Rect(0, y, bw, y + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the duration is known there are no handles, so the event goes to the default View
        // handling.
        if (mDuration <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float startX = timeToX(mStartTime);
                float endX = timeToX(mEndTime);
                // The nearer handle is taken.
                mDragging = Math.abs(x - startX) <= Math.abs(x - endX) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen handle jumps to the touch-down point right away.
                moveHandle(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveHandle(x);
                mDragging = 0;
                // Reports a click on release, as Android expects a custom view that handles
                // touches to do.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveHandle(float x) {
        long time = xToTime(x);
        // The gap is capped at the video's length. For example, a 600 ms video has a gap of 600,
        // so start must stay at or below end − 600.
        long minGap = Math.min(MIN_SELECT_TIME, mDuration);
        if (mDragging == 1) {
            // For example, with the end at 5000 ms and a 1000 ms gap, a touch at 4500 ms puts the
            // start at 4000 ms.
            long start = Math.min(time, mEndTime - minGap);
            start = Math.max(0, start);
            // Redraws and notifies only when the value actually changes, so MOVE events that do
            // not shift the handle cause no callback.
            if (start != mStartTime) {
                mStartTime = start;
                invalidate();
                notifyChange();
            }
        } else if (mDragging == 2) {
            // The end is kept at least one gap after the start and no later than the duration.
            long end = Math.max(time, mStartTime + minGap);
            end = Math.min(mDuration, end);
            if (end != mEndTime) {
                mEndTime = end;
                invalidate();
                notifyChange();
            }
        }
    }
}
