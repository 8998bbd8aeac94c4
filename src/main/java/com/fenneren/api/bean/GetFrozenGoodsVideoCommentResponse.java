/*
 * Holds the comment list for a video: each FrozenGoodsVideoComment carries the commenter's name,
 * company, photo and membership flag beside the comment text and time. The class assigns nothing
 * itself, and no page count is carried.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 鲜视频评论列表
 */
public class GetFrozenGoodsVideoCommentResponse extends BaseEntity {

    private List<FrozenGoodsVideoComment> list;

    public List<FrozenGoodsVideoComment> getList() {
        return list;
    }

    public static class FrozenGoodsVideoComment {

        private String id;
        private String truename;
        private String company_name;
        private String photo_100;
        /**
         * An int, so it reads 0 when unset, while every other field here is a String that reads
         * null.
         */
        private int is_member;
        private String content;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTruename() {
            return truename;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPhoto_100() {
            return photo_100;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
