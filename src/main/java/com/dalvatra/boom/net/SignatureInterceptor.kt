/*
 * Adds shared headers to every OkHttp request and signs them. Setters fill the headers and cookies
 * maps, which may be written from any thread. intercept copies each request into a new builder and
 * passes it to signRequest, which adds those values as plain headers and fills missing defaults
 * from BoomRuntimeConfig. signRequest then adds nonce, timestamp and other fixed headers, signs
 * the key-sorted pairs with the app key and appends boom-signature. The latest builder is kept so
 * signRequest can run again without an argument, and sentHeaders holds the last value sent under
 * each key.
 */
package com.dalvatra.boom.net

import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.signature.SignatureHelper
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.lib.log.ILogger
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求拦截器：为请求添加公共 Headers 并签名。
 */
internal class SignatureInterceptor : Interceptor {

    /** 最近一次请求的 builder。 */
    private var builder: Request.Builder? = null

    /** 通用的 header 配置，每次发起请求的时候自动添加。*/
    private val headers = ConcurrentHashMap<String, String?>()

    /** 通用的 cookie 配置，每次发起请求的时候自动添加。*/
    private val cookies = ConcurrentHashMap<String, String?>()

    /** 已发送的 header 集合。*/
    private val sentHeaders = ConcurrentHashMap<String, String>()

    /** App ID */
    fun setAppId(appId: String?) {
        headers["boom-app-id"] = appId
    }

    /** 客户端访问服务端的 Token */
    fun setClientToken(token: String?) {
        headers["boom-client-token"] = token
    }

    /** 当前请求的内容 */
    fun getBuilder(): Request.Builder? {
        return builder
    }

    /**
     * 这组请求相关的 header 集合
     */
    fun getSentHeaders(): ConcurrentHashMap<String, String> {
        return sentHeaders
    }

    /**
     * 设置设备相关的头部参数
     */
    fun populateDeviceHeaders() {
        headers["boom-c-mac"] = DeviceUtils.getMacAddress()
        headers["boom-c-android-id"] = DeviceUtils.getAndroidID()
        headers["boom-client-model"] = DeviceUtils.getModel()
        // A WebView is built on the top activity only to read its user agent, and Android requires
        // this on the main thread. Without an activity, the JVM http.agent property is used.
        val userAgent = ActivityUtils.getTopActivity()?.run {
            WebView(this).settings.userAgentString
        } ?: System.getProperty("http.agent")
        // A missing agent becomes an empty string, which addHeader then skips.
        headers["boom-client-ua"] = userAgent ?: ""
    }

    /** 客户端的唯一识别码，区分不同设备。*/
    fun setClientUuid(uuid: String?) {
        headers["boom-client-uuid"] = uuid
    }

    /** 用户昵称。*/
    fun setNickname(nickname: String?) {
        cookies["boom-c-nickname"] = nickname
    }

    /** 用户 Token，为空时不设置。*/
    fun setCookieToken(token: String?) {
        // An empty token keeps any earlier cookie token rather than clearing it.
        if (!TextUtils.isEmpty(token)) cookies["boom-c-token"] = token
    }

    /** 清理 client token */
    fun removeClientToken() {
        if (headers.containsKey("boom-client-token")) headers.remove("boom-client-token")
    }

    /** 清理 client uuid */
    fun removeClientUuid() {
        if (headers.containsKey("boom-client-uuid")) headers.remove("boom-client-uuid")
    }


    /**
     * 清理昵称
     */
    fun removeNickname() {
        if (cookies.containsKey("boom-c-nickname")) cookies.remove("boom-c-nickname")
    }

    /**
     * 清理 cookie token
     */
    fun removeCookieToken() {
        if (cookies.containsKey("boom-c-token")) cookies.remove("boom-c-token")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        // Overwritten on every request, so with overlapping calls it points at whichever request
        // passed last.
        builder = newBuilder
        signRequest(newBuilder)
        return chain.proceed(newBuilder.build())
    }

    /** 清理 App ID */
    fun removeAppId() {
        if (headers.containsKey("boom-app-id")) headers.remove("boom-app-id")
    }

    /**
     * 开始对请求加头部，然后在签名。
     */
    @JvmOverloads
    fun signRequest(builder: Request.Builder? = this.builder) {
        // 固定顺序，因为比较是否正确需要TreeMap
        if (builder == null) {
            ILogger.getLogger("BOOM").warn("builder is null")
            return
        }

        // Sorted by key so the signed string does not depend on map iteration order; e.g.
        // boom-c-imei comes before boom-client-model.
        val signedHeaders = TreeMap<String, String>()

        // 添加 header
        this.headers.keys.forEach {
            addHeader(builder, it, this.headers[it], signedHeaders)
        }
        // 添加 cookies header
        cookies.keys.forEach {
            // Cookies are sent as separate headers, not in a Cookie header, and are signed like
            // the rest.
            addHeader(builder, it, cookies[it], signedHeaders)
        }

        val token = BoomRuntimeConfig.require().token

        val uuid = BoomRuntimeConfig.require().uuid
        val imei = BoomRuntimeConfig.require().imei
        val nickname = if (cookies.containsKey("boom-c-nickname")) cookies["boom-c-nickname"] else ""

        // 公共头，如果没有值加一个公共的
        if (!this.headers.containsKey("boom-client-token")) {
            addHeader(builder, "boom-client-token", token, signedHeaders)

        }

        if (!this.headers.containsKey("boom-client-ptype")) {
            addHeader(builder, "boom-client-ptype", 1.toString(), signedHeaders)

        }

        if (!this.headers.containsKey("boom-client-uuid")) {
            addHeader(builder, "boom-client-uuid", uuid, signedHeaders)

        }

        if (!cookies.containsKey("boom-c-nickname")) {
            addHeader(builder, "boom-c-nickname", nickname, signedHeaders)

        }

        // Nonce and timestamp change on every call, so two signings of the same request give
        // different signatures.
        addHeader(builder, "boom-nonce", DensityUtils.randomInt(Int.MAX_VALUE).toString(), signedHeaders)
        addHeader(builder, "boom-signature-method", "HMAC-SHA1", signedHeaders)
        addHeader(builder, "boom-timestamp", System.currentTimeMillis().toString(), signedHeaders)
        addHeader(builder, "boom-version", "2.3.0.7", signedHeaders)
        addHeader(builder, "boom-c-imei", imei, signedHeaders)
        addHeader(builder, "boom-client-bmc", 0.toString(), signedHeaders)
        addHeader(builder, "boom-client-source", BoomRuntimeConfig.channel, signedHeaders)


        val signString = buildSignString(signedHeaders)

        val signature = SignatureHelper.getInstance().getSigner().sign(signString, BoomConstants.APP_KEY)
        // Added last and after buildSignString, since the signature covers only headers added
        // before it.
        addHeader(builder, "boom-signature", signature, signedHeaders)

    }

    private fun addHeader(
        builder: Request.Builder,
        key: String,
        value: String?,
        signedHeaders: TreeMap<String, String>
    ) {
        if (value.isNullOrEmpty()) return
        // Request.Builder.addHeader appends rather than replaces, so signing the same builder
        // twice sends each key twice.
        builder.addHeader(key, value)
        // 签名本身不参与签名。
        if (!TextUtils.equals("boom-signature", key))
            signedHeaders[key] = value

        // sentHeaders is shared across requests and ends up with the latest value sent under each
        // key.
        if (!sentHeaders.containsKey(key) || sentHeaders[key] !== value) {
            sentHeaders[key] = value
        }

    }

    // 将 headers 拼接成待签名的字符串。
    private fun buildSignString(signedHeaders: TreeMap<String, String>): String {
        val sb = StringBuilder()
        val keys = signedHeaders.keys
        for (key in keys) {
            if (!TextUtils.isEmpty(signedHeaders[key])) {
                sb.append("$key=${signedHeaders[key]}&")
            }
        }
        // Drops the trailing &, e.g. {a=1, b=2} becomes a=1&b=2. The map always holds
        // boom-signature-method, so it is never empty here.
        return sb.toString().substring(0, sb.toString().length - 1)
    }
}
