/*
 * Response whose info holds the bound payout accounts: a WeChat openid and name and an Alipay
 * account and name, all read-only strings.
 */
package com.fenneren.api.bean;

/**
 * 提现/退款账户 (get_transfer_account)。
 */
public class TransferAccountResponse extends BaseEntity {

    private TransferAccount info;

    public TransferAccount getInfo() {
        return info;
    }

    /**
     * 已绑定的微信与支付宝账户；未绑定时对应字段为空
     */
    public static class TransferAccount {

        /**
         * Each account has a matching name field, and the two are read separately.
         */
        private String wx_openid;
        private String wx_name;
        private String ali_account;
        private String ali_name;

        public String getWx_openid() {
            return wx_openid;
        }

        public String getWx_name() {
            return wx_name;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getAli_name() {
            return ali_name;
        }
    }
}
