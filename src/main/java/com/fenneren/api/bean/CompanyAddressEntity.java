/*
 * A company address given only as names, with no ids: province, city, area and street address.
 * CompanyAddress reuses these fields unchanged.
 */
package com.fenneren.api.bean;

/**
 * 公司地址
 */
public class CompanyAddressEntity {

    private String province_name;
    private String city_name;
    private String area_name;
    private String address;

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }
}
