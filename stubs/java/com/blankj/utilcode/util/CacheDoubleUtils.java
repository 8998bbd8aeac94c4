// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.CacheDoubleUtils): a memory map in front of CacheDiskUtils.
package com.blankj.utilcode.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class CacheDoubleUtils {

    private static CacheDoubleUtils sDefault;

    /**
     * Every key that is put, or read back from disk, stays in this unbounded HashMap until it is
     * put with null; the library's memory layer is a count-limited LRU cache.
     */
    private final Map<String, Object> mMemory = new HashMap<>();
    private final CacheDiskUtils mDisk;

    private CacheDoubleUtils(CacheDiskUtils disk) {
        mDisk = disk;
    }

    public static synchronized CacheDoubleUtils getInstance() {
        CacheDiskUtils disk = CacheDiskUtils.getInstance();
        if (sDefault == null || sDefault.mDisk != disk) {
            sDefault = new CacheDoubleUtils(disk);
        }
        return sDefault;
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    /** null 值删除该 key */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            mMemory.remove(key);
        } else {
            mMemory.put(key, value);
        }
        mDisk.put(key, value);
    }

    public String getString(String key) {
        Object value = getSerializable(key, null);
        return value instanceof String ? (String) value : null;
    }

    public synchronized Object getSerializable(String key, Object defaultValue) {
        Object value = mMemory.get(key);
        if (value == null) {
            value = mDisk.getSerializable(key, null);
            if (value == null) {
                return defaultValue;
            }
            mMemory.put(key, value);
        }
        return value;
    }
}
