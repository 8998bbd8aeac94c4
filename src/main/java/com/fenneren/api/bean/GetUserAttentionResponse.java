/*
 * Wraps a follow or follower list of users.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 关注/粉丝列表。
 */
public class GetUserAttentionResponse extends BaseEntity {

    private List<UserAttention> list;

    public List<UserAttention> getList() {
        return list;
    }
}
