/*
 * Wraps favorite goods as MyGoodsFavorite rows with id, name, price, thumbnail, province and city.
 * No page count is carried, and the class assigns none of its fields itself.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 我收藏的联营商品。
 */
public class GetMyGoodsFavoriteResponse extends BaseEntity {

    private List<MyGoodsFavorite> list;

    public List<MyGoodsFavorite> getList() {
        return list;
    }

    /**
     * 收藏的商品
     */
    public static class MyGoodsFavorite {

        private String goods_id;
        private String goods_name;
        /**
         * The price is text; for sums, parse it as BigDecimal, so "9.90" keeps both decimals, and
         * check for null first.
         */
        private String goods_price;
        private String goods_thumb;
        private String province_name;
        private String city_name;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
