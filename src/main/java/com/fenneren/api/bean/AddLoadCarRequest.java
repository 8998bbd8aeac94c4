/*
 * Request for posting a used cargo box. Length, width and height are free strings with no unit
 * fixed here. Location goes as both ids and names, and img lists local files to upload.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布二手车厢的请求参数
 */
public class AddLoadCarRequest {

    public String title;
    public String price;
    public String brand;
    public String type;
    public String refrigerator_brand;
    public String length;
    public String width;
    public String height;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String mobile;
    public String describe;
    public String address;
    public List<File> img;
}
