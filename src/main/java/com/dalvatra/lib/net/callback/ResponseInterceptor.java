package com.dalvatra.lib.net.callback;

import com.dalvatra.lib.net.model.ErrorModel;
import com.dalvatra.lib.net.response.IBaseResponse;

import rx.Observable;

/**
 * @deprecated use IResponseInterceptor.
 */
@Deprecated
public interface ResponseInterceptor {
    /**
     * True swallows the response: no callback follows.
     */
    boolean intercept(String body);

    /**
     * The error the body carries, or null when it is a success.
     */
    ErrorModel parseError(String body);

    /**
     * Handles an error; null suppresses the onFailed call.
     */
    ErrorModel intercept(Observable<?> request, IBaseResponse<?, ?> response, ErrorModel errorModel);
}
