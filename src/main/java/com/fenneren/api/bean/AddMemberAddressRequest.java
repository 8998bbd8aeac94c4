/*
 * Builds an add or edit request for a shipping address through setters. The ids and the address
 * have getters. The province, city and area names have setters but no getters, so nothing in this
 * class reads them back.
 */
package com.fenneren.api.bean;

/**
 * 添加 / 修改收货地址的请求参数
 */
public class AddMemberAddressRequest {

    /**
     * Every field starts as null and stays null until its setter is called.
     */
    private String id;
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String area_id;
    private String area_name;
    /**
     * The detailed address is stored as given, with no trimming or validation.
     */
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    /**
     * Setting an id does not fill its name, and setting a name does not fill its id, so callers
     * set both.
     */
    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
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
