package com.fenneren.api.bean;

/**
 * 冷机维修店列表请求：pre_id 为上一页最后一条的 id，keyword 为搜索词。
 */
public class GetMaintenanceShopListRequest {

    public String pre_id;
    public String keyword;
}
