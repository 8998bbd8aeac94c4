/*
 * Home configuration that extends BaseEntity. It holds the profile name and avatar, the service
 * phone, the invite code, the invitation and reward texts, and the empty-run insurance price and
 * texts. Every getter just returns its field, and there are no setters.
 */
package com.fenneren.api.bean;

/**
 * 首页配置：客服电话、邀请文案、空驶险说明等
 */
public class BaseIndexEntity extends BaseEntity {

    private String name;
    private String photo_100;
    private String service_tel;
    /** 邀请码 */
    private String extension_code;
    private String reward_explain;
    /**
     * The invitation_sms fields are separate text pieces; this class never joins them.
     */
    private String invitation_sms_title;
    private String invitation_sms_content;
    private String invitation_sms_friend;
    private String invitation_sms_2;
    private String invitation_sms_download_prize;
    /**
     * open_member_explain is text returned exactly as received.
     */
    private String open_member_explain;
    /** 空驶险价格（元） */
    private double empty_risk_money;
    private String empty_risk_clause;
    private String empty_risk_notice;

    public String getName() {
        return name;
    }

    public String getPhoto_100() {
        return photo_100;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public String getReward_explain() {
        return reward_explain;
    }

    public String getInvitation_sms_title() {
        return invitation_sms_title;
    }

    public String getInvitation_sms_content() {
        return invitation_sms_content;
    }

    public String getInvitation_sms_friend() {
        return invitation_sms_friend;
    }

    public String getInvitation_sms_2() {
        return invitation_sms_2;
    }

    public String getInvitation_sms_download_prize() {
        return invitation_sms_download_prize;
    }

    public String getOpen_member_explain() {
        return open_member_explain;
    }

    /**
     * Returns the raw double, which is 0.0 when the field is absent; callers format it for
     * display.
     */
    public double getEmpty_risk_money() {
        return empty_risk_money;
    }

    public String getEmpty_risk_clause() {
        return empty_risk_clause;
    }

    public String getEmpty_risk_notice() {
        return empty_risk_notice;
    }
}
