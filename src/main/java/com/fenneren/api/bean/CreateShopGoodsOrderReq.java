/*
 * Request for a shop order. is_sample is an int flag that defaults to 0. price, number and money
 * are strings filled in by the caller.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 生成联营商城订单的请求参数
 */
public class CreateShopGoodsOrderReq implements Serializable {

    public String goods_id;
    public String title;
    public String image;
    public String price;
    public String number;
    public String money;
    /** 1 表示购买样品 */
    public int is_sample;
    public String address_id;
    public String message;
}
