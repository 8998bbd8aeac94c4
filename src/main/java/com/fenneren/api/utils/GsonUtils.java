/*
 * Wraps one shared Gson instance. Serialization passes straight through, while the two fromJson
 * overloads return null instead of throwing for empty input or a parse error. parseArray builds a
 * List<cls> type and reuses the Type overload.
 */
package com.fenneren.api.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 共用一个 Gson 的 JSON 工具。解析方法在内容为空或格式不对时返回 null，不抛异常。
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // TextUtils.isEmpty covers both null and "", so Gson is never called for them.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 把 JSON 数组解析成 cls 类型的列表。
     */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        // For example, parseArray(json, Foo.class) parses json as List<Foo>. A JSON object instead
        // of an array fails to parse and returns null.
        return fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
