/*
 * One page of exposure posts. Each nested ExposureEntity row holds its id, uid, username, photo,
 * text content, time and attached images, all read-only.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 曝光列表
 */
public class GetExposureListEntity extends BaseEntity {

    private List<ExposureEntity> list;

    public List<ExposureEntity> getList() {
        return list;
    }

    public static class ExposureEntity {

        private String id;
        private String uid;
        private String username;
        private String photo;
        private String content;
        private String addtime;
        /**
         * Images may be null rather than empty, since nothing here initialises the list.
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

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }
    }
}
