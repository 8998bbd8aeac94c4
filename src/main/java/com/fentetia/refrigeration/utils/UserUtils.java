/*
 * Holds process-wide login state and the current user's info, and gates navigation on it. The
 * login flag lives only in memory: setIsLogin changes it with side effects, while setIsLoginOnly
 * just sets it. The user info is kept in sCacheUserInfo and persisted under "user_info". Screen
 * helpers run checkLogin and then isAuth, opening the login or auth-type screen and returning
 * false when a check fails. Server refreshes land through callbacks that update the cache and post
 * events, so callers see new data only after those events.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommunityEntity;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.AppConfigEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.chat.ChatActivity;
import com.squareup.okhttp.Request;

import java.util.List;

public class UserUtils {
    private static final String TAG = "UserInfoUtils";
    //用户是否登录
    private static boolean isLogin;

    /**
     * Filled by setUserInfo; while null, getCacheUserInfo falls back to the persisted copy.
     */
    private static UserInfo sCacheUserInfo;

    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * 崩溃后尝试登录，不退出到登录界面
     */
    public static void checkCrashLogin() {
        // CacheUtils must be initialised before its user id is read; an empty token or uid leaves
        // the user logged out.
        CacheUtils.init(ContextHolder.getContext());
        String token = HttpApiImpl.getApi().getToken();
        String uid = CacheUtils.get().getUserId();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            return;
        }
        // Uses setIsLoginOnly so no config refresh, cache clearing or login event happens on this
        // path.
        setIsLoginOnly(true);
    }

    /**
     * 设置是否登录
     */
    public static void setIsLogin(boolean isLogin) {
        // Logging out clears the state preferences, the API token and the cache, then stores an
        // empty UserInfo, which also runs setUserInfo's push and group steps with its values.
        if (!isLogin) {
            SharedPreferences sp = CacheUtils.getState();
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
            HttpApiImpl.getApi().setToken("");//去掉token
            CacheUtils.clearCache();
            setUserInfo(new UserInfo());
        }
        // Runs for both login and logout; the flag is set and the event posted last, so listeners
        // read the new value.
        refreshIndex();
        UserUtils.isLogin = isLogin;
        EventUtils.post(new UserLoginChangeEvent(isLogin));
    }

    /**
     * 设置是否登录
     */
    public static void setIsLoginOnly(boolean isLogin) {
        UserUtils.isLogin = isLogin;
    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        // The logout request is sent only with a network connection; local logout happens either
        // way.
        if (NetUtils.isNetworkConnected()) {
            HttpApiImpl.getApi().logout(null);
        }
        setIsLogin(false);
        CustomActivityManager.getScreenManager().finishAllActivity();
        Context context = ContextHolder.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets the start work from the held context, which is not an Activity here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        //环信退出登录
        HuanXinHelper.logout();

    }

    /**
     * 删除账号
     */
    public static void delUserAccount() {
        // Both callbacks are empty, so local logout and the jump to LoginActivity go ahead without
        // waiting for, or checking, the server result.
        HttpApiImpl.getApi().member_logout(new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseEntity response) {

            }
        });
        setIsLogin(false);
        CustomActivityManager.getScreenManager().finishAllActivity();
        Context context = ContextHolder.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        //环信退出登录
        HuanXinHelper.logout();
    }


    /**
     * 单聊
     */

    public static void toChat(final String uid, final String userId) {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> permissions) {
                // toChatIntent returns null when login or auth fails, after it has already opened
                // the matching screen.
                AppCommonUtils.startActivity(toChatIntent(uid, "", userId, 1));
            }
        }, "android.permission-group.CAMERA", "android.permission-group.MICROPHONE",
                "android.permission-group.LOCATION");
    }

    /**
     * Callers pass chatType 1 for a single chat and 2 for a group. The Intent is built on the
     * current Activity, so no NEW_TASK flag is set.
     */
    public static Intent toChatIntent(String uid, String gid, String userId, int chatType) {
        if (UserUtils.chatCheckAuthVip()) {
            Activity context = CustomActivityManager.getScreenManager().currentActivity();
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("userId", userId);
            intent.putExtra("gid", gid);
            intent.putExtra("chatType", chatType);
            return intent;
        }
        return null;

    }

    /**
     * 群聊
     */
    public static void toGroupChat(final String groupId) {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> permissions) {
                // The group id travels in the userId extra, with uid and gid left empty.
                AppCommonUtils.startActivity(toChatIntent("", "", groupId, 2));
            }
        }, "android.permission-group.CAMERA", "android.permission-group.MICROPHONE",
                "android.permission-group.LOCATION");
    }

    /**
     * 创建群
     */
    public static void createGroupToGroupChat(final String uid, final String userId) {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> permissions) {
                Intent intent = toChatIntent(uid, "", userId, 2);
                // Null means a login or auth screen was opened instead, so nothing else starts.
                if (intent == null) {
                    return;
                }
                intent.putExtra("is_create_group", true);
                AppCommonUtils.startActivity(intent);
            }
        }, "android.permission-group.CAMERA", "android.permission-group.MICROPHONE",
                "android.permission-group.LOCATION");
    }

    /**
     * 初始化聊天
     */
    public static void initChatOneChat(View view, final String uid, final String userId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChat(uid, userId);
            }
        });
    }
    /**
     * On failure the login screen opens from the held context, which needs NEW_TASK; the method
     * still returns false at once.
     */
    public static boolean checkLogin() {
        if (isLogin()) {
            return true;
        } else {
            Context context = ContextHolder.getContext();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
    }

    /**
     * 检测手机号是否可发布
     */
    public static boolean checkCanPublish(List<String> publish_limit) {
        // A null or empty list allows nobody. Otherwise the cached mobile must equal a non-empty
        // entry: list ["", "A"] with mobile "A" returns true.
        if (AppCommonUtils.isEmpty(publish_limit)) {
            return false;
        }
        UserInfo userInfo = getCacheUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getMobile())) {
            return false;
        }
        String current = userInfo.getMobile();
        for (String phone : publish_limit) {
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            if (TextUtils.equals(current, phone)) {
                return true;
            }
        }
        return false;
    }

    //更新首页配置信息
    public static void refreshIndex() {
        // Errors are ignored; a valid response is persisted under "app_info", stored in AppCache
        // and announced with AppConfigEvent.
        HttpApiImpl.getApi().get_configure(new OkHttpClientManager.ResultCallback<CommunityEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CommunityEntity response) {
                if (HttpUtils.isRightData(response)) {
                    CacheUtils.setCacheData(response, "app_info");
                    AppCache.setIndexEntity(response);
                    EventUtils.post(new AppConfigEvent(response));
                }
            }
        });

    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        // Returns the persisted copy as it is now, not sCacheUserInfo, and starts a server refresh
        // whose result arrives later through UserInfoChangeEvent.
        String[] key = {"user_info"};
        UserInfo userInfo = CacheUtils.getCacheData(UserInfo.class, key);
        //刷新userInfo
        refreshUserInfo();
        return userInfo;
    }

    /**
     * 刷新用户信息
     */
    public static void refreshUserInfo() {
        // A valid response goes through setUserInfo before the event is posted, so listeners find
        // the cache already updated; an invalid one is shown as a toast.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(UserInfo response) {
                if (HttpUtils.isRightData(response)) {
                    UserUtils.setUserInfo(response);
                    EventUtils.post(new UserInfoChangeEvent(response));
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    public static void setUserInfo(UserInfo userInfo) {
        // The memory copy is set first and then persisted. userInfo must not be null, since its
        // uid and group_disturb are read next.
        sCacheUserInfo = userInfo;
        CacheUtils.setCacheData(userInfo, "user_info");
        //设置推送
        PushUtils.setPushAlias(userInfo.getUid());
        //加载群列表
        HuanXinHelper.loadMyGroupList(userInfo.getGroup_disturb());
    }

    public static UserInfo getCacheUserInfo() {
        // The persisted copy is returned but not stored back into the static field.
        if (sCacheUserInfo != null) {
            return sCacheUserInfo;
        }
        String[] key = {"user_info"};
        return CacheUtils.getCacheData(UserInfo.class, key);
    }

    /**
     * An empty uid or no cached user gives false; a null cached uid also gives false, because
     * equals is called on the argument.
     */
    public static boolean isMyUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            KLog.d(TAG, "传进来的uid 为空 ");
            return false;
        }
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        if (cacheUserInfo == null) {
            KLog.d(TAG, "cacheUserInfo 为空 ");
            return false;
        }
        String myUid = cacheUserInfo.getUid();
        KLog.d(TAG, "传进来的uid 为 " + uid + " 我的 uid 为 " + myUid);
        return uid.equals(myUid);
    }

    /**
     * 保存登录数据
     */
    public static void saveData(LoginMessage loginMessage) {
        // The token goes to the API client at once, while the preference writes are applied
        // asynchronously.
        SharedPreferences sp = CacheUtils.getState();
        HttpApiImpl.getApi().setToken(loginMessage.getToken());
        SharedPreferences.Editor editor = sp.edit();
        String id = loginMessage.getUid();
        editor.putString("user_id", id + "");
        editor.putString("User_token", loginMessage.getToken());
        CacheUtils.get().setUserId(id);
        editor.apply();
        PushUtils.setPushAlias(loginMessage.getUid());
    }

    /**
     * 检测用户是否是vip
     */
    public static boolean isVip() {
        // Only an is_member value of exactly 1 counts as a member.
        UserInfo userInfo = getCacheUserInfo();
        if (userInfo == null) {
            return false;
        }
        if (userInfo.getIs_member() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测是否有保证金
     */
    public static boolean hasDeposit() {
        // Reads the persisted user and also starts a refresh.
        UserInfo userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            return false;
        }
        // A deposit_is_open of 0 counts as having a deposit. Otherwise the deposit string must
        // parse above zero: "50" gives true, "0.00" gives false, and unparseable text shows a
        // toast and gives false.
        if (userInfo.getDeposit_is_open() == 0) {
            return true;
        } else {
            try {
                double aDouble = Double.parseDouble(userInfo.getDeposit());
                return aDouble > 0;
            } catch (Exception e) {
                ToastUtils.showToast("保证金解析错误");
            }
        }
        return false;
    }

    /**
     * 查看用户主页
     */
    public static void toOtherUserInfo(String uid) {
        // checkAuthVip checks login and auth only; member status is not tested.
        if (!checkAuthVip()) {
            return;
        }
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(context, UserInfoOtherActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * 查看用户主页
     */
    public static void toOtherUserInfo(String uid, String eid) {
        if (!checkAuthVip()) {
            return;
        }
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(context, UserInfoOtherActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("eid", eid);
        context.startActivity(intent);
    }

    /**
     * 本地检测是否登录和认证
     */
    public static boolean checkAuthVip() {
        if (!checkLogin()) {
            return false;
        }
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        if (!isAuth()) {
            context.startActivity(new Intent(context, SelectAuthTypeActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Same steps as checkAuthVip, used when building chat intents.
     */
    public static boolean chatCheckAuthVip() {
        if (!checkLogin()) {
            return false;
        }
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        if (!isAuth()) {
            context.startActivity(new Intent(context, SelectAuthTypeActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 直接判断是否认证和VIP
     */
    public static boolean onlyCheckAuthVip() {
        if (!isLogin()) {
            return false;
        }
        if (!isAuth()) {

            return false;
        }
        if (!isVip()) {
            return false;
        }
        return true;
    }

    /**
     * 根据eid查看 用户主页
     */
    public static void toOtherUserInfoByEid(String eid) {
        // The Intent carries only eid, with no uid extra.
        if (!checkAuthVip()) {
            return;
        }
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(context, UserInfoOtherActivity.class);
        intent.putExtra("eid", eid);
        context.startActivity(intent);
    }

    /**
     * 拨打电话内部处理
     */
    public static void dialAndUpload(String mobile, String eid) {
        // Dials and uploads only when a persisted user exists; getUserInfo also starts a refresh.
        UserInfo userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            return;
        }
        Utils.dial(mobile);
        //上传拨打
        AppCommonUtils.uploadCallRecord(eid);
    }

    /**
     * isAuth already returns false when logged out, but this opens the auth-type screen rather
     * than login in that case.
     */
    public static boolean isToOtherUserInfo() {
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        if (!isAuth()) {
            context.startActivity(new Intent(context, SelectAuthTypeActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 检测是否认证(先判断登录)
     */
    public static boolean isAuth() {
        // Checked first so a logged-out user with cached info never counts as authenticated.
        if (!isLogin()) {//要检测是否是登录状态
            return false;
        }
        UserInfo userInfo = getCacheUserInfo();
        // With no cached user this starts a fetch and returns false now; the next call can succeed
        // after setUserInfo runs.
        if (userInfo == null) {
            getUserInfo();//重新请求用户信息
            return false;
        }
        String authStatus = userInfo.getIs_auth();
        // Only the exact string "1" counts as authenticated.
        return !TextUtils.isEmpty(authStatus) && "1".equals(authStatus);
    }

    /**
     * Like isToOtherUserInfo, but the current Activity is looked up only when the check fails.
     */
    public static boolean checkAuth() {
        if (!isAuth()) {
            Activity context = CustomActivityManager.getScreenManager().currentActivity();
            context.startActivity(new Intent(context, SelectAuthTypeActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Shows the badge only for an int value of exactly 1; a null view is skipped.
     */
    public static void showMember(int auth_vip, View vip_img) {
        if (vip_img == null) {
            return;
        }
        if (auth_vip==1) {
            vip_img.setVisibility(View.VISIBLE);
        } else {
            vip_img.setVisibility(View.GONE);
        }
    }


    /**
     * String form of showMember: only "1" shows the badge, and a null status hides it.
     */
    public static void showMember(String is_member, View vip_img) {
        if (vip_img == null) {
            return;
        }
        if (TextUtils.equals(is_member,"1")) {
            vip_img.setVisibility(View.VISIBLE);
        } else {
            vip_img.setVisibility(View.GONE);
        }
    }

}
