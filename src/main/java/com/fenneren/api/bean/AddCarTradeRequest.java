/*
 * Request for posting a used truck: text fields, location as both ids and names, and a list of
 * local image files.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布二手车的请求参数
 */
public class AddCarTradeRequest {

    public String title;
    public String price;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String length_id;
    public String brand_id;
    public String mobile;
    public String describe;
    public String address;
    public List<File> img;
}
