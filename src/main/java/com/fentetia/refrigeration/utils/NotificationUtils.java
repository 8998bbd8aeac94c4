/*
 * Posts push notifications, sets the launcher badge count, clears notifications, and checks
 * whether the app is in the foreground. showNotification keeps the caller's intent while the app
 * is in the foreground. Otherwise it sends the tap to the guide screen with the push payload
 * attached, and on Android O and later it registers a channel first. Every notification uses id 1,
 * so a new one replaces the one already shown. Badge and cancel calls do nothing when isXiaoMi
 * matches the device brand.
 */
package com.fentetia.refrigeration.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.fenneren.api.bean.push.BasePushEntity;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.BaseApp;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.GuidePageActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationUtils {

    private static final String TAG = "NotificationUtils";

    public static void showNotification(String title, String text, BasePushEntity pushEntity, Intent intent) {
        BaseApp application = BaseApp.getInstance();
        // In the background case the caller's intent is replaced entirely. NEW_TASK is needed
        // because the activity is started from the application context rather than from an
        // activity.
        if (!AppUtils.isAppForeground(application.getPackageName())) {
            intent = new Intent(application, GuidePageActivity.class);
            intent.putExtra("push_data", pushEntity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means calls with matching intents share one
        // PendingIntent, and the latest call overwrites its extras.
        PendingIntent toPendingIntent = PendingIntent.getActivity(application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationManager mNotificationManager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            Log.d(TAG, "showNotification: manager = null");
            return;
        }
        // Channels exist from API 26 on. The importance, lights and vibration set here take effect
        // only when the channel id is created for the first time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "闪运通知";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(
                    "shan_yun_notify", name, importance);

            mChannel.enableLights(true);
            mChannel.enableVibration(true);

            mNotificationManager.createNotificationChannel(mChannel);

            Notification notification = new Notification.Builder(application, "shan_yun_notify")
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setSmallIcon(R.drawable.app_logo_small)
                    .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), R.mipmap.app_logo))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(toPendingIntent)
                    .setAutoCancel(true)
                    .build();


            // Fixed id 1, so each push replaces the previous notification instead of stacking.
            mNotificationManager.notify(1, notification);
        } else {
            // Pre-O path with no channel. The vibration pattern waits 0 ms, vibrates for 100 ms,
            // then pauses 300 ms, and the default sound also plays.
            Notification notification = new NotificationCompat.Builder(application)
                    //必须设置
                    .setContentTitle(title)
                    .setContentText(text)
                    .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), R.mipmap.app_logo))
                    //到达时提醒的声音 震动
                    .setVibrate(new long[]{0, 100, 300})
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(toPendingIntent)
                    .setSmallIcon(R.drawable.app_logo_small)
                    .build();
            mNotificationManager.notify(1, notification);

        }
    }


    /**
     * Clamps the count to 0..99 before applying it, so 150 shows 99 and -3 shows 0. Nothing is
     * applied when isXiaoMi is true.
     */
    public static void sendBadgeNumber(int total) {
        int number = total;
        if (number > 99) {
            number = 99;
        }

        if (number < 0) {
            number = 0;
        }
        if (!isXiaoMi()) {
            ShortcutBadger.applyCount(ContextHolder.getContext(), number);
        }
    }

    /**
     * Compares Build.BRAND with the fixed string, ignoring case.
     */
    private static boolean isXiaoMi() {
        return TextUtils.equalsIgnoreCase(Build.BRAND, "Xiaomi");
    }

    /**
     * Removes every notification this app has posted, except when isXiaoMi is true, where the call
     * does nothing.
     */
    public static void cancelAllNotification() {
        if (!isXiaoMi()) {
            NotificationManager notificationManager = (NotificationManager) ContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
    }


    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isAppForeground(Context context) {
        // Only the first foreground process in the list decides the result: true if its name is
        // this package, false if not, even when a later entry would match. A missing service or an
        // empty list also gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        if (tasks == null || tasks.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : tasks) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return info.processName.equals(context.getPackageName());
            }
        }
        return false;
    }

}
