/*
 * Carries a single uid, which reads null when no value was set.
 */
package com.fenneren.api.bean;

/**
 * 按手机号查找用户 (get_member_info) 的结果。
 */
public class GetMemberInfo extends BaseEntity {

    private String uid;

    public String getUid() {
        return uid;
    }
}
