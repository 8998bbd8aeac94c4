// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.AppUtils): app name, version and foreground state.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static String getAppVersionName() {
        Application app = Utils.getApp();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 本应用有处于 started 状态的 Activity 即为前台（Utils 初始化晚于 Activity 启动时再看进程重要性） */
    public static boolean isAppForeground() {
        Application app = Utils.getApp();
        return Utils.sStartedCount > 0 || isProcessForeground(app, app.getPackageName());
    }

    public static boolean isAppForeground(String packageName) {
        Application app = Utils.getApp();
        if (app.getPackageName().equals(packageName)) {
            return isAppForeground();
        }
        return isProcessForeground(app, packageName);
    }

    private static boolean isProcessForeground(Application app, String packageName) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.pkgList != null) {
                for (String pkg : info.pkgList) {
                    if (pkg.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
