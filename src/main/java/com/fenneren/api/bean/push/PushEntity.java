package com.fenneren.api.bean.push;

/**
 * 从通知打开应用时带来的推送数据，type 见 {@link PushMessageType}，data 同 {@link BasePushEntity}。
 */
public class PushEntity extends BasePushEntity {
}
