/*
 * One page of cold storage listings. Each nested FreezerEntity row gives an id, uid, title,
 * province and city names, a street address and a thumbnail, all read-only.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冷库列表
 */
public class GetFreezerListEntity extends BaseEntity {

    private List<FreezerEntity> list;

    public List<FreezerEntity> getList() {
        return list;
    }

    public static class FreezerEntity {

        private String id;
        private String uid;
        private String title;
        private String province_name;
        private String city_name;
        /**
         * Where the car and carriage rows have a price, this row has an address; the rest of its
         * field set matches theirs.
         */
        private String address;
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

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getAddress() {
            return address;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
