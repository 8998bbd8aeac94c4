package com.fenneren.api.bean.push;

import java.io.Serializable;

/**
 * 推送消息的自定义内容：type 见 {@link PushMessageType}，data 是对应的数据（新路线时为货源 id）。
 * 可序列化，以便放进 Intent 里传给引导页。
 */
public class BasePushEntity implements Serializable {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
