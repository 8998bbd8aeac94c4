/*
 * Mutable model of a chosen address: province, city and district entities plus an optional place
 * title, snippet and coordinates. getFullAddress joins the three level names in order and skips
 * any level that is null or has an empty name. getFullAddressRoute builds on it and appends the
 * snippet only when the snippet is not empty. Both build a new string on each call and never
 * return null.
 */
package com.fenneren.api.bean;

import android.text.TextUtils;

/**
 * 选中的装/卸货地址：省、市、区三级，加上可选的详细地点（title 为地点名，snippet 为其地址，
 * lat/lng 为坐标）。地址历史以 JSON 列表缓存。
 */
public class SelectProvinceCityEntity {

    private BaseProvinceCityEntity province;
    private BaseProvinceCityEntity city;
    private BaseProvinceCityEntity area;
    private String title;
    private String snippet;
    /**
     * Latitude and longitude are kept as strings; no parsing happens here.
     */
    private String lat;
    private String lng;

    public BaseProvinceCityEntity getProvince() {
        return province;
    }

    public void setProvince(BaseProvinceCityEntity province) {
        this.province = province;
    }

    public BaseProvinceCityEntity getCity() {
        return city;
    }

    public void setCity(BaseProvinceCityEntity city) {
        this.city = city;
    }

    public BaseProvinceCityEntity getArea() {
        return area;
    }

    public void setArea(BaseProvinceCityEntity area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * 省市区名称连在一起，如 "广东省深圳市南山区"，用于地点搜索和算距离。缺的一级跳过。
     */
    public String getFullAddress() {
        // With province "广东省" and area "南山区" set and city null, the result is "广东省南山区"; with all
        // three null it is an empty string.
        StringBuilder sb = new StringBuilder();
        appendName(sb, province);
        appendName(sb, city);
        appendName(sb, area);
        return sb.toString();
    }

    /**
     * 省市区名称后接详细地址 snippet，如 "广东省深圳市南山区科技园路1号"，显示在地址历史里。
     */
    public String getFullAddressRoute() {
        String full = getFullAddress();
        // TextUtils.isEmpty treats null and "" alike, so a missing snippet returns just the names
        // instead of appending the text "null".
        if (TextUtils.isEmpty(snippet)) {
            return full;
        }
        return full + snippet;
    }

    /**
     * The shared null and empty check keeps a half-filled address from adding "null" text to the
     * joined name.
     */
    private static void appendName(StringBuilder sb, BaseProvinceCityEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getName())) {
            sb.append(entity.getName());
        }
    }
}
