/*
 * Wraps the video list as XianVideoEntity items; getList returns the held list itself, or null
 * when unset.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 鲜视频列表
 */
public class GetFrozenGoodsVideoListResponse extends BaseEntity {

    private List<XianVideoEntity> list;

    public List<XianVideoEntity> getList() {
        return list;
    }
}
