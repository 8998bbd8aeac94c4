/*
 * Read-only wrapper for the dispute type list, where each entry is an id-and-remark pair.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 纠纷类型列表
 */
public class DisputeTypeCarRes extends BaseEntity {

    private List<IdAndRemarkEntity> info;

    public List<IdAndRemarkEntity> getInfo() {
        return info;
    }
}
