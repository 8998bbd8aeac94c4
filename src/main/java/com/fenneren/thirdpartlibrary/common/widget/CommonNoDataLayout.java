/*
 * Vertical, centred empty-state view built in code with an image, a title and a content line; the
 * image and title start hidden and the content shows a default text until a setter replaces it.
 * Setters only change the text or visibility of these three child views, and the whole block can
 * take one click listener.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表没有数据时显示的空布局：居中的图片（可选）、标题和说明文字，整块可以点击（一般用来重新加载）。
 */
public class CommonNoDataLayout extends LinearLayout {

    private static final String DEFAULT_CONTENT = "暂时没有相关内容";

    private final ImageView mImageView;
    private final TextView mTitleView;
    private final TextView mContentView;

    public CommonNoDataLayout(Context context) {
        // Passing null attrs gives code-created views the same setup as the two-argument
        // constructor used by XML inflation.
        this(context, null);
    }

    public CommonNoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(20);
        setPadding(padding, padding, padding, padding);

        mImageView = new ImageView(context);
        // Hidden until setImage gets a non-zero resource, so an empty image and its margin take no
        // space.
        mImageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.bottomMargin = dp(12);
        addView(mImageView, imageParams);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFF666666);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setVisibility(GONE);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContentView = new TextView(context);
        mContentView.setTextColor(0xFF999999);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentView.setGravity(Gravity.CENTER);
        mContentView.setText(DEFAULT_CONTENT);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(6);
        addView(mContentView, contentParams);
    }

    /**
     * 说明文字。
     */
    public void setContent(String content) {
        mContentView.setText(content);
    }

    /**
     * 说明文字（字符串资源）；0 表示不改。
     */
    public void setContent(int contentRes) {
        // Unlike setImage, 0 here keeps the current text instead of changing anything.
        if (contentRes != 0) {
            mContentView.setText(contentRes);
        }
    }

    /**
     * 图片资源；0 表示不显示图片。
     */
    public void setImage(int imageRes) {
        if (imageRes == 0) {
            mImageView.setVisibility(GONE);
        } else {
            mImageView.setImageResource(imageRes);
            mImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * 标题加说明；标题为空时只显示说明。
     */
    public void setNoDataContent(CharSequence title, CharSequence content) {
        mTitleView.setText(title);
        // Hiding an empty title also removes its space, so the content sits alone under the image.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mContentView.setText(content);
    }

    /**
     * 点击整个空布局时回调；传 null 取消点击。
     */
    public void setCustomOnClickListener(View.OnClickListener listener) {
        // setOnClickListener(null) leaves the view clickable, so clickability is switched off
        // explicitly; a non-null listener makes it clickable again.
        setOnClickListener(listener);
        if (listener == null) {
            setClickable(false);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with this view's display metrics, truncating the fraction: 6 dp at
        // density 2.625 gives 15.75, stored as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
