package com.fenneren.api.bean.eventbus;

/**
 * 发布冻品后，当前冻品列表需要刷新。不带数据。
 */
public class RefreshCurrentFrozenGoodsEvent {
}
