/*
 * Carries only a remark text for display, which is null until filled.
 */
package com.fenneren.api.bean;

/**
 * 退款/争议原因选项。
 */
public class IdAndRemarkEntity {

    private String remark;

    public String getRemark() {
        return remark;
    }
}
