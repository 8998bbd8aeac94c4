/*
 * Defines integer status codes for two kinds of order, car and goods, and maps each code to a
 * Chinese display label. Both sets use codes 0 to 7, and their labels match except at code 1.
 */
package com.fentetia.refrigeration.utils;

public class OrderUtils {
    /**
     * The codes must stay distinct, because the switch below uses them as case labels and two
     * equal values would not compile.
     */
    public final static int CAR_ORDER_STATUS_WAITTING_PAY = 0;                    //待付款
    public final static int CAR_ORDER_STATUS_WAITTING_LOAD = 1;                   //待装货
    public final static int CAR_ORDER_STATUS_CAR_APPEALING = 2;                  //车主投诉中
    public final static int CAR_ORDER_STATUS_GOODS_APPEALING = 3;                  //货主投诉中
    public final static int CAR_ORDER_STATUS_TRANSPORTTING = 4;              //运输中
    public final static int CAR_ORDER_STATUS_COMPLETED = 5;              //已完成
    public final static int CAR_ORDER_STATUS_CANCELED = 6;              //已取消
    public final static int CAR_ORDER_STATUS_RETURNED = 7;              //已退款单


    /**
     * Unknown codes such as 8 or -1 fall to the default and return an empty string instead of
     * throwing, so the caller shows a blank label.
     */
    public static String getCarOrderStatusDesc(int status) {
        switch (status) {
            case CAR_ORDER_STATUS_WAITTING_PAY:
                return "待支付";
            case CAR_ORDER_STATUS_WAITTING_LOAD:
                return "待装货";
            case CAR_ORDER_STATUS_CAR_APPEALING:
                return "车主投诉中";
            case CAR_ORDER_STATUS_GOODS_APPEALING:
                return "货主投诉中";
            case CAR_ORDER_STATUS_TRANSPORTTING:
                return "运输中";
            case CAR_ORDER_STATUS_COMPLETED:
                return "已完成";
            case CAR_ORDER_STATUS_CANCELED:
                return "已取消";
            case CAR_ORDER_STATUS_RETURNED:
                return "已退款";
            default:
                return "";
        }

    }

    /**
     * Same numeric range as the car statuses, but code 1 means paid here and awaiting loading
     * there. The two constant sets are therefore not interchangeable at that value.
     */
    public final static int GOODS_ORDER_STATUS_WAITTING_PAY = 0;                    //待支付
    public final static int GOODS_ORDER_STATUS_PAYED = 1;                   //已支付
    public final static int GOODS_ORDER_STATUS_CAR_APPEALING = 2;                  //车主投诉中
    public final static int GOODS_ORDER_STATUS_GOODS_APPEALING = 3;                  //货主投诉中
    public final static int GOODS_ORDER_STATUS_TRANSPORTTING = 4;              //运输中
    public final static int GOODS_ORDER_STATUS_COMPLETED = 5;              //已完成
    public final static int GOODS_ORDER_STATUS_CANCELED = 6;              //已取消
    public final static int GOODS_ORDER_STATUS_RETURNED = 7;              //已退款单


    /**
     * Same switch as getCarOrderStatusDesc, with the same empty-string default for codes outside 0
     * to 7.
     */
    public static String getGoodsOrderStatusDesc(int status) {
        switch (status) {
            case GOODS_ORDER_STATUS_WAITTING_PAY:
                return "待支付";
            case GOODS_ORDER_STATUS_PAYED:
                return "已支付";
            case GOODS_ORDER_STATUS_CAR_APPEALING:
                return "车主投诉中";
            case GOODS_ORDER_STATUS_GOODS_APPEALING:
                return "货主投诉中";
            case GOODS_ORDER_STATUS_TRANSPORTTING:
                return "运输中";
            case GOODS_ORDER_STATUS_COMPLETED:
                return "已完成";
            case GOODS_ORDER_STATUS_CANCELED:
                return "已取消";
            case GOODS_ORDER_STATUS_RETURNED:
                return "已退款";
            default:
                return "";
        }

    }
}
