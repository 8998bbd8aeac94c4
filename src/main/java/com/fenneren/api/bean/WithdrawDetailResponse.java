/*
 * Response whose info holds one withdrawal: the target account, the add time as a string and an
 * int status.
 */
package com.fenneren.api.bean;

/**
 * 提现详情。
 */
public class WithdrawDetailResponse extends BaseEntity {

    private WithdrawDetail info;

    public WithdrawDetail getInfo() {
        return info;
    }

    /**
     * 提现：status 为处理进度
     */
    public static class WithdrawDetail {

        private String withdraw_account;
        private String addtime;
        /**
         * An int code whose meanings are not defined in this class.
         */
        private int status;

        public String getWithdraw_account() {
            return withdraw_account;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
