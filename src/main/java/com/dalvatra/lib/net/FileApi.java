/*
 * Retrofit endpoint that downloads any URL as an Rx stream of the raw body, and can resume from a
 * byte offset through Range.
 */
package com.dalvatra.lib.net;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface FileApi {

    /**
     * The body is streamed, not buffered; range is a Range header value such as "bytes=0-".
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String range, @Url String url);
}
