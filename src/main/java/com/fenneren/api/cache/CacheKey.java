/*
 * Collects the string keys under which the app saves cached values. Every member is a public
 * static final String literal, so other classes copy the text in when they are compiled and must
 * be rebuilt after a value changes. A key passed alone to CacheUtils.setCacheData or getCacheData
 * is stored as userId + "_" + key + "_", so with user id "42" HAS_PASSWORD becomes
 * "42_has_password_". Lookups match the exact text, so data saved under an old value is not found
 * once that value is changed.
 */
package com.fenneren.api.cache;

public class CacheKey {

    public static final String APP_SETTING_VOICE_REMIND = "app_setting_voice_remind";
    public static final String APP_SETTING_VOICE_REMIND_ITEM = "app_setting_voice_remind_item";
    public static final String ALL_PROVINCE_CITY_LIST = "all_province_city_list";
    public static final String HISTORY_SELECT_PROVINCE_KEY = "history_select_province_key";
    /**
     * The ZHUANG_HUO and XIE_HUO keys come as address and province pairs with four distinct
     * values, so each keeps its own entry and none overwrites another.
     */
    public static final String ZHUANG_HUO_ADDRESS_KEY = "zhuang_huo_address_key";
    public static final String ZHUANG_HUO_PROVINCE_KEY = "zhuang_huo_province_key";
    public static final String XIE_HUO_ADDRESS_KEY = "xie_huo_address_key";
    public static final String XIE_HUO_PROVINCE_KEY = "xie_huo_province_key";
    public static final String DISCOVER_MANAGER_KEY = "discover_manager_key";
    public static final String PUBLISH_LOGISTICS_USER_INPUT = "publish_logistics_user_input";
    public static final String APP_DISCOVER_CACHE_TAB_LIST = "app_discover_cache_tab_list";
    public static final String APP_FA_HUO_CACHE_TAB_LIST = "app_fa_huo_cache_tab_list";
    public static final String APP_ORDER_CACHE_TAB_LIST = "app_order_cache_tab_list";
    public static final String HAS_PASSWORD = "has_password";
    public static final String APP_INFO = "app_info";         //全局配置信息
    public static final String USER_INFO = "user_info";  //用户基本信息
    /**
     * CacheUtils.init reads this key from the login_state preferences to restore the user id, and
     * setUserId writes the id into ACache under this same bare key, without the user prefix.
     */
    public static final String USER_ID = "user_id";  //用户id
    /**
     * The value starts with a capital U and must match exactly, because CacheUtils.init reads the
     * token from login_state under this string and falls back to an empty token when nothing is
     * stored.
     */
    public static final String USER_TOKEN = "User_token";  //用户token
    public static final String GET_NAME_LIST = "get_name_list";
    public static final String USER_SELECT_CITY_CACHE_KEY = "user_select_city_cache_key";
    public static final String USER_FILTER_SELECT_CITY_CACHE_KEY = "user_filter_select_city_cache_key";
    /**
     * This value is shaped like a query string, unlike the others; CacheUtils only concatenates
     * keys, so the '=' and '&' pass into the stored key unchanged.
     */
    public static final String GET_INDEX_LIST = "c=index&m=get_index_list";
    public static final String Get_invite_record = "Get_invite_record";
    public static final String SEARCH_VIDEO_LIST_KEY = "search_video_list_key";

    public static final String CACHE_MUSIC_KEY = "cache_music_key";
    public static final String CACHE_VIDEO_KEY = "cache_video_key";
    public static final String LOCAL_VIDEO_CACHE = "local_video_cache";
    public static final String NOTIFICATION_NUMBER = "notification_number";//通知数量
    public static final String SEARCH_LIAN_YING_CONTENT_KEY = "search_lian_ying_content_key";
    public static final String LAST_SELECT_SHOU_HUO_ADDRESS_ID = "last_select_shou_huo_address_id";//上次选择的收货地id
    public static final String COMMON_USE_FROZEN_GOODS_KEY = "common_use_frozen_goods_key";//常用冷冻产品
    public static final String SEARCH_GROUP_LIST_KEY = "search_group_list_key";//搜索群聊
    public static final String GOODS_NAME_KEY = "goods_name_key";//货物名称数据
    public static final String USER_SEARCH_LOGISTICS_KEY = "user_search_logistics_key";//货源搜索历史
    public static final String USER_SEARCH_FROZEN_GOODS_KEY = "user_search_frozen_goods_key";//冷冻产品搜索历史
    public static final String USER_SEARCH_TOU_TIAO_KEY = "user_search_tou_tiao_key";//头条搜索历史
    public static final String USER_SEARCH_WAN_QUN_TONG_KEY = "user_search_wan_qun_tong_key";//万群通搜索历史
    public static final String USER_SEARCH_JOB_KEY = "user_search_job_key";//找工作搜索历史

    public static final String get_salary_info = "get_salary_info";//薪资待遇
    public static final String get_car_brand_info = "get_car_brand_info";//车辆品牌
    public static final String get_freezer_temperature_info = "get_freezer_temperature_info";//冷库温度
    public static final String get_freezer_acreage_info = "get_freezer_acreage_info";//冷库面积
    public static final String get_freezer_storage_info = "get_freezer_storage_info";//存储类型
    public static final String get_freezer_manage_info = "get_freezer_manage_info";//管理方式
}
