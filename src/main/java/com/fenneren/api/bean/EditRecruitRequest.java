/*
 * Mutable parameters for editing a driver recruitment post, set through public fields; province
 * and city each come as an id plus a name.
 */
package com.fenneren.api.bean;

/**
 * 修改司机招聘的请求参数
 */
public class EditRecruitRequest {

    public String id;
    public String title;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String length_id;
    public String salary_id;
    public String mobile;
    public String linkman;
    public String remark;
}
