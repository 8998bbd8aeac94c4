/*
 * Result of batch tagging: BaseEntity's status and msg plus all the new ids in one string.
 */
package com.fenneren.api.bean;

/**
 * 给好友批量添加标签的结果
 */
public class AddContactsTagsResponse extends BaseEntity {

    /** 新建标签的 id，逗号分隔 */
    private String ids;

    public String getIds() {
        return ids;
    }
}
