/*
 * Gives the internal app cache path with a trailing separator, so a file name can be appended
 * directly.
 */
package com.dalvatra.lib.util;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public final class StorageUtil {

    private StorageUtil() {
    }

    /**
     * The app's cache directory, ending with a separator.
     */
    public static String getCachePath() {
        return PathUtils.getInternalAppCachePath() + File.separator;
    }
}
