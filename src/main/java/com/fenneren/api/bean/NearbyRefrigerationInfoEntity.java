/*
 * Holds one cold-storage facility's details. NearbyRefrigeration gives its owner uid, title,
 * location, description, management, temperature, storage and area labels, phone number and
 * images, where each image is an ImgsBean holding only a file name.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冷库详情 (get_freezer_info)。
 */
public class NearbyRefrigerationInfoEntity extends BaseEntity {

    /**
     * Null until filled from a response, so check it before reading the facility.
     */
    private NearbyRefrigeration info;

    public NearbyRefrigeration getInfo() {
        return info;
    }

    /**
     * 冷库
     */
    public static class NearbyRefrigeration {

        private String uid;
        private String title;
        private String province_name;
        private String city_name;
        private String address;
        private String describe;
        private String manage_name;
        /**
         * Temperature, storage and area come as ready-made name text rather than ids or numbers,
         * so show them as they are.
         */
        private String temperature_name;
        private String storage_name;
        private String acreage_name;
        private String mobile;
        /**
         * Each entry holds just a file name; the list may be null or empty when no images come
         * back.
         */
        private List<ImgsBean> imgs;

        public String getUid() {
            return uid;
        }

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

        public String getDescribe() {
            return describe;
        }

        public String getManage_name() {
            return manage_name;
        }

        public String getTemperature_name() {
            return temperature_name;
        }

        public String getStorage_name() {
            return storage_name;
        }

        public String getAcreage_name() {
            return acreage_name;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * 图片文件名
         */
        public static class ImgsBean {

            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }
}
