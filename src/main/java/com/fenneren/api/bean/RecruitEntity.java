/*
 * Read-only view of one driver recruitment post: title, add time, region, truck length, salary,
 * contact details, remark and a visibility flag. All fifteen values are strings and only getters
 * are given, so the fields are set from outside this class. Province, city, truck length and
 * salary each come as a paired id field and name field.
 */
package com.fenneren.api.bean;

/**
 * 司机招聘。is_show 为 "1" 表示上架。
 */
public class RecruitEntity {

    private String id;
    private String title;
    private String addtime;
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String length_id;
    private String length_name;
    private String salary_id;
    private String salary_name;
    private String linkman;
    /**
     * Kept as raw text; no format check happens here.
     */
    private String mobile;
    private String remark;
    /**
     * A string, not a number, so a check for the shown state must compare with equals("1").
     */
    private String is_show;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getLength_id() {
        return length_id;
    }

    public String getLength_name() {
        return length_name;
    }

    public String getSalary_id() {
        return salary_id;
    }

    public String getSalary_name() {
        return salary_name;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getIs_show() {
        return is_show;
    }
}
