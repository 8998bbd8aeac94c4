package com.fenneren.api.bean;

/**
 * 生鲜头条详情，content 为 HTML 正文。
 */
public class GetNewsInfoResponse extends BaseEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
