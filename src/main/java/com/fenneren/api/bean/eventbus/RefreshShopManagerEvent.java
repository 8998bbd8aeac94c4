package com.fenneren.api.bean.eventbus;

/**
 * 店铺资料（地址、简介）修改后，店铺管理相关页面刷新。不带数据。
 */
public class RefreshShopManagerEvent {
}
