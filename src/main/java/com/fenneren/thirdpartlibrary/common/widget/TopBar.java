/*
 * Title bar built in code as a FrameLayout with three children: a back-arrow image at the start, a
 * centred single-line title, and a right text button that stays hidden until it gets text or an
 * icon. In an inflated layout the constructor also reads the title, right text and right icon from
 * the layout attributes. A single listener receives clicks from both buttons. With no listener,
 * the left button finishes the Activity found by unwrapping the view's Context. onDraw adds a 1px
 * bottom divider, which needs setWillNotDraw(false) because FrameLayout skips onDraw by default.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * 页面顶部标题栏：左边返回按钮，中间标题，右边按钮（有文字或图标时才显示）。
 * 点击左右按钮回调 {@link TopBarClickListener}；没有设置监听时，左按钮关闭所在的 Activity。
 * <p>
 * 布局里可以用系统属性预设内容：android:text 为标题，android:hint 为右按钮文字，
 * android:src 为右按钮图标。
 */
public class TopBar extends FrameLayout {

    private static final int TITLE_COLOR = 0xFF333333;
    private static final int RIGHT_COLOR = 0xFF333333;
    /**
     * Text colour of the right button while setRightEnable(false) is in effect.
     */
    private static final int RIGHT_DISABLED_COLOR = 0xFFBBBBBB;
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final ImageView mLeftButton;
    private final TextView mTitleView;
    private final TextView mRightButton;
    /**
     * Only its colour is set, so drawRect fills with it.
     */
    private final Paint mDividerPaint = new Paint();

    /**
     * When set, it replaces the left button's default finish behaviour.
     */
    private TopBarClickListener mListener;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is at least 48dp tall.
        setMinimumHeight(dp(48));
        // A background from the layout is kept; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        // Without this the FrameLayout never calls onDraw and the divider is not drawn.
        setWillNotDraw(false);
        mDividerPaint.setColor(DIVIDER_COLOR);

        mLeftButton = new ImageView(context);
        // 2dp stroke; the arrow's box is nine strokes, 18dp, on each side.
        mLeftButton.setImageDrawable(new BackArrowDrawable(TITLE_COLOR, dp(2)));
        // CENTER keeps the arrow at its intrinsic size in the middle of its 48dp-wide, full-height
        // touch area.
        mLeftButton.setScaleType(ImageView.ScaleType.CENTER);
        mLeftButton.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL);
        addView(mLeftButton, leftParams);
        mLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextColor(TITLE_COLOR);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 72dp side margins keep the centred title clear of the buttons; longer titles end in
        // an ellipsis.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(mTitleView, titleParams);

        mRightButton = new TextView(context);
        mRightButton.setTextColor(RIGHT_COLOR);
        mRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightButton.setGravity(Gravity.CENTER);
        mRightButton.setSingleLine(true);
        mRightButton.setMinWidth(dp(48));
        mRightButton.setPadding(dp(12), 0, dp(12), 0);
        // Hidden until setRightText, setRightVisible or a layout attribute shows it.
        mRightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRightButton, rightParams);
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while there is no listener or while the button is disabled.
                if (mListener != null && v.isEnabled()) {
                    mListener.rightBtnClick();
                }
            }
        });

        // attrs is null when the bar is created in code, so only inflated bars read attributes.
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /**
     * 读取布局里的 android:text / android:hint / android:src。
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int[] wanted = {android.R.attr.text, android.R.attr.hint, android.R.attr.src};
        int[] sorted = wanted.clone();
        // obtainStyledAttributes 要求属性 id 升序
        Arrays.sort(sorted);
        // Each attribute's index is then found with binarySearch in the sorted array, so the
        // lookups do not depend on the order in wanted.
        TypedArray array = context.obtainStyledAttributes(attrs, sorted);
        try {
            // getText and getDrawable return null for attributes the layout does not set.
            CharSequence title = array.getText(Arrays.binarySearch(sorted, android.R.attr.text));
            CharSequence rightText = array.getText(Arrays.binarySearch(sorted, android.R.attr.hint));
            Drawable rightIcon = array.getDrawable(Arrays.binarySearch(sorted, android.R.attr.src));
            if (title != null) {
                mTitleView.setText(title);
            }
            // An empty hint leaves the right button hidden.
            if (!TextUtils.isEmpty(rightText)) {
                setRightText(rightText.toString());
            }
            if (rightIcon != null) {
                // The icon sits to the right of any text, and the button is shown even with no
                // text.
                mRightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
                mRightButton.setVisibility(VISIBLE);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            array.recycle();
        }
    }

    /**
     * A listener fully replaces the default behaviour: the Activity is not finished.
     */
    private void onLeftClick() {
        if (mListener != null) {
            mListener.leftBtnClick();
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Walks the wrapper chain, such as a theme wrapper around an Activity. It returns null when
     * the chain ends at a non-wrapper without reaching an Activity; the left click then does
     * nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTopBarClickListener(TopBarClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(int titleRes) {
        mTitleView.setText(titleRes);
    }

    /**
     * 设置右按钮文字；为空时隐藏右按钮。
     */
    public void setRightText(String text) {
        mRightButton.setText(text);
        // Null or "" hides the button; any other text shows it.
        mRightButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(int textRes) {
        setRightText(getResources().getString(textRes));
    }

    public void setRightVisible(boolean visible) {
        // Visibility alone; showing a button with no text or icon gives an empty 48dp-wide button.
        mRightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 不可用时右按钮变灰且点击无效。
     */
    public void setRightEnable(boolean enable) {
        mRightButton.setEnabled(enable);
        // Only the text colour changes; a right icon keeps its own colours.
        mRightButton.setTextColor(enable ? RIGHT_COLOR : RIGHT_DISABLED_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 底部分隔线
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mDividerPaint);
    }

    private int dp(int value) {
        // Truncated to int, e.g. 48dp at density 1.5 is 72px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 标题栏左右按钮的点击回调。
     */
    public interface TopBarClickListener {

        void leftBtnClick();

        void rightBtnClick();
    }

    /**
     * 返回箭头“<”，按线宽描边画出。
     */
    private static class BackArrowDrawable extends Drawable {

        /**
         * Round caps and joins give the arrow soft ends and a soft tip.
         */
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        BackArrowDrawable(int color, int strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // Size scales with stroke: a 4px stroke gives a 36px box.
            mSize = strokeWidth * 9;
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            float half = mSize / 2f;
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            mPath.reset();
            // Points (cx + half/2, cy - half), (cx - half/2, cy), (cx + half/2, cy + half). With
            // mSize 36 that is 18px wide and 36px tall, centred in the bounds.
            mPath.moveTo(cx + half / 2, cy - half);
            mPath.lineTo(cx - half / 2, cy);
            mPath.lineTo(cx + half / 2, cy + half);
            canvas.drawPath(mPath, mPaint);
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
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only strokes are drawn, so the rest of the bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
