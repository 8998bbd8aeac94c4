/*
 * One entry of a follow list: ids for the relation and the two users, a display name, company,
 * avatar and an int follow flag. Only is_attention has a setter, so a follow toggle can change it
 * locally without fetching the entry again.
 */
package com.fenneren.api.bean;

/**
 * 关注/粉丝列表的一项。is_attention 为 1 表示我已关注对方。
 */
public class UserAttention {

    private String id;
    private String uid;
    private String fuid;
    private String truename;
    private String company_name;
    private String photo_100;
    private int is_attention;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getFuid() {
        return fuid;
    }

    public String getTruename() {
        return truename;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhoto_100() {
        return photo_100;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
