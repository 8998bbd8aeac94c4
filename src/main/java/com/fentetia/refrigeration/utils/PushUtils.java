/*
 * Turns a JSON push payload into an Intent for the goods detail screen and launches it from an
 * activity's "push_data" extra. It also keeps a cached badge count in step with the launcher
 * badge, and sets or clears the push alias. startPushActivity asks getIntentByPush for the Intent,
 * starts it, and then lowers the badge by one through notifyItemChange(-1). notifyItemChange and
 * clearNotify share the count stored in the cache under "notification_number".
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fenneren.api.bean.push.PushEntity;
import com.fenneren.api.bean.push.PushMessageType;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fentetia.refrigeration.BaseApp;
import com.fentetia.refrigeration.ui.stationmaster.GoodsDetailActivity;

public class PushUtils {
    private static final String TAG = "推送消息push";

    /**
     * Returns null when the JSON does not parse into a PushEntity or its type is not
     * NOTICE_ROUTE_NEW, so callers must check for null; the entity's data is passed on as the "id"
     * extra.
     */
    public static Intent getIntentByPush(Context context, String json){
        PushEntity pushEntity = GsonUtils.fromJson(json, PushEntity.class);
        if (pushEntity == null){
            return null;
        }
        // 新路线：打开货源详情，和应用在运行时 PushReceiver 打开的一样
        if (pushEntity.getType() == PushMessageType.NOTICE_ROUTE_NEW) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("id", pushEntity.getData());
            return intent;
        }
        return null;
    }

    //通知相关通用的
    public static void startPushActivity(Activity activity){
        //可以在这里加入自定义参数
        String data = activity.getIntent().getStringExtra("push_data");
        if(!TextUtils.isEmpty(data)){
            Intent intent = getIntentByPush(activity, data);
            if (intent != null) {
                activity.startActivity(intent);
                // The opened notification is counted as read, so the badge drops by one.
                notifyItemChange(-1);
            }
        }
    }

    /* 显示小红点 */
    public static void notifyItemChange(int delta) {
        // While the app is in the foreground the count is left alone, so the cache and the badge
        // change only for events that arrive in the background.
        if (NotificationUtils.isAppForeground(ContextHolder.getContext())) {
            return;
        }
        final String notification_number = "notification_number";
        Integer cacheData = CacheUtils.getCacheData(Integer.class, notification_number);
        // With nothing cached the count starts at 0 and a negative delta is dropped, so an empty
        // cache with delta -1 gives 0, while with delta 3 it gives 3.
        if (cacheData == null) {
            cacheData = 0;
            if (delta < 0) {
                delta = 0;
            }
        }

        int num = cacheData + delta;
        CacheUtils.setCacheData(num, notification_number);
        NotificationUtils.sendBadgeNumber(num);
    }
    /*
     * 清之前小红点
     */
    public static void clearNotify(){
        final String notification_number = "notification_number";
        CacheUtils.setCacheData(0, notification_number);
        NotificationUtils.sendBadgeNumber(0);
        NotificationUtils.cancelAllNotification();
    }

    public static void setPushAlias(String alias){
        if(TextUtils.isEmpty(alias)) {
            Log.d(TAG, "开始清除别名");
            // The current time cast to int is passed as the sequence number JPush takes for each
            // alias operation.
            JPushInterface.deleteAlias(BaseApp.getInstance(), (int) System.currentTimeMillis());
        }else {
            Log.d(TAG, "开始设置别名-->" + alias);
            JPushInterface.setAlias(BaseApp.getInstance(), (int) System.currentTimeMillis(), alias);
        }
    }
}
