// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): holds the Application and tracks started activities.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.LinkedList;

public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;
    private static Method sCurrentApplication;

    /** 已创建的 Activity，最后一个是栈顶 */
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();
    /** 处于 started 状态的 Activity 数量，大于 0 即应用在前台 */
    static int sStartedCount;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStartedCount++;
            setTopActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (sStartedCount > 0) {
                sStartedCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || app == sApplication) {
            return;
        }
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITY_LIST.clear();
            sStartedCount = 0;
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * 当前进程的 Application（取自 ActivityThread，在 Application.onCreate 里也可用）；它换了（例如测试里每个用例
     * 一个新 Application）就重新 init。取不到时用 init 传入的。
     */
    static Application getApp() {
        // Unlike the library, whose getApp keeps returning the first Application it holds, this
        // switches to whichever Application ActivityThread reports now and re-runs init.
        Application current = currentApplication();
        if (current != null && current != sApplication) {
            init(current);
        }
        if (sApplication == null) {
            // With no Application at all this throws IllegalStateException, whereas the library
            // throws NullPointerException.
            throw new IllegalStateException("Utils is not initialised");
        }
        return sApplication;
    }

    private static Application currentApplication() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    static Activity getTopActivity() {
        getApp();
        for (int i = ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private static void setTopActivity(Activity activity) {
        ACTIVITY_LIST.remove(activity);
        ACTIVITY_LIST.addLast(activity);
    }
}
