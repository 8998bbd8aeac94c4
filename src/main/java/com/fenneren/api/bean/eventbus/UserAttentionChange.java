package com.fenneren.api.bean.eventbus;

/**
 * 关注的冻品分类已保存。不带数据。
 */
public class UserAttentionChange {
}
