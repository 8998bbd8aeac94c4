/*
 * Read-only carrier for the deposit agreement text, with no setter or constructor to fill it.
 */
package com.fenneren.api.bean;

/**
 * 保证金协议
 */
public class DepositAgreementResponse extends BaseEntity {

    private String deposit_agreement;

    public String getDeposit_agreement() {
        return deposit_agreement;
    }
}
