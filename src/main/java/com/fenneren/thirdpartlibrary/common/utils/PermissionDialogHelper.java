/*
 * Shows a dialog on the foreground Activity, taken from CustomActivityManager, that sends the user
 * to this app's system settings page; when no usable Activity exists it falls back to a toast.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被永久拒绝后，引导用户去应用设置页手动开启。
 */
public final class PermissionDialogHelper {

    private PermissionDialogHelper() {
    }

    /**
     * 在当前界面弹框；没有可用界面时只给出提示。
     */
    public static void showOpenAppSettingDialog() {
        final Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        // A finishing Activity is treated like a missing one, so no dialog is attached to a screen
        // that is closing.
        if (activity == null || activity.isFinishing()) {
            ToastUtils.showToast("缺少必要权限，请在设置中开启");
            return;
        }
        // The negative button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，部分功能无法使用。请前往“设置-应用-权限”中开启。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI built from this app's package name opens its own details
                        // page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (RuntimeException e) {
                            ToastUtils.showToast("无法打开设置页面");
                        }
                    }
                })
                .show();
    }
}
