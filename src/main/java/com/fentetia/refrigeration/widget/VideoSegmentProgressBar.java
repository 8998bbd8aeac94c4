/*
 * Draws a translucent track, the progress from the left in the main color, and a 2 dp white mark
 * at the end of each recorded segment. Marks are stored as progress values rather than pixels, so
 * they keep their place when the view is resized. The marks behave as a stack: addSegment pushes
 * the current progress and removeSegment pops the most recent one.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fentetia.refrigeration.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording progress bar that marks where each recorded segment ends. addSegment puts a mark at the
 * current progress, removeSegment takes the last mark away.
 */
public class VideoSegmentProgressBar extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Progress values in the order they were added. Equal values are allowed and draw on top of
     * each other.
     */
    private final List<Integer> mSegments = new ArrayList<>();
    private final float mSegmentWidth;

    private int mMax = 100;
    private int mProgress;

    public VideoSegmentProgressBar(Context context) {
        this(context, null);
    }

    public VideoSegmentProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSegmentProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(0x33FFFFFF);
        mProgressPaint.setColor(context.getResources().getColor(R.color.main_color));
        mSegmentPaint.setColor(Color.WHITE);
        mSegmentWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Values below 1 are raised to 1.
     */
    public void setMax(int max) {
        // Never below 1, so the divisions by mMax in onDraw cannot divide by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        // Clamped against the current max: with max 100, a progress of 150 becomes 100 and -5
        // becomes 0. Calling setMax first keeps a larger progress from being cut down to the old
        // max.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Marks the end of a segment at the current progress.
     */
    public void addSegment() {
        mSegments.add(mProgress);
        invalidate();
    }

    /**
     * Removes the last segment mark; does nothing when there is none.
     */
    public void removeSegment() {
        if (!mSegments.isEmpty()) {
            mSegments.remove(mSegments.size() - 1);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 4 dp of height by default.
        int wantedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, mBackgroundPaint);
        // For example, a width of 300 px with progress 25 of 100 fills 75 px.
        float progressRight = width * (float) mProgress / mMax;
        canvas.drawRect(0, 0, progressRight, height, mProgressPaint);
        for (int segment : mSegments) {
            // Marks above the current max are drawn at the right end. Each mark ends at x, so it
            // sits just inside the filled part, left of the segment's end.
            float x = width * (float) Math.min(segment, mMax) / mMax;
            canvas.drawRect(x - mSegmentWidth, 0, x, height, mSegmentPaint);
        }
    }
}
