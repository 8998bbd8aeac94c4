/*
 * Holds a single id field, which is null until filled from a response.
 */
package com.fenneren.api.bean;

/**
 * 用户设了免打扰的群，eid 为聊天群 id。
 */
public class GroupDisturb {

    private String eid;

    public String getEid() {
        return eid;
    }
}
