/*
 * Holds a user's job home page: the user's identity, company, business_license, an is_friend flag
 * and job_count at the top level, then one page of JobIndex postings with its page count. Profile
 * and postings arrive in one object. Unset Strings read null and pages reads 0.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 用户的招聘主页
 */
public class GetJoxIndexResponse extends BaseEntity {

    private String uid;
    private String name;
    private String photo;
    private String mobile;
    private String company_name;
    private String business_license;
    /**
     * is_friend and job_count are Strings, not a boolean and an int, so each needs parsing and a
     * null check before use.
     */
    private String is_friend;
    private String job_count;
    private int pages;
    private List<JobIndex> list;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public String getJob_count() {
        return job_count;
    }

    public int getPages() {
        return pages;
    }

    public List<JobIndex> getList() {
        return list;
    }

    /**
     * JobIndex has no poster name, company or phone; those appear once on the enclosing response.
     */
    public static class JobIndex {

        private String id;
        private String uid;
        private String typename;
        private String content;
        private String addtime;
        private String video;
        private String video_thumb;
        private List<CommonImageEntity> imgs;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTypename() {
            return typename;
        }

        public String getContent() {
            return content;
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
