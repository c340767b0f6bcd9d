/*
 * Measures and clears the app's caches. getCacheSize recursively sums the internal and external
 * cache directories and scales the total to a unit. clearImageAllCache clears Glide's memory cache
 * on the calling thread, then on a new thread clears Glide's disk cache and empties both
 * directories.
 */
package com.next.waywishful.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class CacheManage {
    private static final String[] UNITS = {"Byte", "KB", "MB", "GB", "TB"};

    public static String getCacheSize(Context context) {
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        int i = 0;
        // Scales by 1024 until the value is under 1024 or the unit reaches TB. For example,
        // 1,536,000 bytes becomes 1500 KB, then about 1.46 MB.
        while (size >= 1024 && i < UNITS.length - 1) {
            size /= 1024;
            i++;
        }
        // Rounds to one decimal with no space before the unit, so 1.46 gives "1.5MB" and zero
        // bytes gives "0.0Byte".
        return Math.round(size * 10) / 10.0 + UNITS[i];
    }

    // 内存缓存须在主线程清，磁盘缓存在子线程清
    public static void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
                deleteFolder(app.getCacheDir());
                deleteFolder(app.getExternalCacheDir());
            }
        }).start();
    }

    /**
     * A null directory counts as 0, and an unlistable directory sums nothing. Files return their
     * length and directories recurse into their children.
     */
    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 只删目录里的内容，目录本身保留
    private static void deleteFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolder(f);
                // Children are deleted first, so each directory is empty by the time delete is
                // called on it.
                f.delete();
            }
        }
    }
}
