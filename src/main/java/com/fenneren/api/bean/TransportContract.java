/*
 * Response carrying the transport contract text in one string field.
 */
package com.fenneren.api.bean;

/**
 * 运输协议，HTML 正文。
 */
public class TransportContract extends BaseEntity {

    private String transport_contract;

    public String getTransport_contract() {
        return transport_contract;
    }
}
