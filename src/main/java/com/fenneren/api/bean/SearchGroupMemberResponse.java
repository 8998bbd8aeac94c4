package com.fenneren.api.bean;

/**
 * 搜索群成员 (search_group_member) 的应答。
 */
public class SearchGroupMemberResponse extends BaseEntity {
}
