/*
 * Holds one goods record as a mutable bean: a route with start and end province, city and area
 * names, ids, coordinates and addresses, a parallel set of those location fields plus weight and
 * volume under a 2 suffix, cargo details, vehicle requirements, two groups of contact data, and
 * counts. Every getter returns its field as stored and every setter overwrites it without checks,
 * except getTime_point, which hides one value. Fields start null unless initialized below, so
 * readers allow for null, and nothing is synchronized.
 */
package com.fenneren.api.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field declared here is a String, int or double, so Java serialization writes them all with
 * the object. No serialVersionUID is declared, so the runtime derives one from the class shape;
 * adding or removing members changes it, and bytes written before such a change no longer
 * deserialize.
 */
public class GoodsEntity extends BaseEntity implements Serializable{

    /**
     * id and uid have no initializer, so they read null until a setter stores a value.
     */
    private String id;
    private String uid;
    private String goods_name;
    /**
     * addtime is kept as text exactly as set; nothing here parses or formats it.
     */
    private String addtime;
    private String goods_type;
    private String start_province_name;
    private String end_province_name;
    private String start_city_name;
    private String end_city_name;
    private String start_area_name;
    private String end_area_name;
    private String name;
    /**
     * name, photo_100 and mobile are separate from the car_ prefixed name, mobile and photo fields
     * below; the two groups are stored and read independently.
     */
    private String photo_100;
    private String mobile;
    /**
     * car_length and car_type start as the empty string, so a fresh instance can be concatenated
     * or compared without a null check; a setter can still store null, so that holds only until
     * something overwrites them.
     */
    private String car_length = "";
    private String car_type = "";
    /**
     * is_auth and is_buy_insurance are strings, not booleans; callers compare text, and null means
     * the setter was never called.
     */
    private String is_auth;
    private String is_buy_insurance;
    /**
     * Weight and volume default to "0" rather than null, so a fresh instance passed to
     * Double.parseDouble yields 0.0; once a setter stores null or non-numeric text that no longer
     * holds.
     */
    private String goods_weight = "0";
    private String goods_volume = "0";
    /**
     * content starts empty, not null.
     */
    private String content = "";
    private String goods_type_name;
    /**
     * goods_pack, goods_stevedoring and goods_special_request each pair with a _name field; all
     * six start as the empty string, and no code here derives the name from the value or keeps the
     * two in step, so callers set both.
     */
    private String goods_pack = "";
    private String goods_pack_name = "";
    private String goods_stevedoring = "";
    private String goods_stevedoring_name = "";
    private String goods_special_request = "";
    private String goods_special_request_name = "";
    /**
     * use_car_length also starts empty and is independent of car_length.
     */
    private String use_car_length = "";
    /**
     * The car_ fields carry a separate name, mobile, plate number and three photo strings
     * (car_photo, car_photo_50 and car_photo_100); all start null.
     */
    private String car_uid;
    private String car_name;
    private String car_mobile;
    private String car_photo_50;
    private String car_photo;
    private String car_photo_100;
    private String car_plate_number;
    /**
     * unit, time_point, car_type_name and car_length_name start empty; the time_point default
     * means getTime_point returns the empty string on a fresh instance.
     */
    private String unit = "";
    private String time_point = "";
    private String car_type_name = "";
    private String car_length_name = "";
    /**
     * shipping_date, is_member, expect_price and distance have no default, so each reads null
     * until set.
     */
    private String shipping_date;
    private String is_member;
    private String expect_price;
    private String distance;

    /**
     * Coordinates are stored as strings, not numbers; any distance or map work must parse them
     * first and handle null, which is every coordinate's starting value.
     */
    private String start_lat;
    private String start_lng;
    private String end_lat;
    private String end_lng;
    private String start_address;
    private String end_address;

    /**
     * start_province, end_province, start_city and end_city are separate from the _name and _id
     * fields for the same place; setting one of the three forms leaves the other two unchanged.
     */
    private String start_province;
    private String end_province;
    private String start_city;
    private String end_city;

    /**
     * is_lock is text like the other flags.
     */
    private String is_lock;
    /**
     * my_distance is a double, unlike the string distance field, and the two are not linked; as a
     * primitive it reads 0.0 when never set, which cannot be told apart from a real zero.
     */
    private double my_distance;
    /**
     * Both counts are ints starting at 0, so an unset count and a count of zero look the same.
     */
    private int goods_source_count;
    private int order_count;

    /**
     * shipping_type is one string here, whereas CarBaseInfo keeps a list of id and name entries
     * under the same name.
     */
    private String shipping_type ;

    /**
     * The six id fields start null and are independent of the matching name fields.
     */
    private String start_province_id ;
    private String start_city_id ;
    private String start_area_id ;
    private String end_province_id ;
    private String end_city_id ;
    private String end_area_id ;

    /**
     * The fields suffixed 2 repeat the location ids, names, province and city strings and
     * addresses in separate storage; they start null and nothing copies between them and the
     * unsuffixed fields, so writing start_city_id leaves start_city_id2 as it was.
     */
    private String start_province_id2 ;
    private String start_city_id2 ;
    private String start_area_id2 ;
    private String end_province_id2 ;
    private String end_city_id2 ;
    private String end_area_id2 ;

    private String start_province_name2 ;
    private String start_province2 ;
    private String end_province_name2 ;
    private String end_province2;
    private String start_city_name2 ;
    private String  start_city2 ;
    private String  end_city_name2 ;
    private String end_city2 ;
    private String  start_area_name2 ;
    private String  end_area_name2 ;
    private String start_address2;
    private String end_address2;
    /**
     * goods_weight2 and goods_volume2 default to "0" like their unsuffixed pair, while the other
     * suffixed fields default to null.
     */
    private String goods_weight2 = "0";
    private String goods_volume2 = "0";

    /**
     * The accessors for the suffixed fields pass values through unchanged, with no fallback to the
     * unsuffixed fields.
     */
    public String getStart_province_id2() {
        return start_province_id2;
    }

    public void setStart_province_id2(String start_province_id2) {
        this.start_province_id2 = start_province_id2;
    }

    public String getStart_city_id2() {
        return start_city_id2;
    }

    public void setStart_city_id2(String start_city_id2) {
        this.start_city_id2 = start_city_id2;
    }

    public String getStart_area_id2() {
        return start_area_id2;
    }

    public void setStart_area_id2(String start_area_id2) {
        this.start_area_id2 = start_area_id2;
    }

    public String getEnd_province_id2() {
        return end_province_id2;
    }

    public void setEnd_province_id2(String end_province_id2) {
        this.end_province_id2 = end_province_id2;
    }

    public String getEnd_city_id2() {
        return end_city_id2;
    }

    public void setEnd_city_id2(String end_city_id2) {
        this.end_city_id2 = end_city_id2;
    }

    public String getEnd_area_id2() {
        return end_area_id2;
    }

    public void setEnd_area_id2(String end_area_id2) {
        this.end_area_id2 = end_area_id2;
    }

    public String getStart_province_name2() {
        return start_province_name2;
    }

    public void setStart_province_name2(String start_province_name2) {
        this.start_province_name2 = start_province_name2;
    }

    public String getStart_province2() {
        return start_province2;
    }

    public void setStart_province2(String start_province2) {
        this.start_province2 = start_province2;
    }

    public String getEnd_province_name2() {
        return end_province_name2;
    }

    public void setEnd_province_name2(String end_province_name2) {
        this.end_province_name2 = end_province_name2;
    }

    public String getEnd_province2() {
        return end_province2;
    }

    public void setEnd_province2(String end_province2) {
        this.end_province2 = end_province2;
    }

    public String getStart_city_name2() {
        return start_city_name2;
    }

    public void setStart_city_name2(String start_city_name2) {
        this.start_city_name2 = start_city_name2;
    }

    public String getStart_city2() {
        return start_city2;
    }

    public void setStart_city2(String start_city2) {
        this.start_city2 = start_city2;
    }

    public String getEnd_city_name2() {
        return end_city_name2;
    }

    public void setEnd_city_name2(String end_city_name2) {
        this.end_city_name2 = end_city_name2;
    }

    public String getEnd_city2() {
        return end_city2;
    }

    public void setEnd_city2(String end_city2) {
        this.end_city2 = end_city2;
    }

    public String getStart_area_name2() {
        return start_area_name2;
    }

    public void setStart_area_name2(String start_area_name2) {
        this.start_area_name2 = start_area_name2;
    }

    public String getEnd_area_name2() {
        return end_area_name2;
    }

    public void setEnd_area_name2(String end_area_name2) {
        this.end_area_name2 = end_area_name2;
    }

    public String getStart_address2() {
        return start_address2;
    }

    public void setStart_address2(String start_address2) {
        this.start_address2 = start_address2;
    }

    public String getEnd_address2() {
        return end_address2;
    }

    public void setEnd_address2(String end_address2) {
        this.end_address2 = end_address2;
    }

    /**
     * Returns 0 both for an unset count and for a true zero.
     */
    public int getGoods_source_count() {
        return goods_source_count;
    }

    public void setGoods_source_count(int goods_source_count) {
        this.goods_source_count = goods_source_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    /**
     * Returns "0" on a fresh instance; after setGoods_weight2(null) it returns null.
     */
    public String getGoods_weight2() {
        return goods_weight2;
    }

    public void setGoods_weight2(String goods_weight2) {
        this.goods_weight2 = goods_weight2;
    }

    public String getGoods_volume2() {
        return goods_volume2;
    }

    public void setGoods_volume2(String goods_volume2) {
        this.goods_volume2 = goods_volume2;
    }

    public String getUse_car_length() {
        return use_car_length;
    }

    public void setUse_car_length(String use_car_length) {
        this.use_car_length = use_car_length;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getCar_length_name() {
        return car_length_name;
    }

    public void setCar_length_name(String car_length_name) {
        this.car_length_name = car_length_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Compares the stored value with the literal "今天" through TextUtils.equals, which accepts null
     * on either side, and returns the empty string on an exact match, otherwise the stored value.
     * After setTime_point("今天") it reads back "", a value such as "08:00" comes back as is, a
     * stored null comes back null because null does not equal the literal, and " 今天" with a
     * leading space is no match and is returned unchanged.
     */
    public String getTime_point() {
        if(TextUtils.equals(time_point, "今天")){
            return  "";
        }else {
            return time_point;
        }
    }

    /**
     * Stores the raw value, so the field can hold "今天" while the getter reports ""; copying one
     * bean into another with setTime_point(other.getTime_point()) therefore stores "" rather than
     * the literal.
     */
    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    public String getGoods_pack_name() {
        return goods_pack_name;
    }

    public void setGoods_pack_name(String goods_pack_name) {
        this.goods_pack_name = goods_pack_name;
    }

    public String getGoods_stevedoring_name() {
        return goods_stevedoring_name;
    }

    public void setGoods_stevedoring_name(String goods_stevedoring_name) {
        this.goods_stevedoring_name = goods_stevedoring_name;
    }

    public String getGoods_special_request() {
        return goods_special_request;
    }

    public void setGoods_special_request(String goods_special_request) {
        this.goods_special_request = goods_special_request;
    }

    public String getGoods_special_request_name() {
        return goods_special_request_name;
    }

    public void setGoods_special_request_name(String goods_special_request_name) {
        this.goods_special_request_name = goods_special_request_name;
    }

    public String getGoods_pack() {
        return goods_pack;
    }

    public void setGoods_pack(String goods_pack) {
        this.goods_pack = goods_pack;
    }

    public String getGoods_stevedoring() {
        return goods_stevedoring;
    }

    public void setGoods_stevedoring(String goods_stevedoring) {
        this.goods_stevedoring = goods_stevedoring;
    }

    public String getCar_uid() {
        return car_uid;
    }

    public void setCar_uid(String car_uid) {
        this.car_uid = car_uid;
    }

    /**
     * getCar_mobile and setCar_mobile sit apart in the file but act on the same field.
     */
    public String getCar_mobile() {
        return car_mobile;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_photo_50() {
        return car_photo_50;
    }

    public void setCar_photo_50(String car_photo_50) {
        this.car_photo_50 = car_photo_50;
    }

    public String getCar_photo() {
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
    }

    public String getCar_photo_100() {
        return car_photo_100;
    }

    public void setCar_photo_100(String car_photo_100) {
        this.car_photo_100 = car_photo_100;
    }

    public String getCar_plate_number() {
        return car_plate_number;
    }

    public void setCar_plate_number(String car_plate_number) {
        this.car_plate_number = car_plate_number;
    }

    public void setCar_mobile(String car_mobile) {
        this.car_mobile = car_mobile;
    }

    /**
     * Returns 0.0 when never set.
     */
    public double getMy_distance() {
        return my_distance;
    }

    public void setMy_distance(double my_distance) {
        this.my_distance = my_distance;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getIs_buy_insurance() {
        return is_buy_insurance;
    }

    public void setIs_buy_insurance(String is_buy_insurance) {
        this.is_buy_insurance = is_buy_insurance;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public void setGoods_type_name(String goods_type_name) {
        this.goods_type_name = goods_type_name;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }


    public String getStart_city_id() {
        return start_city_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public String getStart_area_id() {
        return start_area_id;
    }

    public void setStart_area_id(String start_area_id) {
        this.start_area_id = start_area_id;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }

    public String getEnd_area_id() {
        return end_area_id;
    }

    public void setEnd_area_id(String end_area_id) {
        this.end_area_id = end_area_id;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    /**
     * distance is returned as text and has no tie to my_distance.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExpect_price() {
        return expect_price;
    }

    public void setExpect_price(String expect_price) {
        this.expect_price = expect_price;
    }

    public String getShipping_date() {
        return shipping_date;
    }

    public void setShipping_date(String shipping_date) {
        this.shipping_date = shipping_date;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns "" on a fresh instance, and null only if a setter stored null.
     */
    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    /**
     * Returns null until set; there is no default.
     */
    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Returns the text as stored, "0" by default; no unit or numeric check is applied here.
     */
    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getStart_province_name() {
        return start_province_name;
    }

    public void setStart_province_name(String start_province_name) {
        this.start_province_name = start_province_name;
    }

    public String getEnd_province_name() {
        return end_province_name;
    }

    public void setEnd_province_name(String end_province_name) {
        this.end_province_name = end_province_name;
    }

    public String getStart_city_name() {
        return start_city_name;
    }

    public void setStart_city_name(String start_city_name) {
        this.start_city_name = start_city_name;
    }

    public String getEnd_city_name() {
        return end_city_name;
    }

    public void setEnd_city_name(String end_city_name) {
        this.end_city_name = end_city_name;
    }

    public String getStart_area_name() {
        return start_area_name;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }

    public String getEnd_area_name() {
        return end_area_name;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto_100() {
        return photo_100;
    }

    public void setPhoto_100(String photo_100) {
        this.photo_100 = photo_100;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * goods_type and goods_type_name are stored separately; setting one does not update the other.
     */
    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }
}
