/*
 * Saves, reads and deletes image files in a multi_image folder on external storage, and checks
 * free space there. Both saveImg overloads and the readers derive the file name from the last path
 * segment of a URI through getFileName. As a result, two URIs ending in the same name share one
 * file. clearCaches empties that folder, while deleteDir and deleteFile work on any path.
 */
package com.fentetia.refrigeration.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Both directories are fixed at class load from the external storage root.
     */
    public static final String CACHES_DIR = Environment.getExternalStorageDirectory() + "/multi_image";
    public static final String CRASH_CACHES_DIR = Environment.getExternalStorageDirectory() + "/crash_file";

    public static final int FORMAT_JPG = 1;
    public static final int FORMAT_PNG = 2;


    /**
     * Creates the cache folder on demand and overwrites any file already saved under the same
     * name; the stream is closed in finally even if the write fails.
     */
    public static void saveImg(String uri, byte[] bytes) throws IOException {
        File file = new File(CACHES_DIR);

        //判断是否有此文件
        if(!file.exists()){
            file.mkdirs();
        }

        FileOutputStream fos = new FileOutputStream(new File(file, getFileName(uri)));
        try {
            fos.write(bytes);
        } finally {
            fos.close();
        }
    }

    /**
     * 删除文件夹不适用删除文件
     * @param path
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory())
            return;

        // Files are deleted first and subdirectories are emptied recursively, because File.delete
        // only removes an empty directory.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(file.getAbsolutePath()); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    public static void deleteFile(String path){
        if(android.text.TextUtils.isEmpty(path)){
            return;
        }
        File file = new File(path);
        if(!file.exists()){
            return;
        }
        file.delete();
    }

    public static void deleteFile(File file){
        if(file == null){
            return;
        }
        if(!file.exists()){
            return;
        }
        file.delete();
    }

    public static void saveImg(String uri, Bitmap bitmap, int format) throws IOException {
        File file = new File(CACHES_DIR);

        //判断是否有此文件
        if(!file.exists()){
            file.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(new File(file, getFileName(uri)));
        // Any format value other than FORMAT_JPG or FORMAT_PNG keeps the PNG default; quality 100
        // is the highest setting.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        switch (format){
            case FORMAT_JPG:
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            case FORMAT_PNG:
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
        }
        bitmap.compress(compressFormat, 100, fos);
        fos.close();
    }

    /**
     * Returns null when no file exists for the name; otherwise returns whatever
     * BitmapFactory.decodeFile produces.
     */
    public static Bitmap readImg(String uri){
        File file = new File(CACHES_DIR, getFileName(uri));
        if(file.exists()){
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }

    public static File getImg(String uri){
        File file = new File(CACHES_DIR, getFileName(uri));
        if(file.exists()){
            return file;
        }
        return null;
    }

    /**
     * Takes the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
     * lastIndexOf is -1 and the whole string is kept. A null uri throws.
     */
    public static String getFileName(String uri){
        return uri.substring(uri.lastIndexOf("/") + 1);
    }

    public static void clearCaches(){
        File file = new File(CACHES_DIR);
        if(file.exists()){
            // Only direct entries are deleted; a subfolder is removed only if it is already empty.
            for (File file1 : file.listFiles()) {
                file1.delete();
            }
        }
    }

    public static boolean isAvailable(){
        // Free space is availableBlocks times blockSize. With 4096-byte blocks, more than 2560
        // blocks are needed to pass the 10485760-byte limit.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long availableBlocks = statFs.getAvailableBlocksLong();
        long blockSize = statFs.getBlockSizeLong();
        // more than 10 MB free
        return (availableBlocks * blockSize) > 10485760L;
    }

}
