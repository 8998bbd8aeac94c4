/*
 * Public id strings, content and mobile, a job_video and video_thumb File, and an imgs list of
 * Files; nothing is validated.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

public class AddJobRequest {
    public String wid;
    public String eid;
    public String sid;
    public String tid;
    public String content;
    public String mobile;
    public String mid;
    public File job_video;
    public File video_thumb;
    public List<File> imgs;
}
