package com.fentetia.refrigeration.entity.event;

/**
 * A bottom tab of the main screen was selected: 0 首页, 1 物流, 2 发现, 3 我的.
 */
public class OnMainTabSelectEvent {

    private int position;

    public OnMainTabSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
