/*
 * Adapts IBaseResponse to plain String results through an RxJava Subscriber that tracks
 * resultState the same way the raw variant does. In onNext, the body first goes to onOrigin, and
 * then NetClient decides the parser. Without a ResponseInterceptor, the inherited dealWithJsonBody
 * handles it; otherwise dealWithJsonBodyOld runs that interceptor's error-parsing path.
 */
package com.dalvatra.lib.net.response;

import com.dalvatra.lib.log.ILogger;
import com.dalvatra.lib.net.NetClient;
import com.dalvatra.lib.net.callback.ResponseInterceptor;
import com.dalvatra.lib.net.model.ErrorModel;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseResponse<T> extends IBaseResponse<T, String> {
    public BaseResponse() {
        this(null,true);
    }

    public BaseResponse(boolean autoUnsubscribe){
        this(null,autoUnsubscribe);
    }

    public BaseResponse(Observable<String> observable) {
        this(observable,true);
    }

    public BaseResponse(Observable<String> observable, boolean autoUnsubscribe){
        super(observable,autoUnsubscribe);
    }

    /**
     * Steps run in order. When intercept(s) returns true, the body is swallowed with no callback.
     * Otherwise a non-null parseError result goes through the second intercept overload. Failing
     * that, parse(s) gives onSuccess, or onFailed with "parse model null" when it returns null.
     */
    private void dealWithJsonBodyOld(String s) {
        ResponseInterceptor interceptor = NetClient.getInstance().getInterceptor();
        if (interceptor == null) {
            ILogger.getLogger(2).warn("missing ResponseInterceptor,cannot parse error message");
        } else {
            if (interceptor.intercept(s)) {
                ILogger.getLogger(2).warn("intercept all response");
                return;
            }
            ErrorModel errorModel = interceptor.parseError(s);
            if (errorModel != null) {
                // A null return from this intercept overload leaves the call with neither a
                // failure nor a success callback.
                if (interceptor.intercept(request, this, errorModel) != null)
                    onFailed(errorModel, new Throwable(errorModel.getErrorMsg()));
            } else {
                T model = parse(s);
                if (model != null) {
                    onSuccess(model);
                } else {
                    onFailed(null, new Exception("parse model null"));
                }
            }
        }
    }

    @Override
    public Subscriber<String> createSubscriber() {
        return new Subscriber<String>() {
            private void done() {
                if (!isUnsubscribed())
                    unsubscribe();
            }

            @Override
            public void onCompleted() {
                // onNone runs only if resultState is still 3. onNext sets it to 1 and onError
                // sets it to 2.
                if (resultState==3){
                    ILogger.getLogger(2).debug("not success and failed callback!");
                    onNone();
                }
                done();
            }

            @Override
            public void onError(Throwable e) {
                resultState = 2;
                debugThrowable(e);
                onFailed(null,e);
                done();
            }

            @Override
            public void onNext(final String s) {
                resultState = 1;
                onOrigin(s);
                ResponseInterceptor interceptor = NetClient.getInstance().getInterceptor();
                if (interceptor == null) {
                    // With no legacy interceptor configured, the inherited dealWithJsonBody parses
                    // s.
                    dealWithJsonBody(s);
                } else {
                    ILogger.getLogger(2).warn("ResponseInterceptor was deprecated,use IResponseInterceptor instead");
                    dealWithJsonBodyOld(s);
                }
            }
        };
    }
}
