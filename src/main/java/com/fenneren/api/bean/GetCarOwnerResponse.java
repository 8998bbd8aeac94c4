/*
 * Read-only owner certification data: the owner's name, plate number, vehicle length and type each
 * as display text plus id, and three document file names.
 */
package com.fenneren.api.bean;

/**
 * 车主认证信息
 */
public class GetCarOwnerResponse extends BaseEntity {

    private String truename;
    private String plate_number;
    /**
     * Length and type are each kept as display text plus an id; the two are not checked against
     * each other here.
     */
    private String vehicle_length;
    private String vehicle_length_id;
    private String vehicle_type;
    private String vehicle_type_id;
    /** 证件图片文件名 */
    private String identity_card;
    /**
     * Like identity_card, these two are plain strings with no setter.
     */
    private String driving_license;
    private String driver_licence;

    public String getTruename() {
        return truename;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public String getVehicle_length_id() {
        return vehicle_length_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public String getDriver_licence() {
        return driver_licence;
    }
}
