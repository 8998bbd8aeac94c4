/*
 * Result of creating one contacts tag: BaseEntity's status and msg plus the new id.
 */
package com.fenneren.api.bean;

/**
 * 新建通讯录标签的结果
 */
public class AddContactsTagResponse extends BaseEntity {

    /** 新标签 id */
    private String id;

    public String getId() {
        return id;
    }
}
