/*
 * Holds the partnered-mall goods categories, each with an id, a display name and an icon image
 * path.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 联营商城商品分类。
 */
public class GetShopGoodsClassifyResponse extends BaseEntity {

    /**
     * The getter returns the held list itself, so a caller's edits to it change this object.
     */
    private List<GoodsClassifyBean> goods_classify;

    public List<GoodsClassifyBean> getGoods_classify() {
        return goods_classify;
    }

    /**
     * 分类：icon 为图片路径
     */
    public static class GoodsClassifyBean {

        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
