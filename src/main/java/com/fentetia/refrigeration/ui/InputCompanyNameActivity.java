/*
 * Collects a company name and passes it back through an event bus post rather than an activity
 * result. The field is prefilled from the "data" extra and the soft keyboard is opened on it; the
 * right top-bar button posts an InputCompanyNameEvent with the trimmed text and closes. No request
 * is made here; any subscriber to the event decides what to do with the name.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.InputCompanyNameEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class InputCompanyNameActivity extends BaseActivity {
    TopBar mTopBar;
    EditText mContentEt;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_company_name);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        String extra = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(extra)) {
            mContentEt.setText(extra);
        }
        // Opens the keyboard on the field as soon as the screen is built, after any prefilled text
        // has been set.
        KeyboardUtils.showSoftInput(mContentEt);
    }

    @Override public void rightBtnClick() {
        super.rightBtnClick();
        String content = mContentEt.getText().toString().trim();
        // Blank or all-space input shows a toast and keeps the screen open; no event is posted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("公司名称不能为空");
            return;
        }
        // Carries the trimmed text, e.g. "  abc " is posted as "abc".
        EventUtils.post(new InputCompanyNameEvent(content));
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
