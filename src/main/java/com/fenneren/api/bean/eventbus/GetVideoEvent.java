/*
 * Event for a ready video: the path, cover image and use type are fixed at construction. Duration,
 * upload and add_music start as 0, false and false and are set afterwards through setters, so a
 * receiver gets real values for these three only if the sender set them first.
 */
package com.fenneren.api.bean.eventbus;

/**
 * 拍摄或选取的视频已就绪：视频文件、封面图、用途，以及时长、是否需要上传、是否已配音乐。
 */
public class GetVideoEvent {

    private String video_path;
    private String video_image_path;
    private UseType type;
    /* 时长，毫秒 */
    private long duration;
    /* 是否需要上传 */
    private boolean upload;
    /* 是否已添加音乐 */
    private boolean add_music;

    /**
     * Leaves duration, upload and add_music at their defaults; call the setters before the event
     * is posted.
     */
    public GetVideoEvent(String video_path, String video_image_path, UseType type) {
        this.video_path = video_path;
        this.video_image_path = video_image_path;
        this.type = type;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getVideo_image_path() {
        return video_image_path;
    }

    public UseType getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isAdd_music() {
        return add_music;
    }

    public void setAdd_music(boolean add_music) {
        this.add_music = add_music;
    }
}
