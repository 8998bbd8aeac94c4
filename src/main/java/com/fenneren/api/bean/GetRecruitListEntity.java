/*
 * Wraps a list of driver recruitment posts, either all posts or one user's.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 司机招聘列表（全部或某用户发布的）。
 */
public class GetRecruitListEntity extends BaseEntity {

    private List<RecruitEntity> list;

    public List<RecruitEntity> getList() {
        return list;
    }
}
