/*
 * Outcome of a single draw: descriptive text plus the updated remaining draw count, both
 * read-only.
 */
package com.fenneren.api.bean;

/**
 * 一次抽奖的结果
 */
public class GetActivityPrizeResult extends BaseEntity {

    private String intro;
    /** 剩余抽奖次数 */
    private int number;

    public String getIntro() {
        return intro;
    }

    public int getNumber() {
        return number;
    }
}
