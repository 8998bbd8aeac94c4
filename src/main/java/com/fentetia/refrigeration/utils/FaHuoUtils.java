/*
 * Helpers for the shipping flow: opening publish or shipping screens from the current activity,
 * labelling a schedule date, keeping recent loading and unloading addresses, and supplying tab
 * lists. Addresses are stored as JSON arrays in CacheDoubleUtils under four keys. There is a
 * province list and a detailed list for loading (isZhuangHuo true) and another pair for unloading.
 * addAddress records the province entry first and then the detailed entry. getProvinceAddress
 * reads back the province list, and removeAddress edits the detailed list. Tab lists prefer a
 * disk-cached copy but fall back to built-in defaults.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.SelectProvinceCityEntity;
import com.fenneren.api.bean.TabEntity;
import com.fenneren.api.bean.TabType;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.ui.PublishOnlySellFrozenGoodsActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.goodsmaster.HuoZhuFaHuoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FaHuoUtils {

    private static final String TAG = "FaHuoUtils";

    /**
     * Opens the publish screen for authenticated users and otherwise sends them to choose an
     * authentication type; a current activity must exist.
     */
    public static void publishWuLiuQuan() {
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        if(UserUtils.isAuth()) {
            activity.startActivity(new Intent(activity, PublishOnlySellFrozenGoodsActivity.class));
        }else{
            activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
        }
    }

    /**
     * Compares the input, ignoring case, with today's and then tomorrow's date formatted as
     * yyyy-MM-dd, returning 今天 or 明天. Any other string, including a date in another format, comes
     * back unchanged, and empty input gives an empty string.
     */
    public static String getShowTime(String scheduleTime){
        if(TextUtils.isEmpty(scheduleTime)){
            return "";
        }
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if(TextUtils.equalsIgnoreCase(simpleDateFormat.format(instance.getTime()),scheduleTime)){
            return "今天";
        }
        // Moves the calendar forward one day, which also rolls over month and year ends.
        instance.add(Calendar.DATE,1);
        if(TextUtils.equalsIgnoreCase(simpleDateFormat.format(instance.getTime()),scheduleTime)){
            return "明天";
        }
        return scheduleTime;
    }

    public static void addAddress(boolean isZhuangHuo, SelectProvinceCityEntity selectProvinceCityEntity){
        // An entry missing its province, city or area is ignored entirely, so neither list
        // changes.
        if(selectProvinceCityEntity.getProvince() == null || selectProvinceCityEntity.getCity() == null || selectProvinceCityEntity.getArea() == null){
            return;
        }

        //1.先存储province
        addProvinceAddress(isZhuangHuo, selectProvinceCityEntity);

        //2.再存储详细地址
        if(!TextUtils.isEmpty(selectProvinceCityEntity.getSnippet()) && !TextUtils.isEmpty(selectProvinceCityEntity.getTitle())){
            // Detailed addresses use keys separate from the province list, one for loading and one
            // for unloading.
            String key = "";
            if(isZhuangHuo){
                key = "zhuang_huo_address_key";
            }else{
                key = "xie_huo_address_key";
            }

            List<SelectProvinceCityEntity> selectProvinceCityEntities = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString(key), SelectProvinceCityEntity.class);
            if(selectProvinceCityEntities == null){
                selectProvinceCityEntities = new ArrayList<>();
            }

            //遍历是否存在
            boolean isExist = false;
            // An entry counts as a duplicate when either its snippet or its title matches an
            // existing entry, ignoring case. So a new title at a known snippet is still rejected.
            if(selectProvinceCityEntities.size() > 0){
                for (SelectProvinceCityEntity item: selectProvinceCityEntities){
                    if(TextUtils.equalsIgnoreCase(item.getSnippet(), selectProvinceCityEntity.getSnippet())){
                        isExist = true;
                        break;
                    }

                    if(TextUtils.equalsIgnoreCase(item.getTitle(),selectProvinceCityEntity.getTitle())){
                        isExist = true;
                        break;
                    }
                }
            }

            // New detailed addresses are appended at the end, unlike province entries, which go to
            // the front.
            if(!isExist){
                selectProvinceCityEntities.add(selectProvinceCityEntity);
                String jsonString = GsonUtils.toJson(selectProvinceCityEntities);
                CacheDoubleUtils.getInstance().put(key, jsonString);
            }
        }
    }

    /**
     * 加入地址到列表中
     * @param isZhuangHuo
     * @param selectProvinceCityEntity
     */
    public static void addProvinceAddress(boolean isZhuangHuo, SelectProvinceCityEntity selectProvinceCityEntity){
        String key = "";
        if(isZhuangHuo){
            key = "zhuang_huo_province_key";
        }else{
            key = "xie_huo_province_key";
        }

        List<SelectProvinceCityEntity> selectProvinceCityEntities = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString(key), SelectProvinceCityEntity.class);
        if(selectProvinceCityEntities == null){
            selectProvinceCityEntities = new ArrayList<>();
        }

        //遍历是否存在
        boolean isExist = false;
        // When the new area id parses to a positive number, duplicates are found by area id;
        // otherwise they are found by city id. For example, area id "0" falls back to comparing
        // city ids.
        if(selectProvinceCityEntities.size() > 0){
            for (SelectProvinceCityEntity item: selectProvinceCityEntities){
                BaseProvinceCityEntity area = selectProvinceCityEntity.getArea();
                if(ParseUtils.parseDouble(area.getId()) > 0){
                    if(TextUtils.equalsIgnoreCase(item.getArea().getId(), area.getId())){
                        isExist = true;
                    }
                }else{
                    if(TextUtils.equalsIgnoreCase(item.getCity().getId(), selectProvinceCityEntity.getCity().getId())){
                        isExist = true;
                    }
                }
                if(isExist){
                    break;
                }
            }
        }

        // Inserting at index 0 keeps the most recently added province entry first; an entry found
        // as a duplicate keeps its old position.
        if(!isExist){
            //从头部插入
            selectProvinceCityEntities.add(0, selectProvinceCityEntity);
            String jsonString = GsonUtils.toJson(selectProvinceCityEntities);
            CacheDoubleUtils.getInstance().put(key, jsonString);
        }
    }

    /**
     * Returns the stored province list for loading or unloading, or a new empty list when nothing
     * parses, so callers never get null.
     */
    public static List<SelectProvinceCityEntity> getProvinceAddress(boolean isZhuangHuo){
        String key = "";
        if(isZhuangHuo){
            key = "zhuang_huo_province_key";
        }else{
            key = "xie_huo_province_key";
        }

        List<SelectProvinceCityEntity> selectProvinceCityEntities = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString(key), SelectProvinceCityEntity.class);
        if(selectProvinceCityEntities == null){
            selectProvinceCityEntities = new ArrayList<>();
        }
        return selectProvinceCityEntities;
    }

    /**
     * Removes by index from the detailed address list, not the province list. position must be
     * within 0..size-1 or List.remove throws IndexOutOfBoundsException. A missing or empty list
     * leaves the cache untouched.
     */
    public static void removeAddress(boolean isZhuangHuo, int position){
        String key = "";
        if(isZhuangHuo){
            key = "zhuang_huo_address_key";
        }else{
            key = "xie_huo_address_key";
        }

        List<SelectProvinceCityEntity> selectProvinceCityEntities = GsonUtils.parseArray(CacheDoubleUtils.getInstance().getString(key), SelectProvinceCityEntity.class);

        if(selectProvinceCityEntities != null && selectProvinceCityEntities.size() > 0){
            selectProvinceCityEntities.remove(position);
            CacheDoubleUtils.getInstance().put(key, GsonUtils.toJson(selectProvinceCityEntities));
        }
    }

    /**
     * These overloads default data to an empty string and isRePublish to false.
     */
    public static void fahuo(){
        fahuo("");
    }

    public static void fahuo(String data){
        fahuo(data,false);
    }

    public static void fahuo(String data, boolean isRePublish){
        // Stops here whenever UserUtils.checkLogin returns false.
        if(!UserUtils.checkLogin()){
            return;
        }
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        if(UserUtils.isAuth()) {
            // Authenticated users get the shipping screen with data and is_re_publish as extras;
            // others are sent to choose an authentication type.
            Intent intent = new Intent(activity, HuoZhuFaHuoActivity.class);
            intent.putExtra("data",data);
            intent.putExtra("is_re_publish",isRePublish);
            activity.startActivity(intent);
        }else{
            activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
        }
    }

    /**
     * The defaults are the five transport tabs, each built with false passed to TabEntity.
     */
    public static List<TabEntity> getFaHuoTabList(){
        List<TabEntity> fengCheDataList = (List<TabEntity>) CacheDiskUtils.getInstance().getSerializable("app_fa_huo_cache_tab_list");
        List<TabEntity> faHuoTabList = new ArrayList<>();
        faHuoTabList.add(new TabEntity("跨城",false, TabType.TYPE_KUA_CHENG));
        faHuoTabList.add(new TabEntity("同城",false, TabType.TYPE_TONG_CHENG));
        faHuoTabList.add(new TabEntity("航空",false, TabType.TYPE_HANG_KONG));
        faHuoTabList.add(new TabEntity("高铁",false, TabType.TYPE_GAO_TIE));
        faHuoTabList.add(new TabEntity("船运",false, TabType.TYPE_CHAUN_YUN));
        // A cached list is used only when its size matches the defaults. A saved order of five
        // tabs survives, while a cache of any other size, for example four, is discarded for the
        // defaults.
        if(fengCheDataList != null && fengCheDataList.size() == faHuoTabList.size()){
            return fengCheDataList;
        }
        return faHuoTabList;
    }

    /**
     * Same cache-or-default rule as getFaHuoTabList, with four order tabs.
     */
    public static List<TabEntity> getOrderTabList(){
        List<TabEntity> orderTabList = (List<TabEntity>) CacheDiskUtils.getInstance().getSerializable("app_order_cache_tab_list");
        List<TabEntity> orderTabList2 = new ArrayList<>();
        orderTabList2.add(new TabEntity("发货订单",false, TabType.TYPE_FA_HUO_DAN));
        orderTabList2.add(new TabEntity("运货订单",false, TabType.TYPE_YUN_HUO_DAN));
        orderTabList2.add(new TabEntity("订单共享",false, TabType.TYPE_DING_DAN_GONG_XIANG));
        orderTabList2.add(new TabEntity("发票",false, TabType.TYPE_FA_PIAO));
        if(orderTabList != null && orderTabList.size() == orderTabList2.size()){
            return orderTabList;
        }
        return orderTabList2;
    }

    /**
     * Same cache-or-default rule, with eleven discovery tabs compared by size against the cached
     * list.
     */
    public static List<TabEntity> getDiscoverTabList(){
        List<TabEntity> discoverTabList = (List<TabEntity>) CacheDiskUtils.getInstance().getSerializable("app_discover_cache_tab_list");
        List<TabEntity> discoverTabList2 = new ArrayList<>();
        discoverTabList2.add(new TabEntity("物流圈",false, TabType.TYPE_WU_LIU_QUAN));
        discoverTabList2.add(new TabEntity("物流圈订阅",false, TabType.TYPE_WU_LIU_QUAN_DING_YUE));
        discoverTabList2.add(new TabEntity("跨城货源",false, TabType.TYPE_KUA_CHENG_HUO_YUAN));
        discoverTabList2.add(new TabEntity("跨城配货",false, TabType.TYPE_KUA_CHENG_PEI_HUO));
        discoverTabList2.add(new TabEntity("视频",false, TabType.TYPE_VIDEO));
        discoverTabList2.add(new TabEntity("招聘司机",false, TabType.TYPE_ZHAO_PIN_SI_JI));
        discoverTabList2.add(new TabEntity("专线卡班",false, TabType.TYPE_ZHUAN_XIAN_KA_BAN));
        discoverTabList2.add(new TabEntity("同城货源",false, TabType.TYPE_TONG_CHENG_HUO_YUAN));
        discoverTabList2.add(new TabEntity("高铁货源",false, TabType.TYPE_GAO_TIE_HUO_YUAN));
        discoverTabList2.add(new TabEntity("航空货源",false, TabType.TYPE_HANG_KONG_HUO_YUAN));
        discoverTabList2.add(new TabEntity("船运货源",false, TabType.TYPE_CHUAN_YUN_HUO_YUAN));

        if(discoverTabList != null && discoverTabList.size() == discoverTabList2.size()){
            return discoverTabList;
        }
        return discoverTabList2;
    }

}
