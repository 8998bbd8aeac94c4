/*
 * Shows a fixed contact handle and, when the copy area is tapped, puts that same text on the
 * clipboard, confirms with a toast and then calls CommonUtils.toWechat.
 */
package com.fentetia.refrigeration.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class WeChatContactActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mWechatNumberTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_contact);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // The text shown here and the text copied in onClick are separate literals, so both must
        // be changed together.
        mWechatNumberTv.setText("wechat_contact_example");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onClick() {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the tap does nothing: no copy, no toast and no
        // hand-off.
        if (manager == null) return;
        manager.setPrimaryClip(ClipData.newPlainText("wechat", "wechat_contact_example"));
        ToastUtils.showToast("复制成功");
        CommonUtils.toWechat();
    }
}
