// Stand-in for com.efs.sdk.base.core.util.http.HttpRequestConfig (an outside SDK no registry
// serves): what HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.core.util.http;

import java.util.Map;

/**
 * What a request sends: url, params (may be null) and headers (may be null).
 */
public class HttpRequestConfig {
    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
}
