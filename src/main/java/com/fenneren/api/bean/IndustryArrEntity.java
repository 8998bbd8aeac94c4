package com.fenneren.api.bean;

/**
 * 银行卡页选中的开户行。
 */
public class IndustryArrEntity {
}
