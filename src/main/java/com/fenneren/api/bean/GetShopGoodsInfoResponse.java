/*
 * Holds one partnered-mall product's details and is also the reply after a favorite is added or
 * removed. ShopGoodsInfo carries the normal and sample price, stock and minimum order, the
 * location, the image list, product attributes and a description. is_favorite is the one field a
 * caller can change.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 联营商品详情（也作收藏/取消收藏的应答）。
 */
public class GetShopGoodsInfoResponse extends BaseEntity {

    /**
     * Null until filled from a response; check it before reading the product.
     */
    private ShopGoodsInfo info;

    public ShopGoodsInfo getInfo() {
        return info;
    }

    /**
     * 联营商品
     */
    public static class ShopGoodsInfo {

        private String id;
        private String name;
        /**
         * Price, stock and the other quantities arrive as text, so parse them before any
         * arithmetic; a null or non-numeric value makes parsing throw.
         */
        private String price;
        private String stock;
        /** 起订量 */
        private String least_number;
        /** 1 为支持样品 */
        private int is_support_sample;
        /**
         * The sample price, stock, weight and minimum order run parallel to the normal fields; an
         * int flag reads 0 when its key is missing, which is not the value 1 that marks sample
         * support.
         */
        private String sample_price;
        private String sample_stock;
        private String sample_weight;
        private String sample_least_number;
        private String province_name;
        private String city_name;
        /**
         * The getter returns the held list, which may be null when the response has no images.
         */
        private List<CommonImageEntity> imgs;
        private String product_number;
        private String product_origin;
        private String product_package;
        private String product_spec;
        private String product_water;
        private String product_state;
        private String product_date;
        private String content;
        /** 1 为已收藏 */
        private int is_favorite;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getLeast_number() {
            return least_number;
        }

        public int getIs_support_sample() {
            return is_support_sample;
        }

        public String getSample_price() {
            return sample_price;
        }

        public String getSample_stock() {
            return sample_stock;
        }

        public String getSample_weight() {
            return sample_weight;
        }

        public String getSample_least_number() {
            return sample_least_number;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }

        public String getProduct_number() {
            return product_number;
        }

        public String getProduct_origin() {
            return product_origin;
        }

        public String getProduct_package() {
            return product_package;
        }

        public String getProduct_spec() {
            return product_spec;
        }

        public String getProduct_water() {
            return product_water;
        }

        public String getProduct_state() {
            return product_state;
        }

        public String getProduct_date() {
            return product_date;
        }

        public String getContent() {
            return content;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * This is the only setter here, so a caller can change the favorite flag on the held
         * object without fetching the details again; 1 marks the product as favorited, and any
         * other value does not.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }
    }
}
