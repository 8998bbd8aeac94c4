/*
 * Request for posting frozen goods: ids cid and fid, text, phone and image files.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

/**
 * 发布万群通冻品的请求参数
 */
public class AddFrozenGoodsWxRequest {

    public String cid;
    public String fid;
    public String content;
    public String mobile;
    public List<File> imgs;
}
