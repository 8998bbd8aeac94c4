/*
 * Application subclass that stores a static instance and a global context on creation. Then, only
 * in the main process and only when the stored "is_first" flag is false, it starts logging,
 * sharing, crash reporting, toasts, the video editor, HTTP, cache, image loading, HuanXinHelper
 * and a broadcast receiver. DEBUG is passed into several of these inits, so one constant switches
 * debug behaviour for all of them. Once initialized, a lifecycle callback runs
 * UserUtils.checkCrashLogin each time any activity is created or resumed. onTerminate removes the
 * HuanXinHelper message listener.
 */
package com.fentetia.refrigeration;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.AppUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.callback.SimpleActivityLifecycleCallbacks;
import com.fentetia.refrigeration.receiver.TokenOutDateReceiver;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CrashUtils;
import com.fentetia.refrigeration.utils.HuanXinHelper;
import com.fentetia.refrigeration.utils.UserUtils;
import com.lansosdk.videoeditor.LanSoEditor;

public class BaseApp extends MultiDexApplication {

    /**
     * Passed to KLog, OkHttpClientManager and ImageHelper during initialization, so changing it
     * affects logging in each of them.
     */
    public final static boolean DEBUG = false;
    public final static boolean IS_YING_YONG_BAO = false;
    /**
     * Assigned in onCreate, so getInstance returns null until the framework has created the
     * application.
     */
    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.setContext(this);
        // Secondary processes get only the context holder; none of the SDKs below are initialized
        // there.
        if (AppUtils.isAppForMainProcess(this)) {
            // A missing key counts as true, so on a fresh install this method starts nothing.
            // initAppForMainProcess is public, so it can be invoked from elsewhere later.
            boolean isFirstStart = SPUtils.getInstance().getBoolean("is_first", true);
            if (!isFirstStart) {
                initAppForMainProcess();
            }
        }
    }

    public void initAppForMainProcess() {
        AppCommonUtils.initSmartRefreshLayout();
        KLog.init(DEBUG);
        ShareUtils.initSdk(this, R.mipmap.app_logo);
        Utils.init(this);
        CrashUtils.initCrashReport(getApplicationContext());
        ToastUtils.init(this);
        // Failures from the video editor SDK are caught and printed so that the remaining
        // initialization steps still run.
        try{
            LanSoEditor.initSDK(getApplicationContext(), null);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpApiImpl.getApi().setContext(this);
        OkHttpClientManager.setDEBUG(DEBUG);
        CacheUtils.init(this);
        ImageHelper.init(DEBUG);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        HuanXinHelper.initHuanXin(this);
        /**远程登录接收*/
        IntentFilter mFilter = new IntentFilter("fmm_lclm_action_error");
        // Broadcasts carrying this action are delivered to a new TokenOutDateReceiver, registered
        // on the application context for the life of the process.
        registerReceiver(new TokenOutDateReceiver(), mFilter);
        registerCallback();
    }


    /**
     * Both hooks call the same check, so it runs at least twice when an activity is first shown:
     * once on create and once on resume.
     */
    private void registerCallback() {
        this.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                UserUtils.checkCrashLogin();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                UserUtils.checkCrashLogin();
            }

        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HuanXinHelper.removeMessageListener();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }

}
