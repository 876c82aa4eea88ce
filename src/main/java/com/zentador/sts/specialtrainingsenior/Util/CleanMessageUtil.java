/*
 * Reports and clears the combined size of the app's internal and external cache directories.
 * getTotalCacheSize adds getFolderSize for both directories and formats the byte count with
 * getFormatSize. clearAllCache empties both with deleteContents. A missing external directory
 * (null) counts as zero and is skipped.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders (internal and, when present, external).
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // listFiles returns null for a plain file, so that case returns the file's own length. A
        // directory adds up its children recursively.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before its own delete, because a directory that still has
            // entries is not removed. The root cache directory itself is kept.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * For example 0 gives "0.00KB", 1536 gives "1.50KB" and 3 145 728 gives "3.00MB".
     */
    private static String getFormatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Dividing by 1024.0 keeps the fraction for sizes under 1 KB, so 512 bytes gives 0.50KB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }
        return format.format(mb / 1024) + "GB";
    }
}
