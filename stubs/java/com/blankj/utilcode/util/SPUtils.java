// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.SPUtils): the default SharedPreferences file.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private static SPUtils sDefault;

    private final Application mApp;
    private final SharedPreferences mSp;

    private SPUtils(Application app) {
        mApp = app;
        mSp = app.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        Application app = Utils.getApp();
        if (sDefault == null || sDefault.mApp != app) {
            sDefault = new SPUtils(app);
        }
        return sDefault;
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }
}
