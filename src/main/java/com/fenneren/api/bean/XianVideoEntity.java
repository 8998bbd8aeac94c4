/*
 * Serializable short video record passed between screens, holding ids, a title, video and
 * thumbnail locations, uploader details, and int flags and counters. Only the follow and collect
 * flags and the collect, comment and share counts have setters. A screen can therefore update them
 * after a local action without fetching again, and the new values go with the object when it is
 * passed on.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 生鲜短视频；在页面间以 Serializable 传递。计数字段在本地点赞/评论/分享后加一。
 */
public class XianVideoEntity implements Serializable {

    /**
     * Identifier strings, not parsed here.
     */
    private String id;
    private String uid;
    private String title;
    private String video;
    private String video_thumb;
    private String video_thumb_400;
    private String truename;
    private String company_name;
    private String mobile;
    private String photo_50;
    private String photo_100;
    private int is_member;
    /**
     * Int flags; the setters store whatever value is passed, with no range check.
     */
    private int is_attention;
    private int is_collect;
    private int collect_count;
    private int comment_count;
    private int share_count;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getVideo_thumb_400() {
        return video_thumb_400;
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

    public String getPhoto_100() {
        return photo_100;
    }

    public int getIs_member() {
        return is_member;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getCollect_count() {
        return collect_count;
    }

    /**
     * Pass the new total, for example 13 after one local collect on a count of 12; the setter does
     * no arithmetic, so the caller computes it.
     */
    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }
}
