/*
 * Wraps the repair-shop list; each MaintenanceShopEntity is a flat record of id, title, phone and
 * an address split into province, city and street. No page count is carried.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冷机维修店列表 (maintenance_shop/get_maintenance_shop_list)。
 */
public class GetMaintenanceShopListEntity extends BaseEntity {

    private List<MaintenanceShopEntity> list;

    public List<MaintenanceShopEntity> getList() {
        return list;
    }

    /**
     * 维修店
     */
    public static class MaintenanceShopEntity {

        private String id;
        private String title;
        private String mobile;
        /**
         * The address parts are separate Strings, so a full address has to be joined by the
         * caller, and any part reads null when unset.
         */
        private String province_name;
        private String city_name;
        private String address;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMobile() {
            return mobile;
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
    }
}
