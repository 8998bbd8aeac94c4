/*
 * Holds a list of partnered-mall products for browsing; each GetShopGoods is a summary with fewer
 * fields than ShopGoodsInfo: an id, a name, price text, a thumbnail, and province and city names.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 联营商品列表。
 */
public class GetShopGoodsListResponse extends BaseEntity {

    private List<GetShopGoods> list;

    public List<GetShopGoods> getList() {
        return list;
    }

    /**
     * 联营商品
     */
    public static class GetShopGoods {

        private String id;
        private String name;
        /**
         * The price is text, not a number, so parse it before comparing prices.
         */
        private String price;
        private String thumb;
        private String province_name;
        private String city_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
