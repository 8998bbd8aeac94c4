/*
 * Wraps the user's subscribed routes as a list of IndexRoute.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 订阅线路列表。
 */
public class IndexRouteEntity extends BaseEntity {

    private List<IndexRoute> list;

    public List<IndexRoute> getList() {
        return list;
    }
}
