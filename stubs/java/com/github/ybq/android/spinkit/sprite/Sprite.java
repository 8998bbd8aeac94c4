// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit.sprite.Sprite): an animatable drawable, here three bars
// that rise and fall in turn while started.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A 1.2-second linear ValueAnimator repeating without end stores its fraction and invalidates the
 * drawable, and draw() spreads the bars over equal slots of the bounds, each bar 60% of its slot
 * wide and centred vertically; stop() cancels the animator and redraws at fraction zero.
 */
public class Sprite extends Drawable implements Animatable {

    private static final int BARS = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mFraction;

    public Sprite(int color) {
        mPaint.setColor(color);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
        mFraction = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float slot = bounds.width() / (float) BARS;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            // 每根条相位错开 1/3 周期，高度在 30%~100% 之间起伏
            double phase = 2 * Math.PI * (mFraction - i / (double) BARS);
            float scale = 0.65f + 0.35f * (float) Math.sin(phase);
            float height = bounds.height() * scale;
            float left = bounds.left + slot * i + (slot - barWidth) / 2;
            float top = bounds.centerY() - height / 2;
            canvas.drawRect(left, top, left + barWidth, top + height, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
