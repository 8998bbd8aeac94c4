/*
 * Static helpers that connect the app to the system with no shared state: they check whether the
 * current process is the main one by matching its name to the package, read the platform
 * navigation bar height, and hand a downloaded APK to the system installer.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * 应用进程、安装与系统栏相关的工具。
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 当前进程是否是应用的主进程（进程名等于包名）。推送等组件会以 "包名:xxx" 另起进程，
     * 它们不需要做主进程的初始化。
     */
    public static boolean isAppForMainProcess(Context context) {
        // The name comes from the running-process list matched by this pid; a null name from any
        // failed lookup counts as not the main process.
        String processName = getProcessName(context);
        return processName != null && processName.equals(context.getPackageName());
    }

    private static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 底部导航栏的高度（像素），系统没有这个尺寸时为 0。
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's own dimension by name; an id of 0 means the platform defines
        // none, so 0 is returned.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 调起系统安装器安装下载好的 apk。
     */
    public static void installNormal(Activity activity, File apkFile) {
        if (activity == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in its own task, and the read grant lets it open the
        // file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Any runtime failure to start the installer ends in a toast instead of a crash.
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtils.showToast("无法打开安装程序");
        }
    }
}
