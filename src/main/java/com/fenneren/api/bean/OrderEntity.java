/*
 * Mutable parameter holder for placing an order: a goods id, an information fee and two flags,
 * each with a plain getter and setter.
 */
package com.fenneren.api.bean;

/**
 * 下单（信息费/担保交易）的请求参数。
 */
public class OrderEntity {

    private String goods_id;
    /**
     * The fee is a string, so no number parsing or rounding happens in this class.
     */
    private String information_fee;
    /**
     * Both flags are strings too, and their accepted values are not checked here; the caller
     * supplies the exact text.
     */
    private String is_buy_risk_money;
    private String is_choose_balance;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getInformation_fee() {
        return information_fee;
    }

    public void setInformation_fee(String information_fee) {
        this.information_fee = information_fee;
    }

    public String getIs_buy_risk_money() {
        return is_buy_risk_money;
    }

    public void setIs_buy_risk_money(String is_buy_risk_money) {
        this.is_buy_risk_money = is_buy_risk_money;
    }

    public String getIs_choose_balance() {
        return is_choose_balance;
    }

    public void setIs_choose_balance(String is_choose_balance) {
        this.is_choose_balance = is_choose_balance;
    }
}
