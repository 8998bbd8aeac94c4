/*
 * Single-field editor. The caller passes the current value as "content" and an optional "title",
 * and gets the edited text back under "name". The right button rejects empty input and returns
 * RESULT_OK only when the text differs from the original. The left button hides the keyboard and
 * closes with no result.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ChangeInfoActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;
    EditText mChangeName;

    private String mOriginContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Null when no content extra was given. setText then shows an empty field, and any
        // non-empty input counts as a change.
        mOriginContent = intent.getStringExtra("content");
        String originTitle = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(originTitle))
            mTopBar.setTitle(originTitle);

        mTopBar.setTopBarClickListener(this);
        mTopBar.setRightText("确定");
        mChangeName.setText(mOriginContent);

        KeyboardUtils.showSoftInput(mChangeName);
    }

    @Override
    public void leftBtnClick() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void rightBtnClick() {
        if (TextUtils.isEmpty(mChangeName.getText().toString())) {
            ToastUtils.showToast("内容不能为空");
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        String changeName = mChangeName.getText().toString();
        // If the text is unchanged, the screen finishes without setting a result, so the caller
        // gets RESULT_CANCELED. For example, an original of "Li" with the entry still reading "Li"
        // returns no name.
        if (!changeName.equals(mOriginContent)) {
            intent.putExtra("name", changeName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
