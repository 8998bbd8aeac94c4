/*
 * Holds five option lists of CommonIdAndNameEntity under BaseEntity, each with a getter that
 * returns the stored list and a setter that replaces it.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 招聘属性
 */
public class GetJobAttrResponse extends BaseEntity {

    /**
     * All five lists start null and stay null for any list whose setter is never called, so
     * callers check before iterating; getters return the same list object, not a copy, so edits
     * made through it show in this bean.
     */
    private List<CommonIdAndNameEntity> salary;

    private List<CommonIdAndNameEntity> type;

    private List<CommonIdAndNameEntity> settlement_method;

    private List<CommonIdAndNameEntity> welfare;

    private List<CommonIdAndNameEntity> education;

    public List<CommonIdAndNameEntity> getSalary() {
        return salary;
    }

    public void setSalary(List<CommonIdAndNameEntity> salary) {
        this.salary = salary;
    }

    public List<CommonIdAndNameEntity> getType() {
        return type;
    }

    public void setType(List<CommonIdAndNameEntity> type) {
        this.type = type;
    }

    public List<CommonIdAndNameEntity> getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(List<CommonIdAndNameEntity> settlement_method) {
        this.settlement_method = settlement_method;
    }

    public List<CommonIdAndNameEntity> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<CommonIdAndNameEntity> welfare) {
        this.welfare = welfare;
    }

    public List<CommonIdAndNameEntity> getEducation() {
        return education;
    }

    public void setEducation(List<CommonIdAndNameEntity> education) {
        this.education = education;
    }
}
