/*
 * Bound bank card response: BaseEntity's status and msg, an InfoEntity with the full card number,
 * the masked card number and the holder name, and a tips text.
 */
package com.fenneren.api.bean;

/**
 * 绑定的银行卡
 */
public class CardInfo extends BaseEntity {

    private InfoEntity info;
    /**
     * tips sits beside info rather than inside it, so it can still be read when info is null.
     */
    private String tips;

    public InfoEntity getInfo() {
        return info;
    }

    public String getTips() {
        return tips;
    }

    public static class InfoEntity {

        private String card_id;
        /** 打码后的卡号 */
        private String card_id_fake;
        private String name;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_id_fake() {
            return card_id_fake;
        }

        public String getName() {
            return name;
        }
    }
}
