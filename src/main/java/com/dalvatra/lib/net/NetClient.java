/*
 * Wraps one Retrofit/OkHttp stack behind static helpers for text GET/POST calls and resumable
 * downloads. init(Builder) must run on the lazily created singleton before any request, because it
 * stores the timeout, base host and cookie jar and builds the WebApi proxy that every
 * getObservable overload calls. Request helpers resolve a path against getBaseUrl() and pick a
 * WebApi method by request method and by whether a form or body is given. They then subscribe the
 * caller's response object, with network work on the io scheduler and delivery on the Android main
 * thread. RawRequest follows the same path but yields Response wrappers.
 */
package com.dalvatra.lib.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dalvatra.lib.net.callback.IResponseInterceptor;
import com.dalvatra.lib.net.callback.ResponseInterceptor;
import com.dalvatra.lib.net.cookie.ClearableCookieJar;
import com.dalvatra.lib.net.cookie.PersistentCookieJar;
import com.dalvatra.lib.net.cookie.cache.SetCookieCache;
import com.dalvatra.lib.net.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvatra.lib.net.enums.NetRequestEnum;
import com.dalvatra.lib.net.interceptor.BasicHeaderInterceptor;
import com.dalvatra.lib.net.interceptor.DownloadInterceptor;
import com.dalvatra.lib.net.interceptor.LoggingInterceptor;
import com.dalvatra.lib.net.model.FileDownloadModel;
import com.dalvatra.lib.net.model.HttpInterface;
import com.dalvatra.lib.net.response.BaseRawResponse;
import com.dalvatra.lib.net.response.BaseResponse;
import com.dalvatra.lib.net.response.DownLoadResponse;
import com.dalvatra.lib.net.response.IBaseResponse;
import com.dalvatra.lib.net.response.IFileDownloadResponse;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class NetClient {

    /**
     * Applied alike to connect, read and write timeouts (20 000 ms); Builder starts from the same
     * value.
     */
    private static final int DEFAULT_TIMEOUT_MS = 20 * 1000;

    /**
     * Created on the first getInstance() call; every static helper reaches shared state through
     * it.
     */
    private static NetClient instance;
    public static final String UA = "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.100 Safari/537.36";

    /**
     * Null until init(Builder) runs, so getWebApi() and every getObservable overload depend on
     * init having been called first.
     */
    private WebApi webApi;
    /**
     * Built by the download methods on first use, so it takes timeOut and baseUrl as they stand at
     * that moment and keeps them afterwards.
     */
    private FileApi fileApi;
    private ResponseInterceptor interceptor;

    private IResponseInterceptor errorInterceptor;

    /**
     * Optional host source; when it returns a non-empty string, getBaseUrl() uses that instead of
     * baseUrl.
     */
    private Builder.VolatileHttpCallBack volatileCallback;

    private String baseUrl;
    private long timeOut = DEFAULT_TIMEOUT_MS;

    /**
     * Backs clear() and getCookies(); init also installs it in the web client.
     */
    private ClearableCookieJar cookieJar;

    private NetClient() {

    }

    /**
     * With no model the download starts at offset 0, sending the Range header "bytes=0-".
     */
    public static Subscription download(String url, DownLoadResponse downLoadResponse) {
        return download(url, downLoadResponse, null);
    }

    /**
     * Download-only client: header-level logging plus DownloadInterceptor as a network
     * interceptor, without the cookie jar or the Builder's interceptors that the web client has.
     * Only the scalars converter is registered, and Retrofit needs a non-null base URL here, so
     * init must already have set baseUrl.
     */
    private FileApi getFileApi() {
        LoggingInterceptor logInterceptor = new LoggingInterceptor();
        logInterceptor.setLevel(LoggingInterceptor.Level.HEADERS);

        OkHttpClient client = new OkHttpClient.Builder()
                                      .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                                      .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                                      .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                                      .addInterceptor(logInterceptor)
                                      .addNetworkInterceptor(new DownloadInterceptor()).build();

        return new Retrofit.Builder()
                       .baseUrl(baseUrl)
                       .client(client)
                       .addConverterFactory(ScalarsConverterFactory.create())
                       .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                       .build()
                       .create(FileApi.class);
    }

    /**
     * Treats url as relative and prefixes the current base URL.
     */
    public static String getFullUrl(String url) {
        return getFullUrl(url, false);
    }

    /**
     * Creates the instance on first call; it has no usable clients until init runs.
     */
    public static NetClient getInstance() {
        if (instance == null)
            instance = new NetClient();
        return instance;
    }

    /**
     * Expands format placeholders in the interface URL with params, e.g. "user/%s" with "42"
     * becomes "user/42". The result is prefixed with the base URL unless isFullUrl() is true, then
     * dispatched by request method with the form.
     */
    public static Observable<String> getObservable(HttpInterface httpProtoAPI,
                                                   Map<String, String> form, Object... params) {
        String url = String.format(Locale.ROOT, httpProtoAPI.getUrl(), params);
        return getObservable(getFullUrl(url, httpProtoAPI.isFullUrl()),
                             httpProtoAPI.getRequestMethod(), form);
    }

    public static WebApi getWebApi() {
        return getInstance().webApi;
    }

    /**
     * Hands the observable to response before subscribing, then runs the call on the io scheduler
     * and delivers on the main thread to a subscriber the response creates. The returned
     * Subscription lets the caller unsubscribe.
     */
    public static <T, SubscriberModel> Subscription postRequest(
            Observable<SubscriberModel> observable,
            IBaseResponse<T, SubscriberModel> response) {
        response.setRequest(observable);
        return observable.subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(response.createSubscriber());
    }

    /**
     * Records the interface on the response so it is available when results arrive, then takes the
     * formatted-URL path.
     */
    public static <T> Subscription request(HttpInterface httpProtoAPI, Map<String, String> form,
                                           BaseResponse<T> response, Object... params) {
        response.setHttpInterface(httpProtoAPI);
        return postRequest(getObservable(httpProtoAPI, form, params), response);
    }

    /**
     * The body path accepts only POST; any other method throws IllegalArgumentException while the
     * observable is being built, before anything is subscribed.
     */
    public static <T> Subscription requestWithBody(HttpInterface httpProtoAPI, Object body,
                                                   BaseResponse<T> response) {
        response.setHttpInterface(httpProtoAPI);
        return postRequest(getObservable(httpProtoAPI, body), response);
    }

    /**
     * Needs a jar from init or setCookieJar.
     */
    public void clear() {
        cookieJar.clear();
    }

    public String getBaseUrl() {
        // A callback that returns a non-empty host overrides baseUrl for every URL resolved
        // afterwards; a null or empty result falls back to baseUrl.
        if (volatileCallback != null && !TextUtils.isEmpty(volatileCallback.getHostUrl())) {
            String url = volatileCallback.getHostUrl();
            return TextUtils.isEmpty(url) ? baseUrl : url;
        }
        return baseUrl;
    }

    /**
     * Returns the cookies the jar would attach to a request for url.
     */
    public List<Cookie> getCookies(HttpUrl url) {
        return cookieJar.loadForRequest(url);
    }

    public ResponseInterceptor getInterceptor() {
        return interceptor;
    }

    public IResponseInterceptor getErrorInterceptor() {
        return errorInterceptor;
    }

    /**
     * Chooses the cookie jar, then extends the Builder's own OkHttpClient.Builder, which already
     * holds any interceptors added through Builder.interceptor or networkInterceptor. It sets the
     * timeouts and the jar, appends the header and logging network interceptors, and builds the
     * WebApi proxy.
     */
    public void init(Builder builder) {
        this.timeOut = builder.timeOut;
        this.baseUrl = builder.hostUrl;
        this.volatileCallback = builder.volatileCallback;

        // Without a supplied jar, cookies go through an in-memory set-cookie cache backed by
        // shared preferences of the application context.
        if (builder.cookieJar == null) {
            cookieJar = new PersistentCookieJar(new SetCookieCache(),
                                                new SharedPrefsCookiePersistor(Utils.getApp().getApplicationContext()));
        } else {
            cookieJar = builder.cookieJar;
        }

        OkHttpClient.Builder builderHttpClient = builder.getOKHttpBuilder()
                                                         .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                                                         .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                                                         .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                                                         .cookieJar(cookieJar);

        LoggingInterceptor logInterceptor = new LoggingInterceptor();
        logInterceptor.setLevel(builder.logLevel);
        // Network interceptors run in the order added, so the logger sees the request after
        // BasicHeaderInterceptor has changed it.
        builderHttpClient.addNetworkInterceptor(new BasicHeaderInterceptor());
        builderHttpClient.addNetworkInterceptor(logInterceptor);

        OkHttpClient client = builderHttpClient.build();
        // Retrofit asks converters in registration order, so String results and String bodies go
        // through scalars and other body objects through Gson.
        webApi = new Retrofit.Builder()
                         .baseUrl(baseUrl)
                         .client(client)
                         .addConverterFactory(ScalarsConverterFactory.create())
                         .addConverterFactory(GsonConverterFactory.create())
                         .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                         .build()
                         .create(WebApi.class);
    }

    /**
     * Replaces the jar used by clear() and getCookies(); the OkHttpClient built in init keeps the
     * jar it was given.
     */
    public void setCookieJar(ClearableCookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    /**
     * Only stored here and returned by getInterceptor().
     */
    public void setInterceptor(ResponseInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setErrorInterceptor(IResponseInterceptor errorInterceptor) {
        this.errorInterceptor = errorInterceptor;
    }

    /**
     * Resumes from the model's completed size: with 1024 bytes done the header is "bytes=1024-",
     * and a null model gives "bytes=0-". Because map sits after subscribeOn and before observeOn,
     * saveToFile writes on the io thread and only the resulting File reaches the main thread.
     */
    public static Subscription download(String url, DownLoadResponse downLoadResponse,
                                        FileDownloadModel model) {
        long currentLength = model == null ? 0 : model.getCompletedSize();
        String range = String.format(Locale.ROOT, "bytes=%d-", currentLength);
        if (getInstance().fileApi == null) {
            getInstance().fileApi = getInstance().getFileApi();
        }

        return getInstance().fileApi.download(range, url)
                       .subscribeOn(Schedulers.io())
                       .map(new Func1<ResponseBody, File>() {
                           @Override
                           public File call(ResponseBody response) {
                               return downLoadResponse.saveToFile(response);
                           }
                       })
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(downLoadResponse);
    }

    /**
     * Plain concatenation with no separator: base "host/" and path "api/list" give
     * "host/api/list", and a missing or doubled slash passes through unchanged.
     */
    private static String getFullUrl(String url, boolean isFullUrl) {
        return isFullUrl ? url : String.format("%s%s", getInstance().getBaseUrl(), url);
    }

    /**
     * Uses the raw interface URL, so any format placeholders are left unexpanded.
     */
    public static String getFullUrl(HttpInterface httpProtoAPI) {
        return getFullUrl(httpProtoAPI.getUrl(), httpProtoAPI.isFullUrl());
    }

    public static Observable<String> getObservable(HttpInterface httpProtoAPI,
                                                   Map<String, String> form) {
        return getObservable(getFullUrl(httpProtoAPI),
                             httpProtoAPI.getRequestMethod(), form);
    }

    public static <T> Subscription request(HttpInterface httpProtoAPI, Map<String, String> form,
                                           BaseResponse<T> response) {
        response.setHttpInterface(httpProtoAPI);
        return postRequest(getObservable(httpProtoAPI, form), response);
    }

    public static Observable<String> getObservable(HttpInterface httpProtoAPI, Object body) {
        return getObservable(getFullUrl(httpProtoAPI),
                             httpProtoAPI.getRequestMethod(), body);
    }

    /**
     * A non-null form, even an empty one, sends its entries as a query map for GET and as
     * form-encoded fields for POST. Any other enum value leaves the switch and throws, and a null
     * requestEnum throws NullPointerException from the switch itself.
     */
    public static Observable<String> getObservable(String url, NetRequestEnum requestEnum,
                                                   Map<String, String> form) {
        switch (requestEnum) {
            case GET:
                if (form != null) {
                    return getWebApi().executeGet(url, form);
                } else {
                    return getWebApi().executeGet(url);
                }
            case POST:
                if (form != null) {
                    return getWebApi().executePost(url, form);
                } else {
                    return getWebApi().executePost(url);
                }
        }
        throw new UnsupportedOperationException("only support get/post request!");
    }

    /**
     * Works like the model-based download, but takes the resume offset from the response object
     * and delivers to the subscriber it supplies.
     */
    public static Subscription download(String url, IFileDownloadResponse downLoadResponse) {
        long currentLength = downLoadResponse.getCompletedSize();
        String range = String.format(Locale.ROOT, "bytes=%d-", currentLength);
        if (getInstance().fileApi == null) {
            getInstance().fileApi = getInstance().getFileApi();
        }

        return getInstance().fileApi.download(range, url)
                       .subscribeOn(Schedulers.io())
                       .map(new Func1<ResponseBody, File>() {
                           @Override
                           public File call(ResponseBody response) {
                               return downLoadResponse.saveToFile(response);
                           }
                       })
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(downLoadResponse.getSubscriber());
    }

    /**
     * Custom bodies are serialized by the converters registered in init and are sent only with
     * POST.
     */
    public static Observable<String> getObservable(String url, NetRequestEnum requestEnum,
                                                   Object body) {
        if (requestEnum == NetRequestEnum.POST)
            return getWebApi().executePost(url, body);
        throw new IllegalArgumentException("custom body request only support post");
    }

    /**
     * Collects the settings NetClient.init reads. The interceptor and networkInterceptor methods
     * add directly to an OkHttpClient.Builder, which init later extends with timeouts, cookies and
     * its own interceptors.
     */
    public static class Builder {
        private long timeOut = DEFAULT_TIMEOUT_MS;
        private String hostUrl;
        private ClearableCookieJar cookieJar;

        /**
         * Log level for the web client only; the download client always logs headers.
         */
        private LoggingInterceptor.Level logLevel = LoggingInterceptor.Level.BODY;

        /**
         * Exposed through getOKHttpBuilder, so callers can configure it directly before passing
         * the Builder to init.
         */
        private OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        private VolatileHttpCallBack volatileCallback;

        Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder cookieJar(ClearableCookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public OkHttpClient.Builder getOKHttpBuilder() {
            return httpBuilder;
        }

        public Builder hostUrl(String url) {
            this.hostUrl = url;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            this.httpBuilder.addInterceptor(interceptor);
            return this;
        }

        public Builder logLevel(LoggingInterceptor.Level level) {
            this.logLevel = level;
            return this;
        }

        public Builder networkInterceptor(Interceptor interceptor) {
            this.httpBuilder.addNetworkInterceptor(interceptor);
            return this;
        }

        public Builder timeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder volatileHttpCallBack(VolatileHttpCallBack callBack) {
            this.volatileCallback = callBack;
            return this;
        }

        /**
         * Queried on every getBaseUrl() call, so the host can change between requests without
         * rebuilding the client.
         */
        public interface VolatileHttpCallBack {
            String getHostUrl();
        }
    }

    /**
     * Mirrors the outer dispatch but calls the Raw WebApi methods, so callers get Response<String>
     * with status and headers. It uses the same webApi and also needs init.
     */
    public static class RawRequest {
        public static Observable<Response<String>> getObservable(HttpInterface httpProtoAPI,
                                                                 Map<String, String> form,
                                                                 Object... params) {
            // Same placeholder expansion as the outer variant, e.g. "item/%d" with 7 gives
            // "item/7".
            String url = String.format(Locale.ROOT, httpProtoAPI.getUrl(), params);
            return getObservable(NetClient.getFullUrl(url, httpProtoAPI.isFullUrl()),
                                 httpProtoAPI.getRequestMethod(), form);
        }

        /**
         * Registers the observable with the raw response, then subscribes on io and observes on
         * the main thread.
         */
        public static <T> Subscription postRequest(
                Observable<Response<String>> observable,
                BaseRawResponse<T> response) {
            response.setRequest(observable);
            return observable.subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(response.createSubscriber());
        }

        public static <T> Subscription request(HttpInterface httpProtoAPI,
                                               Map<String, String> form,
                                               BaseRawResponse<T> response, Object... params) {
            response.setHttpInterface(httpProtoAPI);
            return postRequest(getObservable(httpProtoAPI, form, params), response);
        }

        public static <T> Subscription requestWithBody(HttpInterface httpProtoAPI, Object body,
                                                       BaseRawResponse<T> response) {
            response.setHttpInterface(httpProtoAPI);
            return postRequest(getObservable(httpProtoAPI, body), response);
        }

        public static Observable<Response<String>> getObservable(HttpInterface httpProtoAPI,
                                                                 Map<String, String> form) {
            return getObservable(NetClient.getFullUrl(httpProtoAPI),
                                 httpProtoAPI.getRequestMethod(), form);
        }

        public static <T> Subscription request(HttpInterface httpProtoAPI,
                                               Map<String, String> form,
                                               BaseRawResponse<T> response) {
            response.setHttpInterface(httpProtoAPI);
            return postRequest(getObservable(httpProtoAPI, form), response);
        }

        public static Observable<Response<String>> getObservable(HttpInterface httpProtoAPI,
                                                                 Object body) {
            return getObservable(NetClient.getFullUrl(httpProtoAPI),
                                 httpProtoAPI.getRequestMethod(), body);
        }

        /**
         * Same rules as the outer variant: a non-null form selects query or field encoding, and
         * methods other than GET and POST throw.
         */
        public static Observable<Response<String>> getObservable(String url,
                                                                 NetRequestEnum requestEnum,
                                                                 Map<String, String> form) {
            switch (requestEnum) {
                case GET:
                    if (form != null) {
                        return getWebApi().executeGetRaw(url, form);
                    } else {
                        return getWebApi().executeGetRaw(url);
                    }
                case POST:
                    if (form != null) {
                        return getWebApi().executePostRaw(url, form);
                    } else {
                        return getWebApi().executePostRaw(url);
                    }
            }
            throw new UnsupportedOperationException("only support get/post request!");
        }

        /**
         * As outside, a body is accepted only with POST.
         */
        public static Observable<Response<String>> getObservable(String url,
                                                                 NetRequestEnum requestEnum,
                                                                 Object body) {
            if (requestEnum == NetRequestEnum.POST)
                return getWebApi().executePostRaw(url, body);
            throw new IllegalArgumentException("custom body request only support post");
        }
    }
}
