// Stand-in for com.efs.sdk.base.core.util.http.HttpRequest (an outside SDK no registry serves):
// what HttpRequestBuilder uses, written from its callers.
package com.efs.sdk.base.core.util.http;

import com.efs.sdk.base.core.util.callback.ResultListener;
import com.efs.sdk.base.http.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request from a HttpRequestConfig. post sends the params as a form with the headers and
 * tells every listener the response, in the order they were added.
 */
public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpRequestConfig config;
    private final List<ResultListener<HttpResponse>> listeners = new ArrayList<>();

    public HttpRequest(HttpRequestConfig config) {
        this.config = config;
    }

    public void addListeners(List<ResultListener<HttpResponse>> listeners) {
        this.listeners.addAll(listeners);
    }

    public HttpResponse post() {
        FormBody.Builder form = new FormBody.Builder();
        if (config.params != null) {
            for (Map.Entry<String, String> param : config.params.entrySet())
                form.add(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(config.url).post(form.build());
        if (config.headers != null) {
            for (Map.Entry<String, String> header : config.headers.entrySet())
                request.header(header.getKey(), header.getValue());
        }
        HttpResponse result = new HttpResponse();
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            result.code = response.code();
            result.data = response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            result.data = e.toString();
        }
        for (ResultListener<HttpResponse> listener : listeners)
            listener.onResult(result);
        return result;
    }
}
