/*
 * Mutable contact tag holding an id and a display name, both strings with getters and setters.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 联系人标签；随联系人信息 (可序列化) 传递，所以也可序列化。
 */
public class TagEntity implements Serializable {

    /**
     * Kept as a string; it is not parsed as a number.
     */
    private String tag_id;
    private String tag_name;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
