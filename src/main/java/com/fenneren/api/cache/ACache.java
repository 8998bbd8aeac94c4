/*
 * Stores strings as files in one directory under the app cache dir, one file per key. get returns
 * one shared instance for each directory path. put writes to a temp file and renames it into
 * place, getAsString reads the whole file back, and clear empties the directory. Every instance
 * method is synchronized on the instance. Because there is one instance per directory, all access
 * through this class within the process is serialized.
 */
package com.fenneren.api.cache;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个 key 对应缓存目录（应用 cache 目录下的 "ACache"）里的一个文件，
 * 文件名是 key 的 MD5，内容是存入的字符串（UTF-8）。同一个目录只有一个实例。
 */
public class ACache {

    private static final String CACHE_DIR_NAME = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Registry of instances keyed by absolute directory path. It also serves as the lock in get,
     * so two threads never create two instances for the same directory.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * Always resolves to the same cache directory for a given app, so in practice only one
     * instance is ever created. The directory itself is created lazily by the first put.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        synchronized (sInstances) {
            String path = dir.getAbsolutePath();
            ACache cache = sInstances.get(path);
            if (cache == null) {
                cache = new ACache(dir);
                sInstances.put(path, cache);
            }
            return cache;
        }
    }

    /**
     * 保存字符串，覆盖 key 原有的值；value 为 null 时删除该 key。
     */
    public synchronized void put(String key, String value) {
        File file = fileOf(key);
        // A null value deletes the key's file. Deleting a key that was never stored does nothing.
        if (value == null) {
            file.delete();
            return;
        }
        // If the directory is missing and cannot be created, the value is dropped with no error
        // reported.
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            return;
        }
        // 先写临时文件再改名，写到一半失败时旧值还在
        File tmp = new File(mCacheDir, file.getName() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(value.getBytes(UTF_8));
            out.close();
            out = null;
            // If renaming onto an existing file fails, the old file is deleted and the rename is
            // retried. If the retry also fails, both the old and the new value are gone and the
            // temp file is removed.
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                }
            }
        } catch (IOException e) {
            tmp.delete();
        } finally {
            // Only closes a stream that is still open, which happens when write or close threw
            // before out was reset to null.
            closeQuietly(out);
        }
    }

    /**
     * 读取字符串，没有存过或读取失败时返回 null。
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sized from the file length cast to int, so the whole file is read into memory at
            // once.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked for, so the loop keeps reading. On
            // an early end of stream it stops and decodes only the bytes actually read.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 删除缓存目录里的全部内容。
     */
    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        // listFiles returns null when the directory does not exist yet, for example before the
        // first put.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Only deletes direct children. A leftover .tmp file from a failed put is removed here
            // as well.
            f.delete();
        }
    }

    private File fileOf(String key) {
        // String.valueOf turns a null key into the text "null", so a null key and the key "null"
        // share one file.
        return new File(mCacheDir, md5(String.valueOf(key)));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first. For example byte
                // 0xAB gives "a" then "b", so the 16-byte MD5 digest yields a 32-character name.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the key's decimal hashCode, so different keys with equal hashes would
            // share a file.
            return String.valueOf(key.hashCode());
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
