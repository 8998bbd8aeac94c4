/*
 * Hands one result of type T back to the caller.
 */
package com.fenneren.thirdpartlibrary.common.widget;

/**
 * 通用的数据回传接口：选择框、弹窗、权限请求等把结果交回调用方。
 */
public interface CommonDataCallback<T> {

    void callback(T data);
}
