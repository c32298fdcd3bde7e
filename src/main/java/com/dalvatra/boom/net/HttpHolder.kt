/*
 * Owns the network setup that every SDK request shares: one signature interceptor, one OkHttp
 * dispatcher and one disk cache. initClient builds the NetClient around these three objects and
 * can be called again, and each rebuild reuses the same three objects. RequestConfig writes values
 * the interceptor or the login requests read later. Client drops session state and cancels calls.
 * Because one instance holds all of this, a token or app id set through it affects every request
 * that follows.
 */
package com.dalvatra.boom.net

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.lib.net.NetClient
import java.io.File
import okhttp3.Cache
import okhttp3.Dispatcher

/**
 * Holds the SDK's one NetClient: the configured domain, the timeout and the SignatureInterceptor
 * that adds and signs the common headers.
 */
internal class HttpHolder private constructor() {

    private val signatureInterceptor = SignatureInterceptor()
    /**
     * Kept as a field so every client built by initClient shares it, which lets cancelAll reach
     * calls made before a rebuild.
     */
    private val dispatcher = Dispatcher()
    /**
     * Lazy, so the application context is first read when initClient runs. The cache is 10 MiB in
     * the boom-http folder under the app's cache dir.
     */
    private val cache by lazy { Cache(File(Utils.getApp().cacheDir, "boom-http"), 10L * 1024 * 1024) }

    val requestConfig = RequestConfig()
    val client = Client()

    fun signatureInterceptor(): SignatureInterceptor = signatureInterceptor

    /**
     * (Re)builds the NetClient on BoomConstants.DOMAIN_URL, which must be set first. Relative
     * paths keep following DOMAIN_URL if it changes later.
     */
    fun initClient(timeoutMs: Long) {
        val builder = NetClient.Builder.newBuilder()
            .hostUrl(BoomConstants.DOMAIN_URL)
            .timeOut(timeoutMs)
            .volatileHttpCallBack { BoomConstants.DOMAIN_URL }
            .interceptor(signatureInterceptor)
        // Both builds and later rebuilds use the same dispatcher and cache, so cancelAll and
        // clearCache keep acting on the client that is currently live.
        builder.getOKHttpBuilder().dispatcher(dispatcher).cache(cache)
        NetClient.getInstance().init(builder)
    }

    inner class RequestConfig {
        /** The WatchMan token of the latest lookup; login requests carry it. */
        var watchManToken: String? = null
            /**
             * Only setWatchManToken changes it, so the value is always the last token passed in,
             * and passing null clears it.
             */
            private set

        fun setAppId(appId: String?) = signatureInterceptor.setAppId(appId)

        fun setWatchManToken(token: String?) {
            watchManToken = token
        }

        /** Takes the app id and the device headers again. */
        fun refresh() {
            // Re-reads BoomConstants.APP_ID at call time, so set it before refresh if it has
            // changed.
            signatureInterceptor.setAppId(BoomConstants.APP_ID)
            signatureInterceptor.populateDeviceHeaders()
        }
    }

    inner class Client {
        /** Drops the stored cookies and the session values the interceptor sends. */
        fun clearCookies() {
            // Clears the NetClient's stored state first, then removes the token, cookie token and
            // nickname from the interceptor. After this, later requests carry no session.
            NetClient.getInstance().clear()
            signatureInterceptor.removeClientToken()
            signatureInterceptor.removeCookieToken()
            signatureInterceptor.removeNickname()
        }

        fun cancelAll() = dispatcher.cancelAll()

        fun clearCache() = cache.evictAll()
    }

    companion object {
        /**
         * Created eagerly with the companion object, and exposed to Java callers as a static
         * field.
         */
        @JvmStatic
        val instance = HttpHolder()
    }
}
