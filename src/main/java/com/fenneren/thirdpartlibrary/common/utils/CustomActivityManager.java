/*
 * Keeps a static stack of activities, filled through pushActivity, so any code can get the top
 * activity, check whether an activity class is open, or finish activities from the top down. The
 * singleton holds no state itself; the stack is static and created on the first push, so before
 * that, queries return null or false. Finishing goes through popActivity, which calls finish and
 * also removes the entry.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * 全局的 Activity 管理类
 *
 */
public class CustomActivityManager {

    private static final String TAG = "CustomActivityManager";

    private static Stack<Activity> activityStack;
    private static CustomActivityManager instance;

    private CustomActivityManager() {
    }

    public static CustomActivityManager getScreenManager() {
        if (instance == null) {
            instance = new CustomActivityManager();
        }
        return instance;
    }

    /**
     * 移除指定的Activity
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }


    /**
     * 查询指定类型的Activity是否存在
     */
    public boolean hasActivity(Class<? extends Activity> clazz) {
        boolean hasActivity = false;
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Matches the exact runtime class, so a subclass of clazz does not count.
                if (activity.getClass() == clazz) {
                    hasActivity = true;
                    break;
                }
            }
        }
        return hasActivity;
    }

    /**
     * 移除全部的Activity
     */
    public void finishAllActivity() {
        // Finishes and removes the top entry until none is left, so activities end newest first.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }

            Log.d(TAG, activity.getClass().getSimpleName() + "-->finish");
            popActivity(activity);
        }
    }

    /**
     * 获取当前堆栈中最后一个指向的 Activity
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }

        return activityStack.lastElement();
    }


    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 把堆栈中所有的 Activity 都结束，只留下指定类名的 Activity
     */
    public void popAllActivityExceptOne(Class cls) {
        // Scanning from the top, stops at the first activity whose class equals cls and keeps it
        // and everything below it; if none matches, every activity is finished.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            if (activity.getClass().equals(cls)) {
                break;
            }

            popActivity(activity);
        }
    }


    public void logAllActivityName() {
        if (activityStack == null)
            return;

        for (Activity activity : activityStack) {
            Log.d(TAG, activity.getClass().getSimpleName());
        }
    }
}
