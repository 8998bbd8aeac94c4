/*
 * Bundles home-page ads and headline news: ad is a list of AdBean, while news is a single
 * NewsBean, not a list.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 首页广告和头条
 */
public class GetIndexListResponse extends BaseEntity {

    private List<AdBean> ad;
    private NewsBean news;

    public List<AdBean> getAd() {
        return ad;
    }

    public NewsBean getNews() {
        return news;
    }
}
