/*
 * Mutable cold storage list filter: a paging key and uid, province and city each as id plus name,
 * and manage, temperature and acreage ids.
 */
package com.fenneren.api.bean;

/**
 * 冷库列表的筛选条件
 */
public class GetFreezerListRequest {

    public String pre_id;
    public String uid;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String manage_id;
    public String temperature_id;
    public String acreage_id;
}
