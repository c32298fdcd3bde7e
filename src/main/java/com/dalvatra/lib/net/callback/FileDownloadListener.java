/*
 * Reports a download's start, its progress counts with a done flag, and its outcome as a saved
 * file, a failure or a cancel; it also decides whether the file is cached.
 */
package com.dalvatra.lib.net.callback;

import java.io.File;

public interface FileDownloadListener {
    void onFileDownLoadStart();

    void onProgress(long current, long total, boolean done);

    void onFileDownLoadSuccess(File file);

    /**
     * throwable is null when the body could not be saved.
     */
    void onFileDownLoadFailed(Throwable throwable);

    void onFileDownLoadCancel();

    /**
     * When true, a downloaded file is also copied into DiskCacheUtil under its URL.
     */
    boolean isAutoCacheFile();
}
