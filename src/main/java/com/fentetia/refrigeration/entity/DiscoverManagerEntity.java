/*
 * Holds one on/off flag per discover section and moves the whole set to and from CacheUtils under
 * a single key. Callers read with getFromCache, change flags through the setters, and must call
 * putToCache for a change to be stored. Until something is stored, every flag reads true.
 */
package com.fentetia.refrigeration.entity;

import com.fenneren.api.cache.CacheUtils;

/**
 * Which discover sections the user has switched on. Stored in the persistent cache; every section
 * is on until the user turns it off.
 */
public class DiscoverManagerEntity {

    /**
     * Reads and writes share this key, so renaming it loses the stored settings and every section
     * reads as on again.
     */
    private static final String CACHE_KEY = "discover_manager";

    /**
     * The true initializers make a newly built object show all six sections.
     */
    private boolean lengKuGongXiang = true;
    private boolean lengGuiShuaiGua = true;
    private boolean cheLiangMaiMai = true;
    private boolean lengJiWeiXiu = true;
    private boolean siJiZhaoPin = true;
    private boolean jiaYou = true;

    /**
     * Never null: without a stored entry all sections are on.
     */
    public static DiscoverManagerEntity getFromCache() {
        // A null from the cache, as when nothing was stored yet, is replaced by a new object with
        // all six flags true.
        DiscoverManagerEntity entity = CacheUtils.getCacheData(DiscoverManagerEntity.class, CACHE_KEY);
        return entity != null ? entity : new DiscoverManagerEntity();
    }

    public static void putToCache(DiscoverManagerEntity entity) {
        // Stores the whole object, so every flag is written, not only the ones just changed.
        CacheUtils.setCacheData(entity, CACHE_KEY);
    }

    public boolean isLengKuGongXiang() {
        return lengKuGongXiang;
    }

    public void setLengKuGongXiang(boolean lengKuGongXiang) {
        this.lengKuGongXiang = lengKuGongXiang;
    }

    public boolean isLengGuiShuaiGua() {
        return lengGuiShuaiGua;
    }

    public void setLengGuiShuaiGua(boolean lengGuiShuaiGua) {
        this.lengGuiShuaiGua = lengGuiShuaiGua;
    }

    public boolean isCheLiangMaiMai() {
        return cheLiangMaiMai;
    }

    public void setCheLiangMaiMai(boolean cheLiangMaiMai) {
        this.cheLiangMaiMai = cheLiangMaiMai;
    }

    public boolean isLengJiWeiXiu() {
        return lengJiWeiXiu;
    }

    public void setLengJiWeiXiu(boolean lengJiWeiXiu) {
        this.lengJiWeiXiu = lengJiWeiXiu;
    }

    public boolean isSiJiZhaoPin() {
        return siJiZhaoPin;
    }

    public void setSiJiZhaoPin(boolean siJiZhaoPin) {
        this.siJiZhaoPin = siJiZhaoPin;
    }

    public boolean isJiaYou() {
        return jiaYou;
    }

    public void setJiaYou(boolean jiaYou) {
        this.jiaYou = jiaYou;
    }
}
