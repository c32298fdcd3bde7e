/*
 * Declares Retrofit endpoints whose target comes from the @Url argument of each call, returning
 * text bodies. The Raw variants keep the Response wrapper for status and headers. Form maps go
 * into the query string for GET and form-encoded fields for POST, while a Body object is
 * serialized by the client's converters.
 */
package com.dalvatra.lib.net;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface WebApi {

    @GET
    Observable<Response<String>> executeGetRaw(@Url String url);

    @GET
    Observable<Response<String>> executeGetRaw(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<String> executeGet(@Url String url);

    @GET
    Observable<String> executeGet(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<String> executePost(@Url String url);

    /**
     * FormUrlEncoded is required by Retrofit for FieldMap parameters.
     */
    @FormUrlEncoded
    @POST
    Observable<String> executePost(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<String> executePost(@Url String url, @Body Object body);

    @POST
    Observable<Response<String>> executePostRaw(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<Response<String>> executePostRaw(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<Response<String>> executePostRaw(@Url String url, @Body Object body);

}
