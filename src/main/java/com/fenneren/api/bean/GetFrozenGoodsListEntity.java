/*
 * Carries one page of frozen-goods or wanted-to-buy posts: list holds the posts and pages is the
 * page count reported with them. Each FrozenGoodsEntity flattens the poster, the category ids and
 * name, the location, the flags and the media into one object. The class assigns none of its
 * fields itself.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 冻品 / 求购列表
 */
public class GetFrozenGoodsListEntity extends BaseEntity {

    private List<FrozenGoodsEntity> list;
    /**
     * Defaults to 0 when never set, the same value as a reported zero, so the two cases cannot be
     * told apart.
     */
    private int pages;

    public List<FrozenGoodsEntity> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * A second, unrelated FrozenGoodsEntity is nested in GetFrozenGoodsWxListResponse; the two
     * share only a simple name, so an import must name the outer class to pick this one. It is
     * Serializable with no declared serialVersionUID, so changing its fields breaks loading of
     * earlier serialized copies.
     */
    public static class FrozenGoodsEntity implements Serializable {

        private String id;
        private String uid;
        private String username;
        private String company_name;
        private String photo;
        private String mobile;
        /**
         * The only int in this entity, so it reads 0 when unset, while String flags such as is_del
         * read null.
         */
        private int is_member;
        /** 分类 id */
        private String cid;
        /** 上级分类 id */
        private String fid;
        private String classifyname;
        private String content;
        private String supply_status;
        private String origin_name;
        /**
         * province_id and city_id are kept as text beside their display names; String.equals
         * treats "01" and "1" as different, so compare ids only in the form they arrive in.
         */
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        /**
         * is_del and addtime are text as well; using them as a flag or a time needs parsing in the
         * caller, with a null check first.
         */
        private String is_del;
        private String addtime;
        private String video;
        private String video_thumb_400;
        /**
         * getImgs returns this list itself, so a caller's edits change the bean.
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

        public String getCompany_name() {
            return company_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getCid() {
            return cid;
        }

        public String getFid() {
            return fid;
        }

        public String getClassifyname() {
            return classifyname;
        }

        public String getContent() {
            return content;
        }

        public String getSupply_status() {
            return supply_status;
        }

        public String getOrigin_name() {
            return origin_name;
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

        public String getIs_del() {
            return is_del;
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
