/*
 * Generic single-field input screen that returns the typed text to its caller as an activity
 * result. The int extra EXTRA_TYPE picks one of six layouts, EXTRA_CONTENT can prefill the field,
 * and both the right top-bar button and the keyboard's done action run setOkData. That method puts
 * the text under EXTRA_RESULT with RESULT_OK and finishes, while the left button finishes with no
 * result set.
 */
package com.fentetia.refrigeration.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InputContentActivity extends BaseActivity implements TopBar.TopBarClickListener {
    /**
     * Values for EXTRA_TYPE; each selects one layout in onCreate.
     */
    public static final int TYPE_GOODS_NAME = 1;
    public static final int TYPE_GOODS_WEIGHT = 2;
    public static final int TYPE_GOODS_VOLUME = 3;
    public static final int TYPE_EXPIRE_FEE = 4;
    public static final int TYPE_CAR_PLATE_NUMBER = 5;
    public static final int TYPE_CAR_WEIGHT = 6;
    /**
     * EXTRA_TYPE and EXTRA_CONTENT are read from the launching intent; EXTRA_RESULT is the key
     * written into the result intent.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_RESULT = "extra_result";
    public static final String EXTRA_CONTENT = "extra_content";
    TopBar mTopBar;
    EditText mContentEt;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing EXTRA_TYPE defaults to the goods-name layout; any value outside 1 to 6 matches
        // no case and sets no layout, so callers must pass one of the constants for the binding
        // below to find its views.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_GOODS_NAME);
        switch (type) {
            case TYPE_GOODS_NAME:
                setContentView(R.layout.activity_input_goods_name);
                break;
            case TYPE_GOODS_WEIGHT:
                setContentView(R.layout.activity_input_goods_weight);
                break;
            case TYPE_GOODS_VOLUME:
                setContentView(R.layout.activity_input_goods_volume);
                break;
            case TYPE_EXPIRE_FEE:
                setContentView(R.layout.activity_input_expire_fee);
                break;
            case TYPE_CAR_PLATE_NUMBER:
                setContentView(R.layout.activity_input_car_plate_number);
                break;
            case TYPE_CAR_WEIGHT:
                setContentView(R.layout.activity_input_car_weight);
                break;
        }
        // Must follow setContentView, and every layout chosen above has to contain top_bar and
        // content_et.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        String extra = getIntent().getStringExtra(EXTRA_CONTENT);
        if (!TextUtils.isEmpty(extra)) {
            mContentEt.setText(extra);
        }
        mContentEt.setFocusable(true);
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; other editor actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setOkData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after setOkData.
                return false;
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED and no text.
     */
    @Override public void leftBtnClick() {
        finish();
    }

    /**
     * Does not call super.rightBtnClick; the button only submits.
     */
    @Override public void rightBtnClick() {
        setOkData();
    }

    private void setOkData() {
        // Not trimmed, so input of only spaces passes the empty check and comes back as typed,
        // e.g. "  5 " is returned with its spaces.
        String s = mContentEt.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            KeyboardUtils.hideKeyboard(this);
            // The result intent carries only EXTRA_RESULT, not the type that chose the layout.
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, s));
            finish();
        } else {
            ToastUtils.showToast("没有输入任何内容");
        }
    }
}
