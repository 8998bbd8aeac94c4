// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.CacheDiskUtils): Serializable values kept as files in the app's cache folder.
package com.blankj.utilcode.util;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CacheDiskUtils {

    private static CacheDiskUtils sDefault;

    private final Application mApp;
    private final File mDir;

    private CacheDiskUtils(Application app) {
        mApp = app;
        mDir = new File(app.getCacheDir(), "cacheUtils");
    }

    public static synchronized CacheDiskUtils getInstance() {
        Application app = Utils.getApp();
        if (sDefault == null || sDefault.mApp != app) {
            sDefault = new CacheDiskUtils(app);
        }
        return sDefault;
    }

    /** null 值删除该 key */
    public synchronized void put(String key, Serializable value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            file.delete();
        }
    }

    public Object getSerializable(String key) {
        return getSerializable(key, null);
    }

    /**
     * Package-private here, while the library's two-argument getSerializable is public, so code
     * outside this package reaches only the one-argument form.
     */
    synchronized Object getSerializable(String key, Object defaultValue) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private File fileOf(String key) {
        return new File(mDir, EncryptUtils.encryptMD5ToString(key));
    }
}
