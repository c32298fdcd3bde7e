/*
 * Turns a raw response body into an error model when it carries one.
 */
package com.dalvatra.lib.net.callback;

import com.dalvatra.lib.net.model.ErrorModel;

public interface IResponseInterceptor {
    /**
     * The error the body carries, or null when it is a success.
     */
    ErrorModel parseError(String body);
}
