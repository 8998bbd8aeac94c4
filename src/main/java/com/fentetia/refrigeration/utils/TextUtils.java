package com.fentetia.refrigeration.utils;

/**
 * Null-safe string checks.
 */
public class TextUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Compares ignoring case; two nulls are equal, null and a string are not.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equalsIgnoreCase(b);
    }
}
