/*
 * Twenty constants with no fields or methods.
 */
package com.fenneren.api.bean;

/**
 * Reordering or inserting constants changes ordinal() and values() order, so any code that stores
 * or compares ordinals would shift.
 */
public enum TabType {
    TYPE_KUA_CHENG,
    TYPE_TONG_CHENG,
    TYPE_HANG_KONG,
    TYPE_GAO_TIE,
    TYPE_CHAUN_YUN,
    TYPE_FA_HUO_DAN,
    TYPE_YUN_HUO_DAN,
    TYPE_DING_DAN_GONG_XIANG,
    TYPE_FA_PIAO,
    TYPE_VIDEO,
    TYPE_ZHAO_PIN_SI_JI,
    TYPE_ZHUAN_XIAN_KA_BAN,

    TYPE_TONG_CHENG_HUO_YUAN,
    TYPE_GAO_TIE_HUO_YUAN,
    TYPE_HANG_KONG_HUO_YUAN,
    TYPE_CHUAN_YUN_HUO_YUAN,
    TYPE_WU_LIU_QUAN,
    TYPE_WU_LIU_QUAN_DING_YUE,
    TYPE_KUA_CHENG_HUO_YUAN,
    TYPE_KUA_CHENG_PEI_HUO
}
