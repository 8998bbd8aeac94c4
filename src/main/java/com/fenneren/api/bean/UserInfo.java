/*
 * Holds one user's profile as plain fields: identity and contact details, vehicle and licence
 * data, company authentication data, deposit auto-renewal settings, membership state and address
 * lists. Each field is private and reached only through a getter and setter pair that reads or
 * writes it with no checks, conversion or copying. The accessor names keep the snake_case field
 * names, so under JavaBeans naming getGroup_disturb maps to the property group_disturb. Int fields
 * read 0 and the other fields read null until set, and no accessor depends on another being called
 * first.
 */
package com.fenneren.api.bean;

import java.util.List;

public class UserInfo extends BaseEntity{

    /**
     * Identifiers are kept as String, so a numeric id stays text and null means it was never set.
     */
    private String uid;
    private String name;
    private String photo;
    /* 中图片 */
    private String photo_50;
    /* 大图片 */
    private String photo_100;

    private String mobile;
    private String service_tel;

    /**
     * 身份证号
     */
    private String identity_card;

    /**
     * 驾照编号
     */
    private String driver_licence;

    /**
     * 车牌号
     */
    private String plate_number;

    /**
     * 车长
     */
    private String vehicle_length;
    /**
     *车长id
     */
    private String vehicle_length_id;

    /**
     * 车类型
     */
    private String vehicle_type;
    /**
     * 云企信id
     */
    private String eid;

    /**
     * 行驶证
     */
    private String driving_license;
    /**
     * dispute_num is a primitive int, so an unset count reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int dispute_num;

    /**
     * auth_intro is free text with no format rule here. The is_auth field below is a String flag
     * while is_service and is_member are ints, so it must be compared as text, not against 0.
     */
    private String auth_intro;
    //是否认证
    private String is_auth;

    //店铺类型
    private String shop_type;
    //公司名字
    private String company_name;
    //公司详细地址
    private List<CompanyAddress> company_address;
    //认证时间
    private String auth_time;

    //营业执照
    private String business_license;
    //公司code 码
    private String code;
    /**
     * Stored and returned exactly as given; nothing here masks or encodes it.
     */
    private String epwd;
    /**
     * 是否开启 自动续充
     */
    private int deposit_is_open;
    /**
     * 自动续充 充值的 押金数量
     */
    private String deposit_count;
    /**
     * 自动续充 的 时长
     */
    private int deposit_time;
    /**
     * 是否 开启 认证服务
     */
    private int is_service;
    /**
     * 押金
     */
    private String deposit;
    /**
     * 是否是会员  0 否  1 是
     */
    private int is_member;
    /**
     * 会议认证 提示
     */
    private String register_tip;

    /**
     * This list of ShopAddressEntity is separate from company_address, which holds CompanyAddress
     * items; each is set on its own and nothing keeps the two in step.
     */
    private List<ShopAddressEntity> address;

    /**
     * 描述
     */
    private String describe;
    /**
     * 车型id
     */
    private String vehicle_type_id;

    /**
     * Null until set; the getter hands back the stored list itself, so a caller that adds to it
     * changes this object.
     */
    private List<GroupDisturb> group_disturb;

    /**
     * 用户会员开通到期日期
     */
    private String member_time ;

    /**
     * Kept as a String; no set of allowed values is checked here.
     */
    private String role_id;

    public List<GroupDisturb> getGroup_disturb() {
        return group_disturb;
    }

    /**
     * Returns the raw String with no date parsing, so callers parse it themselves and must handle
     * null.
     */
    public String getMember_time() {
        return member_time;
    }

    public void setMember_time(String member_time) {
        this.member_time = member_time;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show here, and passing
     * null clears the field.
     */
    public void setGroup_disturb(List<GroupDisturb> group_disturb) {
        this.group_disturb = group_disturb;
    }

    public String getEpwd() {
        return epwd;
    }

    public void setEpwd(String epwd) {
        this.epwd = epwd;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ShopAddressEntity> getAddress() {
        return address;
    }

    /**
     * Like the other list setters, this keeps the given reference rather than a copy.
     */
    public void setAddress(List<ShopAddressEntity> address) {
        this.address = address;
    }

    public String getVehicle_length_id() {
        return vehicle_length_id;
    }

    public void setVehicle_length_id(String vehicle_length_id) {
        this.vehicle_length_id = vehicle_length_id;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Returns the live list, or null if never set.
     */
    public List<CompanyAddress> getCompany_address() {
        return company_address;
    }

    public void setCompany_address(List<CompanyAddress> company_address) {
        this.company_address = company_address;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The auto-renewal settings are independent fields: setting deposit_is_open does not change
     * deposit_count or deposit_time, so a caller must set all three for a consistent state.
     */
    public int getDeposit_is_open() {
        return deposit_is_open;
    }

    public void setDeposit_is_open(int deposit_is_open) {
        this.deposit_is_open = deposit_is_open;
    }

    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public int getDeposit_time() {
        return deposit_time;
    }

    public void setDeposit_time(int deposit_time) {
        this.deposit_time = deposit_time;
    }

    /**
     * deposit_count is a String while deposit_time is an int, so the amount is neither parsed nor
     * range-checked here.
     */
    public String getDeposit_count() {
        return deposit_count;
    }

    public void setDeposit_count(String deposit_count) {
        this.deposit_count = deposit_count;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * An instance never given a value returns 0, which reads the same as "not a member" under the
     * 0/1 rule on the field.
     */
    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public String getAuth_intro() {
        return auth_intro;
    }

    public void setAuth_intro(String auth_intro) {
        this.auth_intro = auth_intro;
    }

    public String getRegister_tip() {
        return register_tip;
    }

    public void setRegister_tip(String register_tip) {
        this.register_tip = register_tip;
    }

    /**
     * Returns 0 both for "no disputes" and for "never set".
     */
    public int getDispute_num() {
        return dispute_num;
    }

    public void setDispute_num(int dispute_num) {
        this.dispute_num = dispute_num;
    }

    public String getAuth_time() {
        return auth_time;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * The basic setters are grouped apart from their getters below; the order of declaration has
     * no effect on behaviour.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhoto_50(String photo_50) {
        this.photo_50 = photo_50;
    }

    public void setPhoto_100(String photo_100) {
        this.photo_100 = photo_100;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto_50() {
        return photo_50;
    }

    public String getPhoto_100() {
        return photo_100;
    }

    public String getMobile() {
        return mobile;
    }

    public String getService_tel() {
        return service_tel;
    }

    /**
     * Returned as stored, with no masking of the number.
     */
    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getDriver_licence() {
        return driver_licence;
    }

    public void setDriver_licence(String driver_licence) {
        this.driver_licence = driver_licence;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }
}
