/*
 * Mutable request holder for opening a shop, with a getter and setter for each of its four fields:
 * company name, type, description and a business licence image File.
 */
package com.fenneren.api.bean;

import java.io.File;

/**
 * 申请开店：business_license 为营业执照图片文件，随请求上传。
 */
public class OpenShopRequest {

    private String company_name;
    /** 店铺类型（生鲜角色） */
    private String type;
    private String describe;
    /**
     * A File object rather than a path string; nothing here checks that it is set or that it
     * exists.
     */
    private File business_license;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public File getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(File business_license) {
        this.business_license = business_license;
    }
}
