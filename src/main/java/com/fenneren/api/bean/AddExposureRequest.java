/*
 * Request for an exposure post: text, an anonymity flag as a string, and image files.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布曝光的请求参数
 */
public class AddExposureRequest {

    public String content;
    public String is_anonymous;
    public List<File> imgs;
}
