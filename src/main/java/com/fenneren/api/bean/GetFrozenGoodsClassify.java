/*
 * Read-only wrapper for a list of frozen goods category nodes, each of which may hold its own
 * children.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 冻品分类列表
 */
public class GetFrozenGoodsClassify extends BaseEntity {

    private List<FrozenGoodsClassifyEntity> list;

    public List<FrozenGoodsClassifyEntity> getList() {
        return list;
    }
}
