package com.fenneren.api.bean.eventbus;

/**
 * 历史货源需要刷新（货源被关闭、删除等）。不带数据。
 */
public class HistoryGoodsRefreshEvent {
}
