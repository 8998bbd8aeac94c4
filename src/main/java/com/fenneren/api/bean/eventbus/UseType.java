package com.fenneren.api.bean.eventbus;

/**
 * Declaration order fixes ordinal() and values(); inserting a constant before others shifts their
 * ordinals.
 */
public enum UseType {
    Frozen,                 //速冻
    ZhuanXian,             //专线
    XianVideo              //直播
}
