package com.fentetia.refrigeration.entity.event;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;

/**
 * A frozen goods category was picked; the category page switches to it.
 */
public class IndexFrozenSwitchEvent {

    private FrozenGoodsClassifyEntity entity;

    public IndexFrozenSwitchEvent(FrozenGoodsClassifyEntity entity) {
        this.entity = entity;
    }

    public FrozenGoodsClassifyEntity getEntity() {
        return entity;
    }
}
