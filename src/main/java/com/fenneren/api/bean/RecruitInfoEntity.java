/*
 * Response that wraps one recruitment post in its info field.
 */
package com.fenneren.api.bean;

/**
 * 司机招聘详情（也作上下架的应答）。
 */
public class RecruitInfoEntity extends BaseEntity {

    private RecruitEntity info;

    public RecruitEntity getInfo() {
        return info;
    }
}
