// Stand-in for com.efs.sdk.base.http.HttpEnv (an outside SDK no registry serves): what
// HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.callback.ResultListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide HTTP settings: the listeners every built request gets after its own.
 */
public final class HttpEnv {
    private static final HttpEnv INSTANCE = new HttpEnv();

    private final List<ResultListener<HttpResponse>> httpListenerList = new CopyOnWriteArrayList<>();

    private HttpEnv() {
    }

    public static HttpEnv getInstance() {
        return INSTANCE;
    }

    public List<ResultListener<HttpResponse>> getHttpListenerList() {
        return httpListenerList;
    }
}
