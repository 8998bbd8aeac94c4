/*
 * Three File fields and three strings, all public, set directly with no checks.
 */
package com.fenneren.api.bean;

import java.io.File;

public class AddOtherOwnerRequest {
    public File business_license;
    public File identity_card;
    public File user_head;
    public String truename;
    public String describe;
    public String company_name;
}
