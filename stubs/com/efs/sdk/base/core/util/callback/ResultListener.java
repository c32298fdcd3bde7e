// Stand-in for com.efs.sdk.base.core.util.callback.ResultListener (an outside SDK no registry
// serves): what HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.core.util.callback;

/**
 * Told the result of a piece of work.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
