/*
 * Two picture strings, picture and picture_135, with plain accessors; both are null until set, and
 * the class is Serializable.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

public class CommonImageEntity implements Serializable {

    private String picture;
    private String picture_135;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture_135() {
        return picture_135;
    }

    public void setPicture_135(String picture_135) {
        this.picture_135 = picture_135;
    }
}
