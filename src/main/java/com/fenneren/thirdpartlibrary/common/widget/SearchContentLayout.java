/*
 * Search bar built entirely in code: a weighted input field followed by a text button. Both the
 * keyboard's search key and a click on the button go through search(). search() first hides the
 * keyboard through KeyboardUtils, then passes the trimmed text to the listener if one is set.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;

/**
 * 搜索栏：圆角输入框加“搜索”按钮。点按钮或键盘上的搜索键时，收起键盘并把去掉首尾空白的
 * 关键字交给 {@link OnClickListener#onSearch(String)}（可以为空串，表示不限关键字）。
 */
public class SearchContentLayout extends LinearLayout {

    /**
     * A WithClearEditText, so the field also shows a clear icon while focused and non-empty.
     */
    private final WithClearEditText mSearchEt;
    private final TextView mSearchBtn;
    /**
     * When null, searching still hides the keyboard but reports nothing.
     */
    private OnClickListener mListener;

    public SearchContentLayout(Context context) {
        this(context, null);
    }

    public SearchContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp top and bottom, 15dp left and right.
        int padding = dp(10);
        setPadding(dp(15), padding, dp(15), padding);
        // A background from the layout is kept; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }

        mSearchEt = new WithClearEditText(context);
        mSearchEt.setSingleLine(true);
        // Single line plus IME_ACTION_SEARCH makes the keyboard offer a search key, which arrives
        // in the editor action listener below.
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSearchEt.setTextColor(0xFF333333);
        mSearchEt.setHintTextColor(0xFF999999);
        mSearchEt.setHint("请输入搜索内容");
        mSearchEt.setPadding(dp(12), 0, dp(8), 0);
        GradientDrawable inputBackground = new GradientDrawable();
        inputBackground.setColor(0xFFF4F4F4);
        inputBackground.setCornerRadius(dp(16));
        mSearchEt.setBackground(inputBackground);
        // Width 0 with weight 1 gives the field all the width the button leaves.
        addView(mSearchEt, new LayoutParams(0, dp(32), 1));
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action id returns false so default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        mSearchBtn = new TextView(context);
        mSearchBtn.setText("搜索");
        mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSearchBtn.setTextColor(0xFF333333);
        mSearchBtn.setGravity(Gravity.CENTER);
        mSearchBtn.setPadding(dp(12), 0, 0, 0);
        // Same 32dp height as the field so the two line up.
        addView(mSearchBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(32)));
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    public void setSearchHint(String hint) {
        mSearchEt.setHint(hint);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    private void search() {
        // The keyboard is hidden even when no listener is set.
        KeyboardUtils.hideInput(mSearchEt);
        if (mListener != null) {
            // Example: "  shoes " is reported as "shoes"; input made only of spaces is reported as
            // "".
            mListener.onSearch(mSearchEt.getText().toString().trim());
        }
    }

    /**
     * Result is truncated: 15dp at density 2.75 is 41.25, returned as 41.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 发起搜索的回调。
     */
    public interface OnClickListener {

        void onSearch(String searchContent);
    }
}
