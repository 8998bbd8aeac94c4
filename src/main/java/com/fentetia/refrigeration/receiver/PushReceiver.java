/*
 * Handles JPush broadcast intents, branching on their action. It logs every extra, then reads the
 * payload JSON from the EXTRA extra, falling back to the MESSAGE extra. On registration it logs
 * the ID. When a custom message of type 1 arrives, it speaks a new-goods reminder if the cached
 * voice setting is on. When a notification is opened, it cancels that notification and routes a
 * type-1 payload either to the guide page or straight to goods detail. Each of those two branches
 * parses the payload itself, and any other action is only logged.
 */
package com.fentetia.refrigeration.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fenneren.api.bean.push.BasePushEntity;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.entity.VoiceRemind;
import com.fentetia.refrigeration.ui.GuidePageActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;
import com.fentetia.refrigeration.utils.NotificationUtils;
import com.fentetia.refrigeration.utils.TTSUtils;
import com.fentetia.refrigeration.utils.TextUtils;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        KLog.d("推送消息push","极光推送的action -- >" + action);
        // Dumps every extra before any branching, so actions this receiver does not handle still
        // show up in the log.
        printBundle(intent.getExtras());

        BasePushEntity extra = null;
        String jsonString = intent.getStringExtra("cn.jpush.android.EXTRA");
        // EXTRA wins when it is non-empty. MESSAGE is used when EXTRA is missing or empty. If both
        // are missing, jsonString stays null, is still logged, and then fails the parse check
        // below.
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = intent.getStringExtra("cn.jpush.android.MESSAGE");
        }
        KLog.json("推送消息push推送数据->", jsonString);


        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            String regId = intent.getStringExtra("cn.jpush.android.REGISTRATION_ID");
            KLog.d("推送消息push","获取到极光id-->" + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            // Parsing happens only in the message and notification-opened branches. A null entity
            // ends handling after a log line, before any type check.
            extra = GsonUtils.fromJson(jsonString, BasePushEntity.class);
            if (extra == null) {
                Log.d("推送消息push", "推送json解析失败");
                return;
            }

            // Type 1 is the only payload type acted on, and any other type falls through with
            // nothing done.
            if (extra.getType() == 1) {

                // The setting is read from cache with OFF as the default, so a device that never
                // stored the setting gets no spoken reminder.
                VoiceRemind voiceRemind = (VoiceRemind) CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF);
                if (voiceRemind == VoiceRemind.ON) {
                    TTSUtils.startVoiceTips("您关注的路线有了新的货源，请及时查看");
                } else {
                    Log.d("推送消息push", "收到新的货源提醒，但是播报没有打开");
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("推送消息push", "打开了通知");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels by the notification ID carried in the intent. When that extra is
                // missing, ID 0 is cancelled.
                notificationManager.cancel(intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
            }


            extra = GsonUtils.fromJson(jsonString, BasePushEntity.class);

            if (extra == null) {
                Log.d("推送消息push", "推送json解析失败");
                return;
            }

            // MainActivity is looked up in the app's activity stack before the type check,
            // although its result is only used for type 1.
            boolean hasMainAct = CustomActivityManager.getScreenManager().hasActivity(MainActivity.class);
            if (extra.getType() == 1) {
                // The guide page is used only when the app is neither in the foreground nor
                // holding a MainActivity. For example, if the app is backgrounded but MainActivity
                // is still alive, hasMainAct is true and detail opens directly.
                if (!AppUtils.isAppForeground() && !hasMainAct) {
                    // 应用未在前台，从引导页启动并带上推送数据
                    Intent intent_guidePage = new Intent(context,GuidePageActivity.class);
                    // The raw JSON string is passed here, not the parsed entity.
                    intent_guidePage.putExtra("push_data",jsonString);
                    // NEW_TASK is required because the receiver's context is not an activity.
                    intent_guidePage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_guidePage);

                } else {
                    // 跳转到货源详情
                    showNoticeIntent(context, extra);
                }
            }
        }

    }

    private void showNoticeIntent(Context context, BasePushEntity extra) {
        if (extra == null) {
            return;
        }

        Intent intentDetail = new Intent(context, GoodsDetailActivity.class);
        intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The payload's data value reaches GoodsDetailActivity under the key "id".
        intentDetail.putExtra("id", extra.getData());
        context.startActivity(intentDetail);
    }

    private void showNoticeNotification(Context context, BasePushEntity extra, String message) {
        if (extra == null) {
            return;
        }

        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", extra.getData());
        NotificationUtils.showNotification("订阅路线提醒", message, extra, intent);
    }


    /**
     * A null bundle logs a single line and returns, so callers can pass getExtras() unchecked.
     */
    public static void printBundle(Bundle bundle) {
        if (bundle == null) {
            Log.d("推送消息push", "bundle = null");
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d("推送消息push", String.format("收到推送：key = %s , value = %s", key, bundle.get(key)));
        }
    }
}
