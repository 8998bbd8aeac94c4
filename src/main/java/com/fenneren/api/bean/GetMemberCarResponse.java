/*
 * Holds a car owner's page: info describes the owner once, list holds one page of their routes,
 * pages is the page count and totals the total count, kept as text. The two nested types split
 * owner data from route data, so route rows carry no owner fields. Unset Strings read null and
 * pages reads 0.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 用户主页：专线车源 (member/get_member_car)，info 为车主信息，list 为其专线。
 */
public class GetMemberCarResponse extends BaseEntity {

    private MemberCarInfo info;
    private List<MemberCarEntity> list;
    private int pages;
    /**
     * totals is a String while pages is an int; to compare or add them, parse totals first:
     * Integer.parseInt("25") gives 25, and a null totals throws NumberFormatException.
     */
    private String totals;

    public MemberCarInfo getInfo() {
        return info;
    }

    public List<MemberCarEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getTotals() {
        return totals;
    }

    /**
     * 专线
     */
    public static class MemberCarEntity {

        private String id;
        /**
         * Each route names its start and end by province, city and area as six separate Strings;
         * any of them reads null when unset, so joining them for display needs null checks.
         */
        private String start_province_name;
        private String start_city_name;
        private String start_area_name;
        private String end_province_name;
        private String end_city_name;
        private String end_area_name;
        private String addtime;
        private String video;
        private String video_thumb_400;
        /**
         * getImgs returns this list itself, so a caller's changes reach the bean.
         */
        private List<CommonImageEntity> imgs;

        public String getId() {
            return id;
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

    /**
     * 车主信息
     */
    public static class MemberCarInfo {

        private String uid;
        /**
         * is_friend is text here, as in the other member beans, not a boolean.
         */
        private String is_friend;
        private String truename;
        private String mobile;
        private String photo_100;
        private String head_photo;
        /**
         * plate_number and vehicle_length are plain text, and no separate unit field goes with
         * vehicle_length.
         */
        private String plate_number;
        private String vehicle_length;

        public String getUid() {
            return uid;
        }

        public String getIs_friend() {
            return is_friend;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public String getVehicle_length() {
            return vehicle_length;
        }
    }
}
