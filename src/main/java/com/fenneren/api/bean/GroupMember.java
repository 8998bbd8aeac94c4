/*
 * Describes one chat-group member from the server, with role, photos, vehicle details, and member
 * and manager flags; the is_manager and function setters let a screen adjust an entry locally.
 */
package com.fenneren.api.bean;

/**
 * 群成员。function 不来自服务器：群信息页用它标记“添加/删除”两个格子。
 */
public class GroupMember {

    private String uid;
    private String name;
    private String company_name;
    private String role_id;
    private String role_name;
    private String photo_50;
    private String photo_100;
    private String plate_number;
    private String vehicle_length;
    /**
     * These are int flags: 0 is the value when the key is missing, so an absent key reads the same
     * as 0.
     */
    private int is_member;
    private int is_manager;
    private String function;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getPhoto_50() {
        return photo_50;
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

    public int getIs_member() {
        return is_member;
    }

    public int getIs_manager() {
        return is_manager;
    }

    /**
     * This changes only the held object; nothing here sends the change anywhere.
     */
    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
