package com.fenneren.api.bean;

/**
 * 加油站列表请求：pre_id 为上一页最后一条的 id，keyword 为搜索词。
 */
public class GetPetrolStationListRequest {

    public String pre_id;
    public String keyword;
}
