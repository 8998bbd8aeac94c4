/*
 * Mutable paging parameters holding pre_id and uid, both null until set.
 */
package com.fenneren.api.bean;

/**
 * 二手车厢列表的分页条件
 */
public class GetCarriageListRequest {

    public String pre_id;
    public String uid;
}
