/*
 * Holds a station owner's verification details as four text fields: real name, company, identity
 * card and business license; each getter returns null when the response leaves that field out.
 */
package com.fenneren.api.bean;

/**
 * 站长认证信息 (get_other_owner)。
 */
public class GetOtherOwnerResponse extends BaseEntity {

    private String truename;
    private String company_name;
    private String identity_card;
    private String business_license;

    public String getTruename() {
        return truename;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getBusiness_license() {
        return business_license;
    }
}
