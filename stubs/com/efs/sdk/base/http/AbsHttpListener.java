// Stand-in for com.efs.sdk.base.http.AbsHttpListener (an outside SDK no registry serves): what
// HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.callback.ResultListener;

/**
 * A listener for the response of one HttpRequest.
 */
public abstract class AbsHttpListener implements ResultListener<HttpResponse> {
}
