/*
 * EditText whose right compound drawable becomes a code-drawn clear icon while the field has focus
 * and text. updateClearIcon decides whether to show the icon; it runs at init, after every text
 * change and on each focus change. An ACTION_UP over the icon's strip empties the text and then
 * calls the optional ClearTextListener. Emptying the text fires the watcher again, which hides the
 * icon.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示“×”，点它清空内容并回调
 * {@link ClearTextListener#onClear(WithClearEditText)}。
 */
public class WithClearEditText extends EditText {

    /**
     * Set in init, after the superclass constructor; updateClearIcon returns early while it is
     * still null.
     */
    private Drawable mClearDrawable;
    private ClearTextListener mClearTextListener;

    public WithClearEditText(Context context) {
        super(context);
        init();
    }

    public WithClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WithClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mClearDrawable = new ClearDrawable(size);
        // Bounds are needed because the icon is applied with setCompoundDrawables, which uses the
        // drawable's own bounds.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    public void setClearTextListener(ClearTextListener listener) {
        mClearTextListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    /**
     * 有焦点且有内容时才显示清除按钮，保留左、上、下原有的图标。
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = show ? mClearDrawable : null;
        // The drawables are only reset when the right slot actually changes, which avoids a
        // relayout on every keystroke.
        if (drawables[2] != right) {
            // Left, top and bottom drawables are kept; the right slot holds either the clear icon
            // or null.
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // Left edge of the icon. Example: width 300, right padding 24 and a 54px icon give
            // 222; with no drawable padding, an UP with x from 222 to 300 clears. The y position
            // is not checked.
            int clearStart = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= clearStart - getCompoundDrawablePadding() && event.getX() <= getWidth()) {
                clearText();
                // Consumed without calling super, so the EditText does not also treat this UP as
                // its own tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Identity check: the icon counts as shown only when this exact drawable is in the right
        // slot.
        return getCompoundDrawables()[2] == mClearDrawable && mClearDrawable != null;
    }

    private void clearText() {
        // The text is already empty when the listener runs, and the watcher has hidden the icon.
        setText("");
        if (mClearTextListener != null) {
            mClearTextListener.onClear(this);
        }
    }

    /**
     * 内容被清除按钮清空时回调。
     */
    public interface ClearTextListener {

        /**
         * Receives the field whose text was cleared.
         */
        void onClear(WithClearEditText withClearEditText);
    }

    /**
     * 灰色圆底上的白色“×”。
     */
    private static class ClearDrawable extends Drawable {

        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
            mCirclePaint.setColor(0xFFC4C4C4);
            mCrossPaint.setColor(0xFFFFFFFF);
            mCrossPaint.setStyle(Paint.Style.STROKE);
            // Stroke is size/9 with a 2px minimum; an 18dp icon at density 3 (54px) gets 6px.
            mCrossPaint.setStrokeWidth(Math.max(2f, size / 9f));
            mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Radius is half the smaller side of the bounds, so the circle always fits.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, mCirclePaint);
            // Each arm reaches 0.4 of the radius from the centre; with radius 27, the cross spans
            // 21.6px.
            float arm = radius * 0.4f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mCrossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mCrossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mCirclePaint.setAlpha(alpha);
            mCrossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mCirclePaint.setColorFilter(colorFilter);
            mCrossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the circle and cross are painted, so the corners stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
