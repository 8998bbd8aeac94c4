/*
 * Pairs the car lengths and car types selected for filtering; both lists are fixed at construction
 * and only read afterwards.
 */
package com.fenneren.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选用的车长、车型（可多选）
 */
public class FilterCarLengthAndTypeEntity {

    private List<CommonIdAndNameEntity> length;
    private List<CommonIdAndNameEntity> type;

    /**
     * Takes ArrayList but stores it as List, keeping the caller's lists by reference, so later
     * changes by the caller show through the getters, and null is accepted.
     */
    public FilterCarLengthAndTypeEntity(ArrayList<CommonIdAndNameEntity> length, ArrayList<CommonIdAndNameEntity> type) {
        this.length = length;
        this.type = type;
    }

    public List<CommonIdAndNameEntity> getLength() {
        return length;
    }

    public List<CommonIdAndNameEntity> getType() {
        return type;
    }
}
