package com.fenneren.api.bean;

/**
 * 平台担保规则，content 为 HTML 正文。
 */
public class GetSecurityNoteResponse extends BaseEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
