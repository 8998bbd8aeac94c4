/*
 * Holds every field of a precise cargo post or edit as public strings, so callers fill it directly
 * and nothing is checked or converted here. Each end of the route has province, city and area ids,
 * an address, a lat/lng pair and a second middle lat/lng pair. The optional second loading and
 * unloading stops carry only ids and an address. It implements Serializable, so the whole request
 * can go through Java serialization.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 精确发布 / 修改货源的请求参数；id 为空时新发布，否则修改
 */
public class AccurateAddContentRequest implements Serializable {

    public String id;
    /** 用车类型 id */
    public String shipping_type;
    public String use_car_length;
    public String start_province_id;
    public String start_city_id;
    public String start_area_id;
    public String start_address;
    public String start_lat;
    public String start_lng;
    public String start_middle_lat;
    public String start_middle_lng;
    public String end_province_id;
    public String end_city_id;
    public String end_area_id;
    public String end_address;
    public String end_lat;
    public String end_lng;
    public String end_middle_lat;
    public String end_middle_lng;
    /** 第二装货地 */
    public String start_province_id2;
    public String start_city_id2;
    public String start_area_id2;
    public String start_address2;
    /** 第二卸货地 */
    public String end_province_id2;
    public String end_city_id2;
    public String end_area_id2;
    public String end_address2;
    public String distance;
    public String car_length;
    public String car_type;
    public String goods_weight;
    public String goods_volume;
    /**
     * A second weight and volume pair sits beside goods_weight and goods_volume. All amounts are
     * strings, so the caller formats and validates them before sending.
     */
    public String goods_weight2;
    public String goods_volume2;
    public String goods_name;
    public String goods_type;
    public String shipping_date;
    public String time_slice;
    public String content;
    public String expect_price;
    public String expect_price_type;
    public String is_buy_insurance;
    public String goods_stevedoring;
    public String goods_pack;
    public String goods_special_request;
}
