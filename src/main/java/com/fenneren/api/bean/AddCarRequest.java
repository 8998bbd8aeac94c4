/*
 * Request for posting a dedicated-line vehicle. imgs, car_video and video_thumb are local File
 * objects to upload. The other fields are strings, with the route given as province, city and area
 * ids at both ends.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布专线车辆的请求参数；有视频时上传视频和封面，否则上传图片
 */
public class AddCarRequest {

    public String car_number;
    public String car_length;
    public String car_type;
    public String start_province_id;
    public String start_city_id;
    public String start_area_id;
    public String end_province_id;
    public String end_city_id;
    public String end_area_id;
    public String mobile;
    public String starttime;
    public String time_slice;
    public String message;
    public List<File> imgs;
    public File car_video;
    public File video_thumb;
}
