/*
 * Wraps a list of MusicEntity items with no page count; getList reads null when unset.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 视频配乐列表。
 */
public class GetMusicListResponse extends BaseEntity {

    private List<MusicEntity> list;

    public List<MusicEntity> getList() {
        return list;
    }
}
