/*
 * One page of used carriage listings. Each nested CarriageEntity row holds id, uid, title, price,
 * region names and a thumbnail, exposed read-only.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 二手车厢列表
 */
public class GetCarriageListEntity extends BaseEntity {

    private List<CarriageEntity> list;

    public List<CarriageEntity> getList() {
        return list;
    }

    /**
     * Its fields match CarTradeEntity one for one, but one type cannot be used in place of the
     * other.
     */
    public static class CarriageEntity {

        private String id;
        private String uid;
        private String title;
        /**
         * The price text stays unparsed, so empty or malformed values surface only when a caller
         * converts it.
         */
        private String price;
        private String province_name;
        private String city_name;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
