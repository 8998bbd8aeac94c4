/*
 * Holds a shop page. ShopInfo describes the owner, the company, the license images, the addresses
 * and the friend status, while list carries one page of the shop's posts, each with text, images
 * and a video field. pages and totals both describe paging, but they have different types.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 店铺信息 (member/get_shop_info)：info 为店铺，list 为店铺的商品动态。
 */
public class GetShopInfoResponse extends BaseEntity {

    private ShopInfo info;
    private List<ShopGoodsEntity> list;
    /**
     * pages is an int while totals is text, so parse totals before comparing it with a count.
     */
    private int pages;
    private String totals;

    public ShopInfo getInfo() {
        return info;
    }

    public List<ShopGoodsEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getTotals() {
        return totals;
    }

    /**
     * 店铺商品动态
     */
    public static class ShopGoodsEntity {

        /**
         * Each post records its own uid, separate from the shop uid in ShopInfo.
         */
        private String id;
        private String uid;
        private String addtime;
        private String classifyname;
        private String content;
        /**
         * The status is text as sent; compare it with equals, not ==.
         */
        private String supply_status;
        /**
         * Either video or imgs may be empty; check each one before display.
         */
        private String video;
        private String video_thumb_400;
        private List<CommonImageEntity> imgs;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getClassifyname() {
            return classifyname;
        }

        public String getContent() {
            return content;
        }

        public String getSupply_status() {
            return supply_status;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_thumb_400() {
            return video_thumb_400;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }
    }

    /**
     * 店铺
     */
    public static class ShopInfo {

        private String uid;
        private String company_name;
        private String type_name;
        private String describe;
        /**
         * business_license and business_license_135 are separate strings, and nothing here derives
         * one from the other.
         */
        private String business_license;
        private String business_license_135;
        /**
         * A shop can list several addresses; the list may be null or empty.
         */
        private List<ShopAddressEntity> address;
        /**
         * This is a text flag, not a boolean, so compare its value as a string.
         */
        private String is_friend;
        private String truename;
        private String photo;
        private String mobile;

        public String getUid() {
            return uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getBusiness_license() {
            return business_license;
        }

        public String getBusiness_license_135() {
            return business_license_135;
        }

        public List<ShopAddressEntity> getAddress() {
            return address;
        }

        public String getIs_friend() {
            return is_friend;
        }

        public String getTruename() {
            return truename;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
