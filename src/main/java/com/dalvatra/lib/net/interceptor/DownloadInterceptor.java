package com.dalvatra.lib.net.interceptor;

import com.dalvatra.lib.net.callback.ProgressListener;
import com.dalvatra.lib.net.callback.ResponseProgress;
import com.dalvatra.lib.net.response.OkHttpProgressResponseBody;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载拦截器
 */

public class DownloadInterceptor implements ResponseProgress,Interceptor {
	
    /**
     * Listeners are keyed by the full URL string. update() looks them up with HttpUrl.toString(),
     * so expect() must be given the URL in that exact form.
     */
    private static final Map<String, ProgressListener> LISTENERS = Collections.synchronizedMap(new HashMap<>());

    public static void expect(String url, ProgressListener progressListener) {
		LISTENERS.put(url, progressListener);
	}

    public static void forget(String url) {
		LISTENERS.remove(url);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		final Request request = chain.request();
		final HttpUrl url = request.url();
		// When the request is tagged with another Request, progress is reported under the tagged
		// request's URL instead of the URL actually fetched.
		final HttpUrl originalUrl = request.tag() != null && request.tag() instanceof Request ? ((Request) request.tag()).url()
				: url;

		final Response response = chain.proceed(request);
		return response.newBuilder()
				.body(new OkHttpProgressResponseBody(originalUrl, response.body(), this))
				.build();
	}

	@Override
	public void update(HttpUrl httpUrl, long bytesRead, long contentLength) {
		final String key = httpUrl.toString();
		final ProgressListener listener = LISTENERS.get(key);
		if (listener == null) {
			return;
		}
		// The listener is removed once the byte count reaches a known length, but it still receives
		// this last call. done is true only on exact equality. An unknown length (-1) is known
		// only at the end of the body, where it becomes the count read.
		if (contentLength != -1 && contentLength <= bytesRead) {
			forget(key);
		}
		listener.onProgress(bytesRead, contentLength, bytesRead == contentLength);
	}
	
}
