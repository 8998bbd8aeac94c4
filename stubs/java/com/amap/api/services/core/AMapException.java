// Stand-in for the AMap search SDK (com.amap.api.services.core.AMapException): a failed search, and the
// code a search answers when it succeeds.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
