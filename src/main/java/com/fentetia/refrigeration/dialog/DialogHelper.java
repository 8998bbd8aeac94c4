/*
 * Static helpers for the app's prompts: a loading indicator on the current activity, three
 * membership prompts that lead to the membership screen, and two-button confirmation alerts. The
 * loading helpers act only when the current activity is a BaseActivity; otherwise they do nothing.
 * All three membership prompts build a CustomDialog with the same buttons and differ only in their
 * message. The first one reads its text from cached index data and, when that cache is empty,
 * refreshes it instead of showing a dialog. createCancelPublishDialog shows its dialog before
 * returning it, while createCommonDialog returns its dialog without showing it.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;

public class DialogHelper {

    /**
     * The loading indicator belongs to whichever activity the screen manager reports as current,
     * not to a caller-supplied one.
     */
    public static void showCurrentDialog() {
        Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).showLoadingDialog();
        }
    }

    public static void dismissCurrentDialog() {
        Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).dismissLoadingDialog();
        }
    }

    /**
     * 创建开通会员提示框
     */
    public static void createOpenVIPDialog(final Activity pActivity) {
        // A null activity makes this a silent no-op, because the dialog and the intent both need a
        // context.
        if (pActivity == null) {
            return;
        }

        final BaseIndexEntity entity = AppCache.getIndexEntity();
        // With no cached index data this call shows nothing and only triggers a refresh, so the
        // user has to trigger the prompt again to see it.
        if (entity != null) {
            CustomDialog customDialog = new CustomDialog(pActivity);
            customDialog.setLeftText("暂不开通");
            customDialog.setRightText("立即开通");
            // Only the right button gets a listener here; what the left button does is left to
            // CustomDialog.
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pActivity.startActivity(new Intent(pActivity, MyVipActivity.class));
                }
            });

            String open_member_explain = entity.getOpen_member_explain();
            String string;
            // TextUtils.isEmpty also treats a null explanation as empty, so both cases fall back
            // to the built-in message.
            if (TextUtils.isEmpty(open_member_explain)) {
                string = "不是会员不能查看电话，请立即开通会员，客服热线或微信：13000000000";
            } else {
                string = open_member_explain;
            }
            customDialog.setCustomMessage(Utils.getServiceTelSpannable(string));

            customDialog.show();
        } else {
            UserUtils.refreshIndex();
        }
    }

    /**
     * 创建聊天开通提示框
     */
    public static void createChatOpenVIPDialog(final Activity pActivity) {
        if (pActivity == null) {
            return;
        }

        // Unlike createOpenVIPDialog, this prompt does not depend on the index cache and always
        // shows the fixed message.
        CustomDialog customDialog = new CustomDialog(pActivity);
        customDialog.setLeftText("暂不开通");
        customDialog.setRightText("立即开通");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pActivity.startActivity(new Intent(pActivity, MyVipActivity.class));
            }
        });

        String open_member_explain = "不是会员不能聊天，请立即开通会员，客服热线或微信：13000000000";
        customDialog.setCustomMessage(Utils.getServiceTelSpannable(open_member_explain));

        customDialog.show();
    }

    /**
     * 创建发布物流开通提示框
     */
    public static void createPublishLogisticsOpenVIPDialog(final Activity pActivity) {
        if (pActivity == null) {
            return;
        }

        // This is the same dialog as the chat prompt, with only the message text changed.
        CustomDialog customDialog = new CustomDialog(pActivity);
        customDialog.setLeftText("暂不开通");
        customDialog.setRightText("立即开通");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pActivity.startActivity(new Intent(pActivity, MyVipActivity.class));
            }
        });

        String open_member_explain = "不是会员不能发布物流，请立即开通会员，客服热线或微信：13000000000";
        customDialog.setCustomMessage(Utils.getServiceTelSpannable(open_member_explain));

        customDialog.show();
    }

    /**
     * The dialog is shown before it is returned; the returned reference lets the caller dismiss it
     * later.
     */
    public static AlertDialog createCancelPublishDialog(Activity pActivity,
                                                        DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        dialogBuilder.setTitle(R.string.cancel_goods_sources_tips);
        // "点错了" only closes the dialog. The positive button hands its click straight to the
        // caller's listener.
        dialogBuilder.setNegativeButton("点错了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setPositiveButton("取消发布", listener);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * The cancel listener is null because cancelling only needs the dismissal that
     * createCommonDialog already performs.
     */
    public static AlertDialog createDeleteItemDialog(Activity pActivity,
                                                     DialogInterface.OnClickListener okListener) {
        return createCommonDialog(pActivity, pActivity.getString(R.string.delete_message_tips), "点错了",
                "删除", null, okListener);
    }

    /**
     * The dialog is created but not shown, so the caller must call show(). Either listener may be
     * null.
     */
    public static AlertDialog createCommonDialog(Activity pActivity, String title, String cancelTitle,
                                                 String okTitle, final DialogInterface.OnClickListener cancelListener,
                                                 final DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(pActivity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the caller's listener runs, so that listener
                // always sees a closed dialog.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, which);
                }

            }
        });
        dialogBuilder.setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(dialog, which);
                }
            }
        });
        return dialogBuilder.create();
    }
}
