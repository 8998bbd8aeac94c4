/*
 * Shows a rounded dialog that asks the user to accept the service terms and privacy policy, and
 * that cannot be cancelled by back press or an outside tap. The left button stores "is_first" as
 * true, and the right button stores it as false and runs the main-process app initialization. Each
 * button then dismisses the dialog and forwards to the optional callback. The body text gets two
 * clickable spans that open the protocol screen or a web page from whichever activity is on top
 * when the span is tapped.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.BaseApp;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.PlatformUserProtocolActivity;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.utils.SpannableStringUtils;

public class PrivacyPolicyDialog extends BaseDialog {

    /**
     * Optional; when null, the buttons still dismiss and write the flag, but nobody is notified.
     */
    private CommonDialogClickListener commonDialogCallback;

    public PrivacyPolicyDialog(Activity context) {
        super(context);
    }

    public void setCommonDialogCallback(CommonDialogClickListener commonDialogCallback) {
        this.commonDialogCallback = commonDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);//点击其他地方不能取消
        setCanceledOnTouchOutside(false);//点击其他地方不能取消
        setContentView(R.layout.dialog_privacy_policy_layout);
        // Dismisses before writing the flag, and the callback runs last, after the preference is
        // stored.
        findViewById(R.id.dialog_left_btn).setOnClickListener(v -> {
            dismiss();
            SPUtils.getInstance().put("is_first", true);
            if (commonDialogCallback != null) {
                commonDialogCallback.onLeftClick();
            }
        });
        findViewById(R.id.dialog_right_btn).setOnClickListener(v -> {
            // The flag is stored and app initialization runs before dismiss, so initialization
            // happens while the dialog is still showing and before onRightClick.
            SPUtils.getInstance().put("is_first", false);
            BaseApp.getInstance().initAppForMainProcess();
            dismiss();
            if (commonDialogCallback != null) {
                commonDialogCallback.onRightClick();
            }
        });
        TextView contentView = findViewById(R.id.dialog_content_tv);
        // Without LinkMovementMethod, taps on the clickable spans would not reach their listeners.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString string = new SpannableString("请你务必审慎阅读、充分理解''服务协议''和''隐私政策''各条款，包括但不限于：为了向你提供即时通信、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在''设置''中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击''同意''开始接受我们的服务");
        // The span position is found by its bracketed title text, so editing the message must keep
        // that exact text.
        SpannableStringUtils.getSpannableAndClickString(string, "《服务协议》", string.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launching activity is looked up at click time, not taken from the dialog's
                // constructor argument.
                Activity activity = CustomActivityManager.getScreenManager().currentActivity();
                activity.startActivity(new Intent(activity, PlatformUserProtocolActivity.class));
            }
        });
        SpannableStringUtils.getSpannableAndClickString(string, "《隐私政策》", string.toString(), view -> {
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "http://privacy.example/Disclaimer.html");
            activity.startActivity(intent);
        });
        // Set only after both span calls, so the view shows a text that carries both links.
        contentView.setText(string);
    }

    @Override
    protected boolean isRadiusDialog() {
        return true;
    }
}
