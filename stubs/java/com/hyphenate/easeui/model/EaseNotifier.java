// Stand-in for EaseUI (com.hyphenate.easeui.model.EaseNotifier): posts a status-bar notification for
// a new chat message and vibrates / plays the default notification tone, as the settings provider
// allows. Messages sent by the signed-in account itself never notify.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {

    private static final int NOTIFY_ID = 0x0365;
    private static final String CHANNEL_ID = "chat";
    /** Tones closer together than this are dropped. */
    private static final long TONE_INTERVAL_MS = 1000;

    private Context appContext;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<>();
    private int notificationNum;
    private long lastToneTime;

    public void init(Context context) {
        appContext = context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    private static boolean isOwnMessage(EMMessage message) {
        return TextUtils.equals(EMClient.getInstance().getCurrentUser(), message.getFrom());
    }

    /** Posts (or updates) the chat notification, then vibrates / plays the tone. */
    public synchronized void notify(EMMessage message) {
        if (appContext == null || message == null || isOwnMessage(message)) {
            return;
        }
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        // These counts only grow in this stub, which has no reset; EaseUI's notifier resets them
        // when the notification is cleared.
        notificationNum++;
        fromUsers.add(message.getFrom());

        ApplicationInfo info = appContext.getApplicationInfo();
        String title = appContext.getPackageManager().getApplicationLabel(info).toString();
        String ticker = EaseCommonUtils.getMessageDigest(message, appContext);
        String content = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        int smallIcon = info.icon;
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (notificationInfoProvider != null) {
            String customTitle = notificationInfoProvider.getTitle(message);
            if (customTitle != null) {
                title = customTitle;
            }
            String customTicker = notificationInfoProvider.getDisplayedText(message);
            if (customTicker != null) {
                ticker = customTicker;
            }
            String latest = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
            if (latest != null) {
                content = latest;
            }
            int customIcon = notificationInfoProvider.getSmallIcon(message);
            if (customIcon != 0) {
                smallIcon = customIcon;
            }
            Intent customIntent = notificationInfoProvider.getLaunchIntent(message);
            if (customIntent != null) {
                intent = customIntent;
            }
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, flags));
        }
        manager.notify(NOTIFY_ID, builder.build());
        vibrateAndPlayTone(message);
    }

    /** Vibrates and plays the default notification tone, as the settings provider allows. */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        if (appContext == null || message == null || isOwnMessage(message)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastToneTime < TONE_INTERVAL_MS) {
            return;
        }
        lastToneTime = now;
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
        }
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    public interface EaseNotificationInfoProvider {
        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(EMMessage message);
    }
}
