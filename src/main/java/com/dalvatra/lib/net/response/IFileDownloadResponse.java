/*
 * Download target that gives the resume offset, writes a streamed body to disk, and supplies the
 * Subscriber that receives the saved File.
 */
package com.dalvatra.lib.net.response;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * A download target that knows how much of the file it already has.
 */
public interface IFileDownloadResponse {
    long getCompletedSize();

    /**
     * Writes the body to the file and returns it, or null on failure.
     */
    File saveToFile(ResponseBody body);

    Subscriber<File> getSubscriber();
}
