// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). There is no push service: the
// alias is only remembered, and no operation result is broadcast.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
