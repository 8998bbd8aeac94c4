/*
 * Carries one frozen-goods entry, given at construction. It has no setter, so the entry reference
 * cannot be replaced.
 */
package com.fentetia.refrigeration.entity.event;

import com.fenneren.api.bean.GetFrozenGoodsListEntity;

public class FrozenGoodsRePublishEvent {
    private GetFrozenGoodsListEntity.FrozenGoodsEntity data;

    public FrozenGoodsRePublishEvent(GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
        this.data = data;
    }

    public GetFrozenGoodsListEntity.FrozenGoodsEntity getData() {
        return data;
    }
}
