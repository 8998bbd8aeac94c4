/*
 * Holds the user's saved shipping addresses; each ShippingAddress keeps a recipient, a phone
 * number, an id and a name for each of province, city and area, and the street address, and can be
 * passed between screens as a serialized object.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收货地址列表。
 */
public class GetShippingAddressResponse extends BaseEntity {

    private List<ShippingAddress> list;

    public List<ShippingAddress> getList() {
        return list;
    }

    /**
     * 收货地址；作为 Intent extra 传给修改页，所以可序列化
     */
    public static class ShippingAddress implements Serializable {

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape; every field
         * is a String, which default serialization writes without extra code.
         */
        private String id;
        private String consignee;
        private String mobile;
        /**
         * Each region level keeps its id and its name in separate fields, and nothing here ties
         * the two together.
         */
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        private String area_id;
        private String area_name;
        private String address;

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
