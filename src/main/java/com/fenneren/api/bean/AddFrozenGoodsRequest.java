/*
 * Public strings, two File fields and an imgs list of Files, filled directly by callers with no
 * checks; unlike some sibling beans it is not Serializable.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.util.List;

public class AddFrozenGoodsRequest {
    public String id;
    public String cid;
    public File video_thumb;
    public File goods_video;
    public List<File> imgs;
    public String content;
    public String mobile;
    public String origin;
    public String fid;
    public String supply_status;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
}
