/*
 * One page of empty-run insurance policies plus a page count. Each nested EmptyRiskOrder row
 * summarises one policy: id, number, status, exactness flag, content, start and end province and
 * city, and creation time.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 空驶险保单列表
 */
public class GetEmptyRiskOrderResponse extends BaseEntity {

    private List<EmptyRiskOrder> list;
    /**
     * The page count is an int, so it reads 0 when absent.
     */
    private int pages;

    public List<EmptyRiskOrder> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * A summary row only; fields such as money or refuse_reason appear only in EmptyRiskOrderInfo.
     */
    public static class EmptyRiskOrder {

        private String id;
        private String order_number;
        /**
         * Both status and is_exact are ints that default to 0.
         */
        private int status;
        private int is_exact;
        private String content;
        private String start_province;
        private String start_city;
        private String end_province;
        private String end_city;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_exact() {
            return is_exact;
        }

        public String getContent() {
            return content;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getEnd_province() {
            return end_province;
        }

        public String getEnd_city() {
            return end_city;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
