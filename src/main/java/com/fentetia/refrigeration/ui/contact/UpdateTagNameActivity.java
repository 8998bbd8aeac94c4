/*
 * Lets the user rename a contact tag. The screen reads the tag id and current name from the
 * launching intent, fills the text field with the name, and sends the trimmed new name to the
 * server when the top bar's right button is pressed. A reply the server accepts posts a
 * TagChangeEvent and closes the screen. A failed request, or a reply it rejects, leaves the screen
 * open and shows a toast.
 */
package com.fentetia.refrigeration.ui.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.eventbus.TagChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

/**
 * 修改标签名字
 */
public class UpdateTagNameActivity extends BaseActivity {

    TopBar mTopBar;
    EditText mContentEt;
    private String mOriginTitle;
    private String mTagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tag_name);
        // Binding must come after setContentView because it looks up views in the inflated layout;
        // mTopBar and mContentEt stay null until this line runs.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mTagId = getIntent().getStringExtra("tag_id");
        mOriginTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mOriginTitle)) {
            mContentEt.setText(mOriginTitle);
            // Puts the cursor after the last character, so typing appends to the old name; for
            // example, a title of "VIP" gives selection index 3.
            mContentEt.setSelection(mOriginTitle.length());
        }
        KeyboardUtils.showSoftInput(mContentEt);
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if (TextUtils.isEmpty(mTagId)) {
            ToastUtils.showToast("tag_id为空");
            return;
        }
        // Trimming drops leading and trailing spaces, so input made only of spaces counts as empty
        // and is rejected below.
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("标签名字不能为空");
            return;
        }

        showLoadingDialog();
        HttpApiImpl.getApi().update_contacts_tag(mTagId, content, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("网络异常，修改失败");
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                ToastUtils.showToast(response);
                // Every reply dismisses the dialog and shows the server's message, but only a
                // reply accepted by isRightData posts the event and finishes.
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new TagChangeEvent());
                    finish();
                }
            }
        });
    }
}
