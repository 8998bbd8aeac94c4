/*
 * Event that keeps the submitted address request in a private field with no getter, so subscribers
 * cannot read it back.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.AddMemberAddressRequest;

/**
 * 店铺地址添加成功，带上刚提交的地址请求；订阅方收到后重新加载地址。
 */
public class AddAddressSucceedEvent {

    private AddMemberAddressRequest request;

    public AddAddressSucceedEvent(AddMemberAddressRequest request) {
        this.request = request;
    }
}
