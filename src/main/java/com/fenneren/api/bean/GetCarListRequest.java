/*
 * Mutable filter for the dedicated-line vehicle list, set through public fields. The start and end
 * of the route are each split into province, city and area ids with matching names, followed by
 * length and type ids.
 */
package com.fenneren.api.bean;

/**
 * 专线车辆列表的筛选条件，_name 字段只用于界面显示
 */
public class GetCarListRequest {

    /**
     * Paging and uid filters; like every field here, they stay null when left unset.
     */
    public String pre_id;
    public String uid;
    public String start_province_id;
    public String start_province_name;
    public String start_city_id;
    public String start_city_name;
    public String start_area_id;
    public String start_area_name;
    public String end_province_id;
    public String end_province_name;
    public String end_city_id;
    public String end_city_name;
    public String end_area_id;
    public String end_area_name;
    public String length_id;
    public String type_id;
}
