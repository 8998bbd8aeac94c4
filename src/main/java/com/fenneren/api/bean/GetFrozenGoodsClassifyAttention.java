package com.fenneren.api.bean;

/**
 * 用户关注的冻品分类
 */
public class GetFrozenGoodsClassifyAttention extends BaseEntity {

    /**
     * 一个关注的分类
     */
    public static class FrozenGoodsClassifyAttention {
    }
}
