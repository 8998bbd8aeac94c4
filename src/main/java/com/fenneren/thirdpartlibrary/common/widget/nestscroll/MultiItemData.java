/*
 * A row model for the outer list that holds only a RecyclerViewType and reports its status as the
 * row's item type.
 */
package com.fenneren.thirdpartlibrary.common.widget.nestscroll;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 外层列表的一行，只带行的类型。
 */
public class MultiItemData implements MultiItemEntity {

    private final RecyclerViewType mType;

    public MultiItemData(RecyclerViewType type) {
        mType = type;
    }

    @Override
    public int getItemType() {
        return mType.status;
    }
}
