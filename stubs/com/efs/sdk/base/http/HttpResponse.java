// Stand-in for com.efs.sdk.base.http.HttpResponse (an outside SDK no registry serves): what
// HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.http;

/**
 * The status code and body text of a response; code is -1 when no response arrived.
 */
public class HttpResponse {
    public int code = -1;
    public String data;
}
