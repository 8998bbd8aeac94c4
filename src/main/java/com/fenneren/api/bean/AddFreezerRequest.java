/*
 * Request for posting a cold store. Manage, temperature, storage and acreage are option ids,
 * location is sent as both ids and names, and img holds local files.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布冷库的请求参数
 */
public class AddFreezerRequest {

    public String title;
    public String manage_id;
    public String temperature_id;
    public String storage_id;
    public String acreage_id;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String address;
    public String describe;
    public String mobile;
    public List<File> img;
}
