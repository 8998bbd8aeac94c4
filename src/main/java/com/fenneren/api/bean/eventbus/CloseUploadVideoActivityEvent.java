package com.fenneren.api.bean.eventbus;

/**
 * 视频已配好音乐，关闭上传视频页面。不带数据。
 */
public class CloseUploadVideoActivityEvent {
}
