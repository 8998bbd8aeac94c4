/*
 * Holds a cargo owner's page: info has the owner's identity, company and business_license, list
 * holds one page of cargo entries, pages is the page count and totals the total as text. Each
 * MemberClassifyEntity keeps the route ends, the goods, weight, vehicle length and type, the
 * shipping type, a detail text and the is_exact flag. Unlike the car routes, these entries carry
 * no images or video.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 用户主页：货源黑板 (member/get_member_classify)，info 为货主信息，list 为其货源。
 */
public class GetMemberClassifyResponse extends BaseEntity {

    private MemberClassifyInfo info;
    private List<MemberClassifyEntity> list;
    private int pages;
    /**
     * Text, not an int like pages; parse it before any arithmetic and check for null first.
     */
    private String totals;

    public MemberClassifyInfo getInfo() {
        return info;
    }

    public List<MemberClassifyEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getTotals() {
        return totals;
    }

    /**
     * 货源
     */
    public static class MemberClassifyEntity {

        private String id;
        /**
         * dateline is text; using it as a date needs parsing by the caller.
         */
        private String dateline;
        private String shipping_type;
        private String detail;
        /**
         * The route ends are named start_province, start_city and so on, without the _name suffix
         * used in MemberCarEntity, so shared display code cannot read both types through one set
         * of names.
         */
        private String start_province;
        private String start_city;
        private String start_area;
        private String end_province;
        private String end_city;
        private String end_area;
        private String goods_name;
        /**
         * weight is text, so a value like "12.5" needs BigDecimal or Double.parseDouble before any
         * comparison; compared as Strings, "9" sorts after "12.5".
         */
        private String weight;
        private String length_name;
        private String type_name;
        /** 1 为精准货源 */
        private int is_exact;

        public String getId() {
            return id;
        }

        public String getDateline() {
            return dateline;
        }

        public String getShipping_type() {
            return shipping_type;
        }

        public String getDetail() {
            return detail;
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

        /**
         * Returns 0 when the flag was never set, which is not the value 1.
         */
        public int getIs_exact() {
            return is_exact;
        }
    }

    /**
     * 货主信息
     */
    public static class MemberClassifyInfo {

        private String uid;
        private String is_friend;
        private String truename;
        private String mobile;
        private String photo_100;
        private String company_name;
        private String business_license;

        public String getUid() {
            return uid;
        }

        public String getIs_friend() {
            return is_friend;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getBusiness_license() {
            return business_license;
        }
    }
}
