/*
 * Response carrying the selectable loading dates as a list of plain strings.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 可选的装车日期。
 */
public class OrderIndexEntity extends BaseEntity {

    private List<String> date;

    public List<String> getDate() {
        return date;
    }
}
