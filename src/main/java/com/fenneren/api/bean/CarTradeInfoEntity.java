/*
 * Used-truck detail response: BaseEntity's status and msg plus one CarTradeInfo. CarTradeInfo
 * holds the owner uid, title, price, brand and length names, location names, phone, description
 * and a list of image entries. All of these are read-only.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 二手车详情
 */
public class CarTradeInfoEntity extends BaseEntity {

    private CarTradeInfo info;

    public CarTradeInfo getInfo() {
        return info;
    }

    /**
     * This is the detail body. info is null when the response omits it, so callers check it before
     * reading.
     */
    public static class CarTradeInfo {

        private String uid;
        private String title;
        private String price;
        private String brand_name;
        private String length_name;
        private String province_name;
        private String city_name;
        private String mobile;
        private String describe;
        private List<ImgsBean> imgs;

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getLength_name() {
            return length_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescribe() {
            return describe;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Each image entry carries only filename, returned as received.
         */
        public static class ImgsBean {

            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }
}
