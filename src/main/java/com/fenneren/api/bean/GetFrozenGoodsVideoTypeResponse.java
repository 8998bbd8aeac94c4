/*
 * Wraps the video channels as id and name pairs; getList returns null when no list was set.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 鲜视频频道
 */
public class GetFrozenGoodsVideoTypeResponse extends BaseEntity {

    private List<CommonIdAndNameEntity> list;

    public List<CommonIdAndNameEntity> getList() {
        return list;
    }
}
