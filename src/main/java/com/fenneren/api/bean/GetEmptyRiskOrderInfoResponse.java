/*
 * Detail of one empty-run insurance policy, wrapped in info as a nested EmptyRiskOrderInfo. It
 * holds the policy number, a status with a refusal reason, the money, amount and days values, and
 * the covered trip: car, driver, route, cargo and freight terms. All fields are read-only, and
 * most are strings.
 */
package com.fenneren.api.bean;

/**
 * 空驶险保单详情
 */
public class GetEmptyRiskOrderInfoResponse extends BaseEntity {

    private EmptyRiskOrderInfo info;

    public EmptyRiskOrderInfo getInfo() {
        return info;
    }

    /**
     * Not Serializable, unlike the goods source and contact detail types in this package.
     */
    public static class EmptyRiskOrderInfo {

        private String order_number;
        /**
         * The status is an int code, so an absent value reads as 0; refuse_reason is a separate
         * string that may be null.
         */
        private int status;
        private String refuse_reason;
        private String content;
        /**
         * money, amount and days are all strings, so any sum or comparison needs parsing first.
         */
        private String money;
        private String amount;
        private String days;
        private String car_number;
        private String truename;
        private String mobile;
        /**
         * An int flag defaulting to 0, like is_exact in GetClassifyDetailResponse.ClassifyDetail.
         */
        private int is_exact;
        /**
         * The route here stops at city level; unlike the goods source detail, it has no area
         * fields.
         */
        private String start_province;
        private String start_city;
        private String end_province;
        private String end_city;
        private String goods_name;
        private String weight;
        private String length_name;
        private String type_name;
        private String freight;
        private String pay_method;
        private String remark;
        /**
         * Creation time as an unparsed string.
         */
        private String addtime;

        public String getOrder_number() {
            return order_number;
        }

        public int getStatus() {
            return status;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getAmount() {
            return amount;
        }

        public String getDays() {
            return days;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_exact() {
            return is_exact;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getEnd_province() {
            return end_province;
        }

        public String getEnd_city() {
            return end_city;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getWeight() {
            return weight;
        }

        public String getLength_name() {
            return length_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getFreight() {
            return freight;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
