/*
 * Always reports false, so callers that branch on it never take the hide path.
 */
package com.fentetia.refrigeration.utils;

public class MarketUtils {
    public static boolean isNeedGone() {
        return false;
    }
}
