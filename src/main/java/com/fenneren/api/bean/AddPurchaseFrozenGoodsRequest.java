/*
 * Request for a frozen-goods purchase post: an id, ids cid and fid, text, phone, origin text, and
 * province and city as ids plus names.
 */
package com.fenneren.api.bean;

/**
 * 发布 / 修改求购冻品的请求参数
 */
public class AddPurchaseFrozenGoodsRequest {

    public String id;
    public String cid;
    public String fid;
    public String content;
    public String mobile;
    public String origin;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
}
