// Stand-in for NetEase's com.netease.mobsec (WatchMan device-risk SDK), which no registry serves:
// only the members the SDK calls. init answers 200 through its callback; getToken answers a token
// made from this device's identifiers and the time of the request.
package com.netease.mobsec

import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest

interface InitCallback {
    fun onResult(code: Int, msg: String?)
}

interface GetTokenCallback {
    fun onResult(code: Int, msg: String?, token: String?)
}

class WatchManConf

object WatchMan {

    private var context: Context? = null
    private var productId: String? = null

    @JvmStatic
    fun init(context: Context, productId: String, conf: WatchManConf, callback: InitCallback?) {
        this.context = context.applicationContext
        this.productId = productId
        callback?.onResult(200, "init success")
    }

    /** Before init the answer is code -1 and no token. */
    @JvmStatic
    fun getToken(timeoutMs: Int, callback: GetTokenCallback?) {
        val ctx = context
        if (ctx == null) {
            callback?.onResult(-1, "not initialized", null)
            return
        }
        val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val source = "$productId|${ctx.packageName}|$androidId|${System.currentTimeMillis()}"
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
        callback?.onResult(200, "success", Base64.encodeToString(digest, Base64.NO_WRAP or Base64.URL_SAFE))
    }
}
