/*
 * Wraps the server's list of common goods names as plain strings.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 常用货物名称。
 */
public class GetNameListResponse extends BaseEntity {

    private List<String> names;

    public List<String> getNames() {
        return names;
    }
}
