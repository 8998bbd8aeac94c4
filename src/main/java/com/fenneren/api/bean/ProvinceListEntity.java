/*
 * Response holding a list of region items, each an id, name and remark with a getter and setter.
 * The same item type serves provinces, cities and districts, so an item does not record its own
 * level.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 省/市/区列表。
 */
public class ProvinceListEntity extends BaseEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * 省市区；remark 在城市选择页标记分组（如 "省份"）
     */
    public static class ListEntity {

        /**
         * Kept as a string; it is not parsed as a number.
         */
        private String id;
        private String name;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
