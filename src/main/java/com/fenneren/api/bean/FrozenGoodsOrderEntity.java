/*
 * Read-only row of a frozen goods order list. Fields prefixed goods_ describe the seller side, and
 * the rest cover the order itself, its payment and order status codes, and the times of payment,
 * shipping and finishing. No field has a setter.
 */
package com.fenneren.api.bean;

/**
 * 冻品订单列表项
 */
public class FrozenGoodsOrderEntity {

    /**
     * Three identifiers are kept apart: id, orderid and order_number; none is derived from another
     * here.
     */
    private String id;
    private String orderid;
    private String order_number;
    /** 买家 uid */
    private String uid;
    private String mobile;
    /**
     * The amount stays a String, so any arithmetic needs the caller to parse it, and malformed
     * text fails only at that point.
     */
    private String money;
    private String content;
    /**
     * pay_status and order_status are separate int codes; an absent value reads as 0, which is not
     * the status 1 documented below.
     */
    private int pay_status;
    /** 1 已付款待发货，其余见订单列表 */
    private int order_status;
    /**
     * The times are unparsed strings; a later stage such as sendtime or finishtime may still be
     * null.
     */
    private String paytime;
    private String sendtime;
    private String finishtime;
    /** 卖家 uid */
    private String goods_uid;
    private String goods_truename;
    private String goods_mobile;
    private String goods_photo_100;
    private String goods_thumb;
    /**
     * Integer flag; this class leaves how nonzero values are read to its callers.
     */
    private int goods_is_member;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public String getGoods_uid() {
        return goods_uid;
    }

    public String getGoods_truename() {
        return goods_truename;
    }

    public String getGoods_mobile() {
        return goods_mobile;
    }

    public String getGoods_photo_100() {
        return goods_photo_100;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public int getGoods_is_member() {
        return goods_is_member;
    }
}
