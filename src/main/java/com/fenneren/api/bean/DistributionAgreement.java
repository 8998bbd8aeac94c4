/*
 * Read-only carrier for the distribution agreement text, exposed through a single getter.
 */
package com.fenneren.api.bean;

/**
 * 配送协议
 */
public class DistributionAgreement extends BaseEntity {

    private String distribution_agreement;

    public String getDistribution_agreement() {
        return distribution_agreement;
    }
}
