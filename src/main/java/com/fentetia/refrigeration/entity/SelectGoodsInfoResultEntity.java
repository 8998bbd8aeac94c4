package com.fentetia.refrigeration.entity;

/**
 * Goods picked in the goods dialog: its name and, when it came from a list, its id.
 */
public class SelectGoodsInfoResultEntity {

    private String id;
    private String name;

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
}
