/*
 * Mutable record of one local video: path, thumbnail path and duration, each with a getter and
 * setter.
 */
package com.fenneren.api.bean;

/**
 * 本机的一个视频文件：路径、缩略图路径和时长（毫秒）。由本地视频扫描填写。
 */
public class VideoEntity {

    private String path;
    private String thumbPath;
    /**
     * A long, so long videos cannot overflow the way an int of milliseconds would past about 24.8
     * days.
     */
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
