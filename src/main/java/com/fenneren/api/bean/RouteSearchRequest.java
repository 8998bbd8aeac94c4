/*
 * Public route search fields with no methods, Serializable since every field is a string.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 公路搜索
 */
public class RouteSearchRequest implements Serializable{
    /**
     * Only the four province and city name fields default to the empty string; every other field,
     * including the ids, my_lat and my_lng, starts null.
     */
    public String start_province_name = "";
    public String end_province_name = "";
    public String start_city_name = "";
    public String end_city_name = "";
    public String my_lat;
    public String my_lng;
    public String start_province_id;
    public String start_city_id;
    public String start_area_id;
    public String start_area_name;
    public String end_province_id;
    public String end_city_id;
    public String end_area_id;
    public String end_area_name;
    public String goods_name;
    public String car_type;
    public String car_length;
    public String shipping_date;
    public String keyword;
    public String shipping_type;
}
