/*
 * Immutable event carrying one flag, set in the constructor and read through isCanPublish.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 当前用户能否在万群通发布：决定发布按钮显示与否。
 */
public class CheckUserPublishWanQunTongEvent {

    private boolean canPublish;

    public CheckUserPublishWanQunTongEvent(boolean canPublish) {
        this.canPublish = canPublish;
    }

    public boolean isCanPublish() {
        return canPublish;
    }
}
