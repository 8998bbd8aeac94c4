package com.fentetia.refrigeration.dialog;

import android.text.TextUtils;

import com.fenneren.api.bean.BaseProvinceCityEntity;

/**
 * A region picked in a city dialog: province, optionally city, optionally area. Kept as JSON in
 * the recent-address history, so it holds plain fields only.
 */
public class SelectAddressEntity {

    private BaseProvinceCityEntity province;
    private BaseProvinceCityEntity city;
    private BaseProvinceCityEntity area;

    /**
     * True for the whole-country / unlimited entries, which the pickers give an empty id ("0" is
     * treated the same). Null is not such an entry.
     */
    public static boolean isAll(BaseProvinceCityEntity entity) {
        if (entity == null) {
            return false;
        }
        String id = entity.getId();
        return TextUtils.isEmpty(id) || "0".equals(id);
    }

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

    /**
     * The picked names joined by spaces, e.g. "广东省 广州市 天河区". "不限" entries and a name equal
     * to the one before it (a municipality and its city) are left out.
     */
    public String toFormat() {
        StringBuilder builder = new StringBuilder();
        String last = null;
        for (BaseProvinceCityEntity entity : new BaseProvinceCityEntity[]{province, city, area}) {
            if (entity == null) {
                continue;
            }
            String name = entity.getName();
            if (TextUtils.isEmpty(name) || "不限".equals(name) || name.equals(last)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(name);
            last = name;
        }
        return builder.toString();
    }
}
