/*
 * Carries the salary choices as id-and-name entries for selection.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 薪资选项。
 */
public class GetSalaryInfo extends BaseEntity {

    private List<CommonIdAndNameEntity> info;

    public List<CommonIdAndNameEntity> getInfo() {
        return info;
    }
}
