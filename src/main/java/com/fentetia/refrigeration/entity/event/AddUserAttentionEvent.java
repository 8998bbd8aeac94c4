package com.fentetia.refrigeration.entity.event;

/**
 * The follow state of a user changed in the video player; lists holding that user's videos update
 * their copy.
 */
public class AddUserAttentionEvent {

    private String uid;
    /**
     * 1 followed, 0 not followed.
     */
    private int is_attention;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
