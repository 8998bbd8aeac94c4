/*
 * Detail of one goods source, wrapped in info as a nested ClassifyDetail. The nested class is
 * Serializable, so the detail can be stored or passed as a whole. It groups the poster's identity,
 * the route from start to end province, city and area, the cargo with its weight, vehicle length
 * and type, and the loading time, freight and payment method. Every field is read-only here, since
 * none has a setter.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 货源详情
 */
public class GetClassifyDetailResponse extends BaseEntity {

    /**
     * The wrapper itself is not Serializable; only the nested detail is, so pass info rather than
     * the whole response.
     */
    private ClassifyDetail info;

    public ClassifyDetail getInfo() {
        return info;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * removing a field stops older serialized instances from loading.
     */
    public static class ClassifyDetail implements Serializable {

        private String id;
        private String uid;
        private String truename;
        private String company_name;
        private String mobile;
        private String photo_50;
        /**
         * An int flag, so a missing value reads as 0, which is not the is_exact value of 1
         * documented below.
         */
        private int is_member;
        /** 1 表示精确发布 */
        private int is_exact;
        private String shipping_type;
        private String detail;
        /**
         * dateline and loading_time are separate unparsed strings.
         */
        private String dateline;
        /**
         * Distance is text, so callers parse it if they need a number.
         */
        private String distance;
        /**
         * Route fields here lack the _name suffix used by the car types and hold names only, with
         * no ids.
         */
        private String start_province;
        private String start_city;
        private String start_area;
        private String end_province;
        private String end_city;
        private String end_area;
        private String goods_name;
        /**
         * Weight and freight are strings, so units and number parsing are left to callers.
         */
        private String weight;
        private String length_name;
        private String type_name;
        private String loading_time;
        private String freight;
        private String pay_method;
        private String remark;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTruename() {
            return truename;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public int getIs_member() {
            return is_member;
        }

        public int getIs_exact() {
            return is_exact;
        }

        public String getShipping_type() {
            return shipping_type;
        }

        public String getDetail() {
            return detail;
        }

        public String getDateline() {
            return dateline;
        }

        public String getDistance() {
            return distance;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getStart_area() {
            return start_area;
        }

        public String getEnd_province() {
            return end_province;
        }

        public String getEnd_city() {
            return end_city;
        }

        public String getEnd_area() {
            return end_area;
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

        public String getLoading_time() {
            return loading_time;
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
    }
}
