/*
 * Mutable parameters for the friends' frozen goods list: pre_id and a search keyword.
 */
package com.fenneren.api.bean;

/**
 * 好友冻品列表的分页与搜索条件
 */
public class GetFriendFrozenGoodsListRequest {

    public String pre_id;
    public String keyword;
}
