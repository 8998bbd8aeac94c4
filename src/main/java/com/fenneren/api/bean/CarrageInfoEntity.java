/*
 * Used cargo-box detail response: BaseEntity's status and msg plus one CarrageEntity.
 * CarrageEntity keeps the owner uid, title, price, brand, type, refrigeration unit brand,
 * dimensions, location names, address, phone, description and image entries. All are strings or
 * lists with getters only.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 二手车厢详情
 */
public class CarrageInfoEntity extends BaseEntity {

    private CarrageEntity info;

    public CarrageEntity getInfo() {
        return info;
    }

    /**
     * This is the detail body; info is null when it is absent from the response.
     */
    public static class CarrageEntity {

        private String uid;
        private String title;
        private String price;
        private String brand;
        private String type;
        private String refrigerator_brand;
        /**
         * length, width and height are free strings with no unit fixed in this class, matching the
         * AddLoadCarRequest fields of the same names.
         */
        private String length;
        private String width;
        private String height;
        private String province_name;
        private String city_name;
        private String address;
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

        public String getBrand() {
            return brand;
        }

        public String getType() {
            return type;
        }

        public String getRefrigerator_brand() {
            return refrigerator_brand;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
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
         * An image entry holding only filename. It is its own class, separate from
         * CarTradeInfoEntity's ImgsBean of the same shape.
         */
        public static class ImgsBean {

            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }
}
