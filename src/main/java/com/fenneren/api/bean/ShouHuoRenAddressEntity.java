/*
 * Mutable request for adding or editing a consignee address. Every field is public and has a
 * setter, but id, province_id, city_id and area_id have no getters, so code that reads those four
 * uses the fields directly.
 */
package com.fenneren.api.bean;

/**
 * 添加/修改收货地址的请求。接口直接读公开字段；*_name 只用于页面显示，不提交。
 */
public class ShouHuoRenAddressEntity {

    /** 修改时为地址 id，添加时为空 */
    public String id;
    /**
     * Receiver name; nothing here checks that it is filled.
     */
    public String consignee;
    public String mobile;
    /**
     * Each region is set as an id plus a name through separate setters; keep the two in step,
     * since nothing here ties one to the other.
     */
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String area_id;
    public String area_name;
    /**
     * Street detail only, without the region names.
     */
    public String address;

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
