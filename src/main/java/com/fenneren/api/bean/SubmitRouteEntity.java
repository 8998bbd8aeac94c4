/*
 * Write-only route payload: its four setters have no matching getters, so the province and city
 * ids are read only through direct field access such as reflection.
 */
package com.fenneren.api.bean;

/**
 * 提交的订阅线路（按 JSON 发送）。
 */
public class SubmitRouteEntity {

    /**
     * Any id left unset stays null.
     */
    private String start_province_id;
    private String start_city_id;
    private String end_province_id;
    private String end_city_id;

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }
}
