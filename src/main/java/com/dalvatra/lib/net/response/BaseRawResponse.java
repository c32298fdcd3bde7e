/*
 * Adapts IBaseResponse to Retrofit Response<String> results. createSubscriber returns an RxJava
 * Subscriber that records the outcome in resultState, passes the whole response to onOrigin and
 * hands its body on to dealWithJsonBody. A completion with no item and no error triggers onNone,
 * and each terminal callback unsubscribes.
 */
package com.dalvatra.lib.net.response;

import com.dalvatra.lib.log.ILogger;
import com.dalvatra.lib.net.NetClient;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseRawResponse<T> extends IBaseResponse<T, Response<String>> {

    /**
     * Defaults to no observable and autoUnsubscribe true; the shorter constructors all delegate to
     * the two-argument one.
     */
    public BaseRawResponse() {
        this(null,true);
    }

    public BaseRawResponse(boolean autoUnsubscribe){
        this(null,autoUnsubscribe);
    }

    public BaseRawResponse(Observable<Response<String>> observable) {
        this(observable,true);
    }

    public BaseRawResponse(Observable<Response<String>> observable, boolean autoUnsubscribe){
        super(observable,autoUnsubscribe);
    }

    @Override
    public Subscriber<Response<String>> createSubscriber() {
        return new Subscriber<Response<String>>() {
            // Unsubscribes only while still subscribed, so each terminal callback can call it
            // unconditionally.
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
            public void onNext(Response<String> response) {
                resultState = 1;
                // Retrofit leaves body() null for an unsuccessful HTTP status, so s may be null
                // here.
                String s = response.body();
                onOrigin(response);
                // The body is parsed only when getErrorInterceptor() is non-null. Otherwise the error
                // is logged and no result callback follows.
                if (NetClient.getInstance().getErrorInterceptor() == null) {
                    ILogger.getLogger(2).error("deprecated ResponseInterceptor was not useable in BaseRawResponse");
                } else {
                    dealWithJsonBody(s);
                }
            }
        };
    }
}
