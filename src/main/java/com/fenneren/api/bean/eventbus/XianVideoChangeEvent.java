package com.fenneren.api.bean.eventbus;

/**
 * 生鲜视频评论成功：视频页收到后把评论数加一。不带数据。
 */
public class XianVideoChangeEvent {
}
