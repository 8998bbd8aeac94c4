/*
 * Request for adding a petrol station; province and city go as both id and name.
 */
package com.fenneren.api.bean;

/**
 * 添加加油站的请求参数
 */
public class AddPetrolStationRequest {

    public String title;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String mobile;
    public String address;
}
