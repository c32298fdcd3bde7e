/*
 * OkHttp interceptor that copies each request with its User-Agent set to the shared NetClient.UA,
 * replacing any existing value, then continues the chain.
 */
package com.dalvatra.lib.net.interceptor;

import com.dalvatra.lib.net.NetClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends NetClient.UA as the User-Agent of every request.
 */
public class BasicHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                                     .header("User-Agent", NetClient.UA)
                                     .build());
    }
}
