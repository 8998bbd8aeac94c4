/*
 * One contacts friend record. The server fields are read-only. canDelete holds local selection
 * state, starts true, and is the only field with a setter.
 */
package com.fenneren.api.bean;

/**
 * 通讯录好友
 */
public class ContactsMember {

    /** 通讯录记录 id（删除标签成员时用） */
    private String id;
    private String uid;
    /** 好友 uid */
    private String fuid;
    private String truename;
    /** 备注名 */
    private String note_name;
    private String company_name;
    private String photo_100;
    /**
     * plate_number and vehicle_length are raw strings as received.
     */
    private String plate_number;
    private String vehicle_length;
    /**
     * role_id and role_name arrive separately; nothing here maps one to the other.
     */
    private String role_id;
    private String role_name;
    /**
     * is_member is an int, but is_add and in_group are strings, so compare in_group with "1", not
     * with 1.
     */
    private int is_member;
    private String is_add;
    /** "1" 表示已在群里 */
    private String in_group;
    /** 本地选择状态：false 时列表里不能取消选择 */
    private boolean canDelete = true;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getFuid() {
        return fuid;
    }

    public String getTruename() {
        return truename;
    }

    public String getNote_name() {
        return note_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhoto_100() {
        return photo_100;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getIn_group() {
        return in_group;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    /**
     * This changes only this object; the flag is local and is never sent anywhere by this class.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
