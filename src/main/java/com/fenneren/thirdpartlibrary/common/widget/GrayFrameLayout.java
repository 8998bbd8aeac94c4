/*
 * FrameLayout that draws through an offscreen layer whose paint carries a zero-saturation colour
 * filter, so its background and children appear in greyscale.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 把自己和所有子 View 画成灰色（饱和度为 0）的 FrameLayout，用于全局灰度的日子。
 */
public class GrayFrameLayout extends FrameLayout {

    private final Paint mPaint = new Paint();

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each colour into its grey value.
        matrix.setSaturation(0);
        mPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Everything drawn until restore goes into the layer, and restore composites it through
        // the filter on mPaint.
        canvas.saveLayer(null, mPaint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, mPaint);
        super.draw(canvas);
        canvas.restore();
    }
}
