/*
 * Wraps the default EventBus instance so register, unregister and post tolerate null and repeated
 * calls; all three act on the same shared bus.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import com.fenneren.thirdpartlibrary.KLog.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * EventBus 的统一入口：重复注册、未注册就注销都不会出错；
 * 没有 @Subscribe 方法的对象注册时只记日志，不抛异常。
 */
public final class EventUtils {

    private EventUtils() {
    }

    public static void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        EventBus bus = EventBus.getDefault();
        // EventBus rejects registering the same object twice, so this check makes a repeat call do
        // nothing.
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException e) {
                KLog.d("EventUtils", subscriber.getClass().getName() + " 没有可接收事件的方法: " + e.getMessage());
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        EventBus bus = EventBus.getDefault();
        // Only registered objects are passed on, so unregistering twice or before registering does
        // nothing.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        if (event == null) {
            return;
        }
        EventBus.getDefault().post(event);
    }
}
