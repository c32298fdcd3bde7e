/*
 * Lazy, lock-guarded singleton that copies files into a disk_cache folder under the app cache, one
 * file per key.
 */
package com.dalvatra.lib.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Files kept in the cache directory under the MD5 of their key.
 */
public final class DiskCacheUtil {

    private static DiskCacheUtil instance;

    private final File dir = new File(StorageUtil.getCachePath(), "disk_cache");

    private DiskCacheUtil() {
    }

    public static synchronized DiskCacheUtil getInstance() {
        if (instance == null)
            instance = new DiskCacheUtil();
        return instance;
    }

    /**
     * Stores a copy of file under key, replacing an earlier one.
     */
    public boolean putFile(String key, File file) {
        File target = new File(dir, EncryptUtils.encryptMD5ToString(key));
        // The same key always maps to the same file name, and the listener returning true lets the
        // copy overwrite it. The result is whether the copy succeeded.
        return FileUtils.copy(file, target, (src, dest) -> true);
    }
}
