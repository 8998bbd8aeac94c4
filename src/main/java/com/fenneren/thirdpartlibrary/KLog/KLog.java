/*
 * Static wrapper over android.util.Log.d. The d overloads and json first turn their arguments into
 * one string, then hand it to print, the single output path. print drops the message when the
 * global switch is off, uses the default tag for an empty one, and prefixes the caller's location,
 * which is found by walking the current stack. sShowLog is process-wide state that init changes.
 */
package com.fenneren.thirdpartlibrary.KLog;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：init(false) 之后不再输出。每条日志带上调用处的 类名.方法(文件:行号)，便于定位。
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static final int JSON_INDENT = 4;
    /**
     * Defaults to true, so messages are logged before init is ever called.
     */
    private static boolean sShowLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    /**
     * 单个对象：以默认 tag 打印它的 toString()（null 打印 "null"）。
     */
    public static void d(Object msg) {
        print(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * d(tag, msg) 直接打印 msg；d(tag, "格式 %s", 参数...) 按 String.format 格式化；
     * 格式化失败时把各个参数依次拼在后面。
     */
    public static void d(String tag, Object... objects) {
        print(tag, format(objects));
    }

    /**
     * 把 json 文本缩进后打印；不是合法 JSON 时原样打印。
     */
    public static void json(String tag, String json) {
        String message;
        // isEmpty covers both null and "".
        if (TextUtils.isEmpty(json)) {
            message = "Empty/Null json content";
        } else {
            String trimmed = json.trim();
            try {
                // Only text starting with { or [ is parsed; anything else is printed trimmed.
                if (trimmed.startsWith("{")) {
                    message = new JSONObject(trimmed).toString(JSON_INDENT);
                } else if (trimmed.startsWith("[")) {
                    message = new JSONArray(trimmed).toString(JSON_INDENT);
                } else {
                    message = trimmed;
                }
            } catch (JSONException e) {
                message = trimmed;
            }
        }
        print(tag, message);
    }

    private static String format(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 0) {
            return "";
        }
        // A single argument is printed as is and never treated as a format string, so a lone
        // "100%" is safe.
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        if (objects[0] instanceof String) {
            Object[] args = new Object[objects.length - 1];
            System.arraycopy(objects, 1, args, 0, args.length);
            try {
                // e.g. ("id=%d", 5) gives "id=5"; ("%d", "x") throws a format exception and falls
                // through to "%d x".
                return String.format((String) objects[0], args);
            } catch (RuntimeException ignored) {
                // 不是格式串，下面按参数拼接
            }
        }
        // Joins all arguments, the first included, with single spaces, e.g. (3, "x") gives "3 x".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(objects[i]);
        }
        return builder.toString();
    }

    private static void print(String tag, String msg) {
        if (!sShowLog) {
            return;
        }
        String realTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        Log.d(realTag, location() + msg);
    }

    private static String location() {
        // 跳过虚拟机自身的帧和 KLog 的帧，取第一帧调用者
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String self = KLog.class.getName();
        boolean inSelf = false;
        StackTraceElement element = null;
        // The first KLog frame marks entry into this class; the first frame after it that is not
        // KLog is the caller, while earlier frames such as getStackTrace itself are skipped.
        for (StackTraceElement frame : trace) {
            boolean isSelf = self.equals(frame.getClassName());
            if (isSelf) {
                inSelf = true;
            } else if (inSelf) {
                element = frame;
                break;
            }
        }
        // Without a caller frame the message gets no prefix.
        if (element == null) {
            return "";
        }
        String className = element.getClassName();
        int dot = className.lastIndexOf('.');
        // Keeps only the simple class name, dropping the package.
        if (dot >= 0) {
            className = className.substring(dot + 1);
        }
        return "[" + className + "." + element.getMethodName()
                + "(" + element.getFileName() + ":" + element.getLineNumber() + ")] ";
    }
}
