/*
 * Type, title, a video File and its thumbnail File, all public.
 */
package com.fenneren.api.bean;

import java.io.File;

public class AddFrozenGoodsVideoRequest {
    public String type;
    public String title;
    public File video;
    public File video_thumb;
}
