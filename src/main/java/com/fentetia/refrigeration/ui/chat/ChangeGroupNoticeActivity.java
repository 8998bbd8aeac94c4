/*
 * Lets the user edit a group's notice and send it to the server. onCreate fills the edit box from
 * the "group_notice" extra and keeps a character counter in step with it. The top bar's right
 * button checks the input, shows a loading dialog and calls update_group_info. On success the
 * screen posts a GroupInfoChangeEvent and closes, so screens that listen for that event can reload
 * the group. On a server-side failure it shows the response as a toast and stays open.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetSearchGroupListResponse;
import com.fenneren.api.bean.eventbus.GroupInfoChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

public class ChangeGroupNoticeActivity extends BaseActivity {
    TopBar mTopBar;
    EditText mContentEt;
    TextView mNoticeCountTv;

    private String mGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group_notice);
        // Binding must come before the next line, because mTopBar is null until the views are
        // bound.
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        // mGid is only checked when the user submits, so a missing "gid" extra surfaces as a toast
        // rather than a crash here.
        mGid = getIntent().getStringExtra("gid");
        String notice = getIntent().getStringExtra("group_notice");
        mContentEt.setText(notice);
        // The watcher is attached after setText, so the preset notice does not trigger it; the
        // counter first changes on the user's first edit.
        mContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int count = mContentEt.getText().toString().length();
                // The length is of the untrimmed text, so spaces count; for example 37 typed
                // characters show "37/200". Nothing here stops input past 200.
                mNoticeCountTv.setText(count + "/200");
            }
        });
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if (TextUtils.isEmpty(mGid)) {
            ToastUtils.showToast("群组id为空");
            return;
        }
        // Trimming means a notice made only of spaces counts as empty and is rejected before any
        // request is made.
        String notice = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(notice)) {
            ToastUtils.showToast("群组介绍不能为空");
            return;
        }

        showLoadingDialog();

        // The dialog shown just above is dismissed in both callbacks, so it never stays up after
        // the request ends.
        HttpApiImpl
                .getApi()
                .update_group_info(mGid, notice, "2", new OkHttpClientManager.ResultCallback<GetSearchGroupListResponse>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetSearchGroupListResponse response) {
                        dismissLoadingDialog();
                        // Only a response that HttpUtils accepts posts the change event and closes
                        // the screen; anything else leaves the user's text in place so they can
                        // try again.
                        if (HttpUtils.isRightData(response)) {
                            EventUtils.post(new GroupInfoChangeEvent());
                            finish();
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the view fields are null.
        ButterKnife.unbind(this);
    }
}
