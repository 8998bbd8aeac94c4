/*
 * Event bus message that pairs a user id with a follow flag. Both are fixed by the constructor and
 * read through getters.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 对某个用户的关注状态变化：uid 是被关注的用户，is_attention 为 1 表示已关注。
 */
public class UserAttentionChangeEvent {

    private String uid;
    /**
     * The shown code gives meaning only to the value 1, and receivers must read any other value as
     * not followed.
     */
    private int is_attention;

    public UserAttentionChangeEvent(String uid, int is_attention) {
        this.uid = uid;
        this.is_attention = is_attention;
    }

    public String getUid() {
        return uid;
    }

    public int getIs_attention() {
        return is_attention;
    }
}
