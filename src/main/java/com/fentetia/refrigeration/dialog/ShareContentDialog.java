/*
 * Bottom dialog with two share targets that sends a titled link through ShareUtils, or plain text
 * when no URL is set. The URL, content and title are read when a target is tapped, so their
 * setters work any time before the tap. Results go to mShareListener, which by default closes the
 * dialog and shows a toast on success or error.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;

import java.util.HashMap;

public class ShareContentDialog extends BaseDialog {


    private String mShareUrl;
    private String mShareContent;
    private String mShareTitle;

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        mShareTitle = shareTitle;
    }

    public ShareContentDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_content_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    /**
     * The default listener closes the dialog on every outcome and shows a toast for success and
     * for error, but not for cancel.
     */
    private PlatformActionListener mShareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            dismiss();
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showToast("分享出错");
            dismiss();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            dismiss();
        }
    };

    /**
     * A replacement listener drops the default dismiss and toast behaviour, though onViewClicked
     * still dismisses right after starting a share.
     */
    public void setShareListener(PlatformActionListener platformActionListener) {
        mShareListener = platformActionListener;
    }

    public void onViewClicked(View view) {
        // At least one of URL or content must be non-empty; with both empty, only a toast is shown
        // and the dialog stays open.
        if (TextUtils.isEmpty(mShareUrl) && TextUtils.isEmpty(mShareContent)) {
            ToastUtils.showToast("分享内容为空");
            return;
        }
        // The app name is the title for text-only shares; mShareTitle is used only when a URL is
        // present.
        String valueString = ContextHolder.getContext().getResources().getString(R.string.app_name);
        switch (view.getId()) {
            case R.id.share_by_wx:
                // A non-empty URL selects the link share with title and content; otherwise only
                // the content is sent as text. E.g. with an empty URL and content set, text titled
                // with the app name is shared.
                if (!TextUtils.isEmpty(mShareUrl))
                    ShareUtils.shareByWx(mShareTitle, mShareContent, mShareUrl, mShareListener);
                else
                    ShareUtils.shareTextByWx(valueString, mShareContent, mShareListener);
                break;
            case R.id.share_by_friends:
                if (!TextUtils.isEmpty(mShareUrl))
                    ShareUtils.shareWebByWXCircle(mShareTitle, mShareContent, mShareUrl, mShareListener);
                else
                    ShareUtils.shareTextByWXCircle(valueString, mShareContent, mShareListener);
                break;
        }
        // Dismissal happens as soon as the share call returns, whatever the listener later
        // reports, and also after a tap on any other id.
        dismiss();
    }
}
