/*
 * Holds shared constant keys; IS_FIRST is the first-install flag key.
 */
package com.fenneren.thirdpartlibrary.common.base;

public class BaseConfig {

    /**
     * 是否第一次安装
     */
    public static final String IS_FIRST = "is_first";
}
