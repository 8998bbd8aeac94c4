/*
 * Carries a name, vehicle length, type and plate, plus four local File references, as public
 * fields with no logic.
 */
package com.fenneren.api.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 车主信息验证
 */
public class AddCarOwnerRequest implements Serializable{
    public File user_head;
    public File identity_card;
    public File driving_license;
    public File driver_licence;
    public String truename;
    public String vehicle_length;
    public String vehicle_type;
    public String plate_number;
}
