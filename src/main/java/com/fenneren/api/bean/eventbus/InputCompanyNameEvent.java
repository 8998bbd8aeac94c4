/*
 * Immutable event carrying one company name string, set once in the constructor.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 输入的公司名称，开店页收到后填入。
 */
public class InputCompanyNameEvent {

    private String companyName;

    public InputCompanyNameEvent(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }
}
