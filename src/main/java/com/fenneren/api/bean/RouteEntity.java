/*
 * Mutable row model for one subscribed route: display text plus province and city ids for both the
 * start and the end, each with a getter and setter. The text and the ids are written by separate
 * setters, so a caller must update them together to keep them matching.
 */
package com.fenneren.api.bean;

/**
 * 添加订阅线路页的一行：起点和终点的显示文字与省市 id，由该行的城市选择填写。
 * 起点或终点文字为空表示这一行还没选完。
 */
public class RouteEntity {

    /**
     * Tested for emptiness to tell whether the start side is filled, so set the ids in the same
     * step.
     */
    private String startAddress;
    /**
     * No district id is kept; a route stops at city level.
     */
    private String start_province_id;
    private String start_city_id;
    private String endAddress;
    private String end_province_id;
    private String end_city_id;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }
}
