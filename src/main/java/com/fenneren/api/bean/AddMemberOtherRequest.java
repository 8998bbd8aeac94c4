/*
 * Request for other-role verification: real name, company name and two photo files to upload.
 */
package com.fenneren.api.bean;

import java.io.File;

/**
 * 其他角色认证的请求参数，证件照片以文件上传
 */
public class AddMemberOtherRequest {

    public String truename;
    public String company_name;
    public File identity_card;
    public File business_license;
}
