/*
 * Progress callback keyed by the URL whose response body is being read.
 */
package com.dalvatra.lib.net.callback;

import okhttp3.HttpUrl;

/**
 * Told how many bytes of a response body have been read so far.
 */
public interface ResponseProgress {
    void update(HttpUrl httpUrl, long bytesRead, long contentLength);
}
