package com.fenneren.api.bean.eventbus;

/**
 * 通讯录变化（加好友、改备注等）：通讯录和通话记录收到后刷新。不带数据。
 */
public class AddressBookChangeEvent {
}
