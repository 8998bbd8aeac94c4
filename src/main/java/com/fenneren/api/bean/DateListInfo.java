/*
 * Read-only wrapper around the selectable loading dates, each kept as a plain string.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 可选的装货日期
 */
public class DateListInfo extends BaseEntity {

    private List<String> date_list;

    public List<String> getDate_list() {
        return date_list;
    }
}
