/*
 * Request for adding a refrigeration repair shop; province and city go as both id and name.
 */
package com.fenneren.api.bean;

/**
 * 添加冷机维修店的请求参数
 */
public class AddMaintenanceShopRequest {

    public String title;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String mobile;
    public String address;
}
