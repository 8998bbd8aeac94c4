/*
 * One page of dedicated-line vehicles, held as a list of nested CarEntity rows. Each row carries
 * the owner, a listing flag, vehicle length and type names, the start and end route and optional
 * media, all read through getters. Compared with GetCarInfoResponseEntity.CarEntity, these rows
 * add id, username and is_show and drop truename and message.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 专线车辆列表
 */
public class GetCarListEntity extends BaseEntity {

    /**
     * May be null, because the class never creates the list.
     */
    private List<CarEntity> list;

    public List<CarEntity> getList() {
        return list;
    }

    public static class CarEntity {

        /**
         * Row id, distinct from uid.
         */
        private String id;
        private String uid;
        private String username;
        private String mobile;
        private String photo_100;
        /**
         * Unlike is_show, this flag is an int, so the two need different checks.
         */
        private int is_member;
        /** "1" 表示上架中 */
        private String is_show;
        /** 车牌号 */
        private String number;
        private String length_name;
        private String type_name;
        private String start_province_name;
        private String start_city_name;
        private String start_area_name;
        private String end_province_name;
        private String end_city_name;
        private String end_area_name;
        /**
         * starttime and addtime are unparsed strings.
         */
        private String starttime;
        private String addtime;
        private String video;
        private String video_thumb_400;
        /**
         * The image list is never initialised here and may be null.
         */
        private List<CommonImageEntity> imgs;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getNumber() {
            return number;
        }

        public String getLength_name() {
            return length_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getStart_province_name() {
            return start_province_name;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public String getStart_area_name() {
            return start_area_name;
        }

        public String getEnd_province_name() {
            return end_province_name;
        }

        public String getEnd_city_name() {
            return end_city_name;
        }

        public String getEnd_area_name() {
            return end_area_name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_thumb_400() {
            return video_thumb_400;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }
    }
}
