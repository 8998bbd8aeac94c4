package com.fenneren.api.bean.push;

/**
 * 从通知打开应用时带来的推送数据，type 见 {@link PushMessageType}。
 */
public class PushEntity {

    private int type;

    public int getType() {
        return type;
    }
}
