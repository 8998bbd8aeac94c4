/*
 * Stores objects as Gson JSON in ACache under keys scoped to the current user id, and holds the
 * login_state preferences. init must run first: it keeps the application context, opens
 * login_state, passes the saved token to HttpApiImpl and restores the saved user id, which
 * getKeyByParam then puts in front of every key. Reads return null when nothing, or an empty
 * string, is stored.
 */
package com.fenneren.api.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

public class CacheUtils {
    private static CacheUtils sCacheUtils = new CacheUtils();
    private static Context sContext;
    private static SharedPreferences login_state;

    private CacheUtils() {
    }

    public static SharedPreferences getState() {//登录状态  获取sharedpreferences
        return login_state;
    }

    public static CacheUtils get() {
        return sCacheUtils;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        login_state = sContext.getSharedPreferences("login_state", Context.MODE_PRIVATE);//设置私有登录状态sharedpreferences
        String token = login_state.getString(CacheKey.USER_TOKEN, "");
        HttpApiImpl.getApi().setToken(token);
        String userId = login_state.getString(CacheKey.USER_ID, "");
        get().setUserId(userId);
    }

    private ACache getCache() {
        return ACache.get(sContext);
    }

    private String userId = "";

    public String getUserId() {
        return userId;
    }

    /**
     * Switching ids does not move or delete entries; they stay under the old prefix and are found
     * again once that id is set back.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        getCache().put(CacheKey.USER_ID, userId);
    }

    private String getKey(String key) {
        return userId + "_" + key;
    }

    public static void setCacheData(Object data, String... keys) {
        if (data != null) {
            String key = getKeyByParam(keys);
            get().getCache().put(key, GsonUtils.toJson(data));
        }
    }

    public static <T> T getCacheData(Class<T> cls, String... keys) {
        String key = getKeyByParam(keys);
        String value = get().getCache().getAsString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        T bean = GsonUtils.fromJson(value, cls);

        return bean;
    }

    public static <T> T getCacheData(TypeToken<T> typeToken, String... keys) {
        String key = getKeyByParam(keys);
        String value = get().getCache().getAsString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        T bean = GsonUtils.fromJson(value, typeToken.getType());

        return bean;
    }

    /**
     * Each part gets a trailing underscore and then the user prefix, so ("a","b") with user "42"
     * gives "42_a_b_". With no parts the key is the current time in milliseconds with no prefix,
     * so it rarely matches a stored entry.
     */
    private static String getKeyByParam(String... keys) {
        if (keys == null || keys.length <= 0) {
            return "" + System.currentTimeMillis();
        }
        StringBuilder sb = new StringBuilder();
        for (String str : keys) {
            sb.append(str);
            sb.append("_");
        }

        return get().getKey(sb.toString());
    }

    public static void clearCache() {
        get().getCache().clear();
    }
}
