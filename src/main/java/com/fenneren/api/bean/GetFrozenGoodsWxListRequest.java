/*
 * Filter for the list, made of four public mutable String fields, Serializable with no declared
 * serialVersionUID.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 万群通冻品列表的筛选条件
 */
public class GetFrozenGoodsWxListRequest implements Serializable {

    public String pre_id;
    public String keyword;
    public String cid;
    public String cid_name;
}
