/*
 * Receives callbacks from the JPush SDK through a JPushMessageReceiver subclass. Every override
 * hands the event to the superclass, and a few also write it to the log. These are the
 * registration ID, notification arrival and the results of tag, tag-check and alias operations.
 * The class keeps no state, and every override except onNotifyMessageArrived calls super before
 * logging.
 */
package com.fentetia.refrigeration.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class NewPushReceiver extends JPushMessageReceiver {

    /**
     * The same tag text is written as a literal throughout PushReceiver, so filtering the log on
     * it shows output from both receivers together.
     */
    private static final String TAG = "推送消息push";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // The parameter holds the registration ID the SDK assigned to this device.
        Log.d(TAG, "onRegister: " + s);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Unlike the other overrides, this one logs before delegating, and it logs no details of
        // the notification.
        Log.d(TAG, "onNotifyMessageArrived: ");
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // The result object is printed through its own string form, not field by field.
        Log.d(TAG, "onTagOperatorResult: " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "onCheckTagOperatorResult: " + jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // The label logged here is different from the method name, unlike the tag and tag-check
        // logs above.
        Log.d(TAG, "别名查询结果: " + jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
