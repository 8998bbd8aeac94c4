/*
 * Cancellation reasons for a guarantee order, given as id and remark pairs in info.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 取消担保订单的原因列表
 */
public class CancelTypeResponse extends BaseEntity {

    private List<IdAndRemarkEntity> info;

    public List<IdAndRemarkEntity> getInfo() {
        return info;
    }
}
