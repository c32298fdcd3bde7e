/*
 * Base for per-request handlers: a subclass builds the Rx Subscriber for its request, parses a
 * body into a model and reports the result. Raw bodies go through dealWithJsonBody, which consults
 * NetClient's error interceptor before parsing, so each body ends in exactly one onSuccess or
 * onFailed call. onOrigin and onNone are optional hooks with empty defaults.
 */
package com.dalvatra.lib.net.response;

import com.dalvatra.lib.log.ILogger;
import com.dalvatra.lib.net.NetClient;
import com.dalvatra.lib.net.callback.IResponseInterceptor;
import com.dalvatra.lib.net.model.ErrorModel;
import com.dalvatra.lib.net.model.HttpInterface;

import rx.Observable;
import rx.Subscriber;

/**
 * The callbacks of one request. T is the parsed model, SubscriberModel what the request emits.
 */
public abstract class IBaseResponse<T, SubscriberModel> {

    /**
     * 3 until a result arrives: 1 after a value, 2 after an error.
     */
    protected int resultState = 3;
    /**
     * The observable this handler belongs to; setRequest can swap it after construction.
     */
    protected Observable<SubscriberModel> request;
    protected HttpInterface httpInterface;
    protected boolean autoUnsubscribe;

    public IBaseResponse(Observable<SubscriberModel> observable, boolean autoUnsubscribe) {
        this.request = observable;
        this.autoUnsubscribe = autoUnsubscribe;
    }

    public abstract Subscriber<SubscriberModel> createSubscriber();

    public abstract T parse(String json);

    public abstract void onSuccess(T model);

    /**
     * errorModel is null when the request itself failed or its body parsed to no model.
     */
    public abstract void onFailed(ErrorModel errorModel, Throwable throwable);

    /**
     * The result before it is parsed.
     */
    public void onOrigin(SubscriberModel origin) {
    }

    /**
     * The request completed without a value or an error.
     */
    public void onNone() {
    }

    public void setRequest(Observable<SubscriberModel> request) {
        this.request = request;
    }

    public void setHttpInterface(HttpInterface httpInterface) {
        this.httpInterface = httpInterface;
    }

    protected void debugThrowable(Throwable e) {
        ILogger.getLogger(2).debug("request failed", e);
    }

    /**
     * An error the IResponseInterceptor finds in the body goes to onFailed; otherwise the parsed
     * model goes to onSuccess, and a null model to onFailed.
     */
    protected void dealWithJsonBody(String s) {
        IResponseInterceptor interceptor = NetClient.getInstance().getErrorInterceptor();
        // With no interceptor set, every body is treated as a possible success and goes straight
        // to parse.
        ErrorModel errorModel = interceptor == null ? null : interceptor.parseError(s);
        if (errorModel != null) {
            // An error found here wins even when the body would also parse, and the Throwable
            // carries the same message.
            onFailed(errorModel, new Throwable(errorModel.getErrorMsg()));
            return;
        }
        T model = parse(s);
        if (model != null) {
            onSuccess(model);
        } else {
            // A body that parses to null still ends in onFailed, so onSuccess never receives null.
            onFailed(null, new Exception("parse model null"));
        }
    }
}
