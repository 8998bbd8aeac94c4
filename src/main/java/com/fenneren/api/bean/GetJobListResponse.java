/*
 * Carries job rows as JobEntity items, each with the poster's name, company, photo, phone and
 * membership next to the posting's type, text, time, video and images. Unlike the other list
 * responses nearby it has no pages field, so no page count is carried.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 招聘列表
 */
public class GetJobListResponse extends BaseEntity {

    private List<JobEntity> list;

    public List<JobEntity> getList() {
        return list;
    }

    public static class JobEntity {

        private String id;
        private String uid;
        private String username;
        private String company_name;
        private String photo;
        private String mobile;
        /**
         * The only int here, so it reads 0 when unset, while String flags such as is_del read
         * null.
         */
        private int is_member;
        private String typename;
        private String content;
        private String is_del;
        private String addtime;
        private String video;
        /**
         * Named video_thumb, not video_thumb_400 as in the frozen-goods and car beans, so code
         * shared across those beans must call the right getter for each.
         */
        private String video_thumb;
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

        public String getTypename() {
            return typename;
        }

        public String getContent() {
            return content;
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

        public String getVideo_thumb() {
            return video_thumb;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }
    }
}
