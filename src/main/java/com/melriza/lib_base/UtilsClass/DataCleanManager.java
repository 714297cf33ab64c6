/*
 * Measures and empties the app's internal and external cache directories while keeping the
 * directories themselves.
 */
package com.melriza.lib_base.UtilsClass;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** 缓存目录（内部与外部 cache）的大小与清除；不碰 shared_prefs */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when storage is unavailable; size treats null as 0
        // bytes.
        double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int u = 0;
        // Divides by 1024 until below 1024 or at GB: 1536000 bytes becomes 1500 KB, then 1.46 MB,
        // giving "1.46MB". Anything under 1024 prints as whole bytes, such as "512B".
        while (size >= 1024 && u < units.length - 1) {
            size /= 1024;
            u++;
        }
        return u == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[u]);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) sum += size(c);
        return sum;
    }

    static void delete(File f, boolean self) {
        if (f == null) return;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) delete(c, true);
        // Children are deleted before their directory, because a directory must be empty to
        // delete. The top-level calls pass false, so the cache directories remain.
        if (self) f.delete();
    }
}
