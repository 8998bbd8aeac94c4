/*
 * Holds the petrol stations returned for one list request; each PetrolStationEntity carries an id,
 * a title, a phone number, and province, city and street text for display.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 加油站列表 (petrol_station/get_petrol_station_list)。
 */
public class GetPetrolStationEntity extends BaseEntity {

    private List<PetrolStationEntity> list;

    public List<PetrolStationEntity> getList() {
        return list;
    }

    /**
     * 加油站
     */
    public static class PetrolStationEntity {

        /**
         * The id of the last station in a batch is the value GetPetrolStationListRequest.pre_id
         * takes to fetch the next batch.
         */
        private String id;
        private String title;
        private String mobile;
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
