package com.efs.sdk.base.core.util.http;

import androidx.annotation.NonNull;

import com.efs.sdk.base.core.util.callback.ResultListener;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpEnv;
import com.efs.sdk.base.http.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求 建造者
 * <p>
 * 维护了两个参数（即 请求的 实体对象 和 监听集合）
 */
public final class HttpRequestBuilder {

    /**
     * 基本参数， 请求实体类
     */
    public HttpRequestConfig config;
    /**
     * 监听 集合
     */
    private List<ResultListener<HttpResponse>> listeners;

    /**
     * 构造方法
     *
     * @param url 请求地址
     */
    public HttpRequestBuilder(@NonNull String url) {
        // The config exists from construction on, so every setter can write into it directly. The
        // url is fixed here and has no setter.
        config = new HttpRequestConfig();
        config.url = url;
    }

    /**
     * 设置请求参数
     *
     * @param params 请求参数
     */
    public final HttpRequestBuilder setParams(@NonNull Map<String, String> params) {
        // Stores the caller's map itself, not a copy, so later changes to that map reach this
        // config.
        config.params = params;
        return this;
    }

    /**
     * 添加请求头
     *
     * @param key   参数名称
     * @param value 参数值
     */
    public final HttpRequestBuilder addHeader(String key, String value) {
        // Headers stay null until the first addHeader call. A repeated key replaces the earlier
        // value.
        if (config.headers == null) {
            config.headers = new HashMap<>(5);
        }
        config.headers.put(key, value);
        return this;
    }

    /**
     * 添加 网络请求 监听器
     *
     * @param listener 监听器
     */
    public final HttpRequestBuilder addListener(@NonNull AbsHttpListener listener) {
        // Stays null until the first listener is added. build skips a null or empty list.
        if (listeners == null) {
            listeners = new ArrayList<>(5);
        }
        listeners.add(listener);
        return this;
    }

    /**
     * 创建完整的网络请求对象
     *
     * @return 新的网络请求
     */
    public final HttpRequest build() {
        HttpRequest request = new HttpRequest(config);
        // 添加监听器
        if (listeners != null && listeners.size() > 0) {
            // This builder's own listeners are handed over before the global ones, and the global
            // list is fetched again on every build call.
            request.addListeners(listeners);
        }
        // 添加全局监听器
        List<ResultListener<HttpResponse>> globalListeners = HttpEnv.getInstance().getHttpListenerList();
        if (globalListeners != null && globalListeners.size() > 0) {
            request.addListeners(globalListeners);
        }

        return request;
    }


}
