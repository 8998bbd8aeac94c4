/*
 * Describes one subscribed route by start and end province and city ids plus city names; because
 * every field is a String, default Java serialization can write it.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 订阅的线路；作为 Intent extra 传给线路货源页，所以可序列化。count 为该线路的新货源数。
 */
public class IndexRoute implements Serializable {

    private String id;
    private String start_province_id;
    private String start_city_id;
    private String start_city;
    private String end_province_id;
    private String end_city_id;
    private String end_city;
    /**
     * The count is text, so parse it before treating it as a number, and guard against null.
     */
    private String count;

    public String getId() {
        return id;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getCount() {
        return count;
    }
}
