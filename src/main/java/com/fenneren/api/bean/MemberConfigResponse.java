/*
 * Lists the price choices for upgrading; each ListBean pairs an int type id with price text and a
 * description.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 会员/车主升级的价格选项 (order/member_config)。
 */
public class MemberConfigResponse extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 价格选项：id 为下单时的类型
     */
    public static class ListBean {

        private int id;
        /**
         * The price is text, so parse it before totalling or comparing amounts.
         */
        private String price;
        private String intro;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getIntro() {
            return intro;
        }
    }
}
