/*
 * Mutable exposure list filter with a paging key, a search keyword and a uid.
 */
package com.fenneren.api.bean;

/**
 * 曝光列表的筛选条件
 */
public class GetExposureListRequest {

    public String pre_id;
    public String keyword;
    public String uid;
}
