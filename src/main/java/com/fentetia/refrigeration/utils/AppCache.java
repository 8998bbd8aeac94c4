/*
 * Holds process-wide static state that screens share: an in-memory map of JSON strings addressed
 * by joined keys, plain static references to lists and entities that other code sets and reads,
 * and a few entries kept in the persistent CacheUtils store. Values put into the map are
 * serialized with GsonUtils on write and decoded again on each read, while the static fields hand
 * back whatever reference was last assigned. The index entity is resolved lazily: from memory
 * first, then from the "app_info" entry in CacheUtils, and a refresh through UserUtils is started
 * when neither is usable. Paths of temporary videos to delete later are appended to a string list
 * stored in CacheUtils.
 */
package com.fentetia.refrigeration.utils;

import android.text.TextUtils;

import com.fenneren.api.bean.AdBean;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsClassifyAttention;
import com.fenneren.api.bean.GetJobAttrResponse;
import com.fenneren.api.bean.GetShopGoodsClassifyResponse;
import com.fenneren.api.bean.MusicEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fentetia.refrigeration.config.Config;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppCache {
    /**
     * Values are JSON text rather than objects, so a caller changing an object it read does not
     * change the entry until it calls setCacheData again; the concurrent map allows puts and gets
     * from different threads.
     */
    private static Map<String, String> cacheMap = new ConcurrentHashMap<>();

    private static List<AdBean> ad_list;
    private static List<FrozenGoodsClassifyEntity> frozen_goods_classify;
    private static List<CommonIdAndNameEntity> goodsShippingTypeList;
    private static FrozenGoodsClassifyEntity mCurrentSelectClassify;
    private static BaseIndexEntity sIndexEntity;
    public static List<GetShopGoodsClassifyResponse.GoodsClassifyBean> LianYingShangChengClassify;
    public static List<GetFrozenGoodsClassifyAttention.FrozenGoodsClassifyAttention> attentionList;
    private static List<MusicEntity> musicList;
    public static GetJobAttrResponse jobAttrResponse;

    public static void setCacheData(Object cacheData, String... keys){
        // A null value is ignored, so an existing entry under the same keys stays in place and
        // cannot be cleared through this method.
        if (cacheData == null){
            return;
        }
        String key = getKeyByParam(keys);
        String jsonData = GsonUtils.toJson(cacheData);
        cacheMap.put(key, jsonData);
    }

    public static <T> T getCacheData(Class<T> clazz, String... keys){
        String key = getKeyByParam(keys);
        String jsonData =  cacheMap.get(key);
        // A key that was never set, or whose stored text is empty, gives null instead of a decoded
        // object.
        if (TextUtils.isEmpty(jsonData)){
            return null;
        }
        return GsonUtils.fromJson(jsonData, clazz);
    }

    /**
     * Use this overload for generic types such as List<String>, whose element type a plain Class
     * cannot carry.
     */
    public static <T> T getCacheData(TypeToken<T> type, String... keys){
        String key = getKeyByParam(keys);
        String jsonData =  cacheMap.get(key);
        if (TextUtils.isEmpty(jsonData)){
            return null;
        }
        return GsonUtils.fromJson(jsonData, type.getType());
    }

    /**
     * Each key is followed by an underscore, e.g. ("user", "12") becomes "user_12_"; ("a", "b")
     * and ("a_b") both yield "a_b_" and so address the same entry.
     */
    private static String getKeyByParam(String... params){
        if (params == null || params.length <= 0){
            // With no keys the key is the current time in milliseconds as text, so it depends on
            // the moment of the call.
            return System.currentTimeMillis()+"";
        }
        StringBuilder buffer = new StringBuilder();
        for (String param : params){
            buffer.append(param);
            buffer.append("_");
        }
        return buffer.toString();
    }


    public static List<AdBean> getAd_list() {
        return ad_list;
    }

    public static void setAd_list(List<AdBean> ad_list) {
        AppCache.ad_list = ad_list;
    }

    public static List<FrozenGoodsClassifyEntity> getFrozen_goods_classify() {
        return frozen_goods_classify;
    }

    public static void setFrozen_goods_classify(List<FrozenGoodsClassifyEntity> frozen_goods_classify) {
        AppCache.frozen_goods_classify = frozen_goods_classify;
    }

    public static List<CommonIdAndNameEntity> getGoodsShippingTypeList() {
        // Created on first use and filled with the two Config shipping types while empty, so
        // callers always get at least those entries.
        if (goodsShippingTypeList == null){
            goodsShippingTypeList = new ArrayList<>();
        }
        if (goodsShippingTypeList.size() <= 0){
            goodsShippingTypeList.add(Config.GOODS_SHIPPING_TYPE_ONE);
            goodsShippingTypeList.add(Config.GOODS_SHIPPING_TYPE_TWO);
        }
        // Returns a new list, so adding or removing items on the result leaves the cached list
        // unchanged; the elements themselves are shared.
        return new ArrayList<>(goodsShippingTypeList);
    }


    public static void setCurrentSelectClassify(FrozenGoodsClassifyEntity entity){
        mCurrentSelectClassify = entity;
    }


    public static FrozenGoodsClassifyEntity getCurrentSelectClassify(){
        return mCurrentSelectClassify;
    }

    public static BaseIndexEntity getIndexEntity(){
        // Anything HttpUtils.isRightData rejects, including a null field, falls back to the stored
        // "app_info" entry.
        if (!HttpUtils.isRightData(sIndexEntity)){
            BaseIndexEntity entity = CacheUtils.getCacheData(BaseIndexEntity.class, "app_info");
            // Only a stored entity with status 1 is taken; otherwise sIndexEntity keeps its value,
            // which may be null, and that value is returned while the refresh is started.
            if (entity != null && entity.getStatus() == 1){
                sIndexEntity = entity;
            }else {
                //没数据，重新去刷新
                UserUtils.refreshIndex();
            }
        }
        return sIndexEntity;
    }

    public static void setIndexEntity(BaseIndexEntity entity){
        // Null is ignored, so once set the index entity cannot be cleared through this setter.
        if (entity == null){
            return;
        }
        sIndexEntity = entity;
    }
    public static List<GetShopGoodsClassifyResponse.GoodsClassifyBean> getLianYingShangChengClassify() {
        return LianYingShangChengClassify;
    }

    public static void setLianYingShangChengClassify(List<GetShopGoodsClassifyResponse.GoodsClassifyBean>lianYingShangChengClassify ) {
        LianYingShangChengClassify = lianYingShangChengClassify;
    }

    public static List<GetFrozenGoodsClassifyAttention.FrozenGoodsClassifyAttention> getAttentionList() {
        return attentionList;
    }

    public static void setAttentionList(List<GetFrozenGoodsClassifyAttention.FrozenGoodsClassifyAttention> list) {
         attentionList = list;
    }

    public static List<MusicEntity> getMusicList() {
        return musicList;
    }

    public static void setMusicList(List<MusicEntity> musicList) {
        AppCache.musicList = musicList;
    }

    private static final String KEY_CACHE_VIDEO = "cache_video_key";
    public static void addShouldDeleteTempVideo(String path){
        if (TextUtils.isEmpty(path)){
            return;
        }

        // Read-append-write on the persistent list; a missing list starts empty and the same path
        // can be added more than once.
        List<String> cacheVideo = CacheUtils.getCacheData(new TypeToken<List<String>>() {}, KEY_CACHE_VIDEO);
        if (cacheVideo == null){
            cacheVideo = new ArrayList<>();
        }
        cacheVideo.add(path);
        CacheUtils.setCacheData(cacheVideo, KEY_CACHE_VIDEO);
    }

    public static List<String> getShouldDeleteTempVideo(){
        // Returns null when no path has been added yet.
        return CacheUtils.getCacheData(new TypeToken<List<String>>() {}, KEY_CACHE_VIDEO);
    }

    public static GetJobAttrResponse getJobAttrResponse() {
        return jobAttrResponse;
    }

    public static void setJobAttrResponse(GetJobAttrResponse jobAttrResponse) {
        AppCache.jobAttrResponse = jobAttrResponse;
    }
}
