/*
 * Holds one job posting's detail inside JobInfoEntity: the poster's identity and contact, the
 * terms (job_count, salary, settlement_method, education, welfare), company addresses, the text
 * and the media. All fields but is_member are Strings or lists and read null when unset, while
 * is_member reads 0. The class assigns none of them itself.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 招聘详情
 */
public class GetJobInfoResponse extends BaseEntity {

    private JobInfoEntity info;

    public JobInfoEntity getInfo() {
        return info;
    }

    public static class JobInfoEntity {

        private String uid;
        private String truename;
        private String company_name;
        private String mobile;
        private String photo_50;
        private int is_member;
        /**
         * job_count and salary are text; a count such as "3" needs Integer.parseInt before any
         * arithmetic, and null must be checked first.
         */
        private String job_count;
        private String salary;
        private String settlement_method;
        private String education;
        /**
         * welfare is a list of plain Strings, one per item; getWelfare hands back that list
         * itself, so a caller's edits change this bean.
         */
        private List<String> welfare;
        /**
         * A posting can carry several company addresses; read the list null-safe, since it is null
         * when unset.
         */
        private List<CompanyAddressEntity> company_address;
        private String content;
        private String video;
        private String video_thumb;
        private List<CommonImageEntity> imgs;

        public String getUid() {
            return uid;
        }

        public String getTruename() {
            return truename;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoto_50() {
            return photo_50;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getJob_count() {
            return job_count;
        }

        public String getSalary() {
            return salary;
        }

        public String getSettlement_method() {
            return settlement_method;
        }

        public String getEducation() {
            return education;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public List<CompanyAddressEntity> getCompany_address() {
            return company_address;
        }

        public String getContent() {
            return content;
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
