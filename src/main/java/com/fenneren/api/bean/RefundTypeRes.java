/*
 * Response carrying the selectable reason options as a list of IdAndRemarkEntity items.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 退款/争议原因选项列表。
 */
public class RefundTypeRes extends BaseEntity {

    private List<IdAndRemarkEntity> info;

    public List<IdAndRemarkEntity> getInfo() {
        return info;
    }
}
