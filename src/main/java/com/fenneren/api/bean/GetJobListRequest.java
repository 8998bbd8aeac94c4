/*
 * Public string fields with no logic; any field left unset stays null.
 */
package com.fenneren.api.bean;

public class GetJobListRequest {
    public String uid;
    public String pre_id;
    public String keyword;

    public String wid;
    public String sid;
    public String tid;
    public String mid;
    public String eid;
}
