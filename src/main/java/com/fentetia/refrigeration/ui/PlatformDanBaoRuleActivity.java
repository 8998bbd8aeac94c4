/*
 * Loads the platform guarantee rules text from the server once, in onCreate, and shows it as a
 * clickable span string. The reply's content goes through SpannableStringUtils, and
 * LinkMovementMethod makes the resulting spans respond to taps. Views cleared by unbind are
 * detected through mTopBar, so a late reply does nothing.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetSecurityNoteResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.squareup.okhttp.Request;

/***
 * 平台担保规则
 */
public class PlatformDanBaoRuleActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_dan_bao_rule);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        // The dialog covers only this one request, and nothing reloads the text later.
        showLoadingDialog();
        HttpApiImpl.getApi().get_security_note(new OkHttpClientManager.ResultCallback<GetSecurityNoteResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // mTopBar becomes null after ButterKnife.unbind in onDestroy, so a reply that
                // arrives after the screen has closed is dropped without touching the dialog or
                // the views.
                if (mTopBar == null) return;
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetSecurityNoteResponse noteResponse) {
                if (mTopBar == null) return;
                dismissLoadingDialog();
                if (HttpUtils.isRightData(noteResponse)) {
                    SpannableString charSequence = SpannableStringUtils.getTelSpanNoVip(noteResponse.getContent(), "");
                    mContentTv.setText(charSequence);
                    // Without LinkMovementMethod the clickable spans in the text would not react
                    // to taps.
                    mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // A reply that HttpUtils rejects is shown as a toast, and the text view keeps
                    // its laid-out content.
                    ToastUtils.showToast(noteResponse);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the fields here is what the null checks in both callbacks rely on.
        ButterKnife.unbind(this);
    }
}
