/*
 * Request for a frozen-goods order. number, unit and money are strings set by the caller, with no
 * checks here.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 生成冻品订单的请求参数
 */
public class CreateFrozenGoodsOrderReq implements Serializable {

    public String goods_id;
    public String money;
    public String number;
    public String unit;
    public String address_id;
    public String message;
}
