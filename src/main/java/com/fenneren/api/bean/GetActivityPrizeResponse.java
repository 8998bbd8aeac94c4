/*
 * Read-only description of a lottery activity: title, subtitle, introduction and remark text, the
 * remaining draw count and the prize entries.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 抽奖活动信息
 */
public class GetActivityPrizeResponse extends BaseEntity {

    private String activity_title;
    private String activity_subtitle;
    private String activity_intro;
    private String remark;
    /** 剩余抽奖次数 */
    private int number;
    /** 奖品 */
    private List<CommonIdAndNameEntity> list;

    public String getActivity_title() {
        return activity_title;
    }

    public String getActivity_subtitle() {
        return activity_subtitle;
    }

    public String getActivity_intro() {
        return activity_intro;
    }

    public String getRemark() {
        return remark;
    }

    public int getNumber() {
        return number;
    }

    public List<CommonIdAndNameEntity> getList() {
        return list;
    }
}
