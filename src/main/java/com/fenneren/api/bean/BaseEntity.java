package com.fenneren.api.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：status 为 1 表示成功，0 表示失败，msg 是服务端给出的提示文字。
 * 所有响应实体都继承它，Gson 按字段名 status / msg 填充。
 * 可序列化：UserInfo 等响应实体会作为 Intent extra 传给下一个页面。
 */
public class BaseEntity implements Serializable {

    private int status;

    private String msg;

    public BaseEntity() {
    }

    public BaseEntity(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
