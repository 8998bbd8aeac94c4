// Stand-in for MobSDK (com.mob.MobSDK), the base of ShareSDK: nothing to set up without the service.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context == null ? null : context.getApplicationContext();
    }
}
