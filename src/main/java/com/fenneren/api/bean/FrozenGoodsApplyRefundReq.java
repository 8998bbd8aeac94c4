/*
 * Mutable refund application parameters for an order, including image files to attach, set through
 * public fields.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 订单申请退款的请求参数
 */
public class FrozenGoodsApplyRefundReq {

    public String order_id;
    public String reason_id;
    public String description;
    public List<File> imgs;
}
