/*
 * Holds a user's cold-store page in the same shape as the car and cargo pages: info for the user,
 * list for one page of cold stores, then pages and totals. Each MemberFreezerEntity has a title,
 * address parts and a thumb image but no id, so rows cannot be told apart by key.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 用户主页：冷库 (member/get_member_freezer)，info 为用户信息，list 为其冷库。
 */
public class GetMemberFreezerResponse extends BaseEntity {

    private MemberFreezerInfo info;
    private List<MemberFreezerEntity> list;
    private int pages;
    /**
     * totals is text while pages is an int; parse totals before comparing it with pages, and guard
     * against null.
     */
    private String totals;

    public MemberFreezerInfo getInfo() {
        return info;
    }

    public List<MemberFreezerEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getTotals() {
        return totals;
    }

    /**
     * 冷库
     */
    public static class MemberFreezerEntity {

        /**
         * No id field here, unlike the car and cargo entries, so code keyed on an id has nothing
         * to use.
         */
        private String title;
        private String province_name;
        private String city_name;
        private String address;
        /**
         * A single thumb String, not an image list as in the car routes.
         */
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getAddress() {
            return address;
        }

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * 冷库主信息
     */
    public static class MemberFreezerInfo {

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
