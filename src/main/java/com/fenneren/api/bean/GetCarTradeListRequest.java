/*
 * Mutable used car list filter holding a paging key, uid, province and city as id plus name, and
 * brand and length ids.
 */
package com.fenneren.api.bean;

/**
 * 二手车列表的筛选条件
 */
public class GetCarTradeListRequest {

    public String pre_id;
    public String uid;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String brand_id;
    public String length_id;
}
