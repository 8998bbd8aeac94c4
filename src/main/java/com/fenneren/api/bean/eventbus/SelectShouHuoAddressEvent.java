/*
 * Event bus message that carries one shipping address object. The constructor stores the object
 * and the getter hands back that same reference.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.GetShippingAddressResponse;

/**
 * 选中的收货地址，确认订单页收到后显示。
 */
public class SelectShouHuoAddressEvent {

    /**
     * Stays null if the event was built with null, so receivers should check it before showing it.
     */
    private GetShippingAddressResponse.ShippingAddress shouHuoAddress;

    public SelectShouHuoAddressEvent(GetShippingAddressResponse.ShippingAddress shouHuoAddress) {
        this.shouHuoAddress = shouHuoAddress;
    }

    public GetShippingAddressResponse.ShippingAddress getShouHuoAddress() {
        return shouHuoAddress;
    }
}
