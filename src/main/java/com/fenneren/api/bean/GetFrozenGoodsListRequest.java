/*
 * Public filter fields, several as a value plus a _name companion such as cid and cid_name;
 * nothing keeps each pair in step, so callers update both.
 */
package com.fenneren.api.bean;

import java.io.Serializable;

public class GetFrozenGoodsListRequest implements Serializable {
    public String uid;
    public String keyword;
    public String pre_id;
    public String type;
    public String type_name;
    public String cid;
    public String cid_name;
    public String origin;
    public String origin_name;
    public String supply_status;
    public String supply_status_name;
    public String province_id;
    public String province_name;
}
