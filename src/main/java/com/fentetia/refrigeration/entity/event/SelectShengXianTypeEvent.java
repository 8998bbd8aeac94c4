/*
 * Holds two strings, a parent type and a current type, fixed at construction. It has no setters,
 * so neither value can be changed afterwards.
 */
package com.fentetia.refrigeration.entity.event;

public class SelectShengXianTypeEvent {
    private String parentType;
    private String currentType;

    public SelectShengXianTypeEvent(String parentType, String currentType) {
        this.parentType = parentType;
        this.currentType = currentType;
    }

    public String getParentType() {
        return parentType;
    }

    public String getCurrentType() {
        return currentType;
    }
}
