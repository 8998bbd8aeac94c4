/*
 * Mutable record for one recorded video segment: a file path and an int duration.
 */
package com.fenneren.api.bean;

/**
 * 分段录制的一段视频：videPath 为文件路径，duration 为该段时长（毫秒）。
 */
public class RecordVideoEntity {

    private String videPath;
    /**
     * As an int of milliseconds it can hold up to 2,147,483,647 ms, about 24.8 days, per segment.
     */
    private int duration;

    public String getVidePath() {
        return videPath;
    }

    public void setVidePath(String videPath) {
        this.videPath = videPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
