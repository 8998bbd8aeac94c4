package com.fenneren.api.bean.eventbus;

/**
 * 回到精准发布：物流页收到后切到第一个标签页。不带数据。
 */
public class ToAccuratePublishEvent {
}
