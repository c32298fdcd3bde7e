/*
 * Shared setup helpers: configuring the HTTP client, configuring the log4j logger once, holding
 * the single common event listener, and gating work behind a security-token fetch. The token is
 * fetched only when the stored "isYDInitSuccess" flag is true and the server config's yidunMode is
 * 0. In every other case the callback runs immediately on the calling thread.
 */
package com.dalvatra.boom

import android.content.Context
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.ListenerManager
import com.dalvatra.boom.library.NetMobSecManager
import com.dalvatra.boom.net.HttpHolder
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger
import com.dalvatra.lib.log.Log4jConfigure
import java.io.File

object CommonManager {

    private fun getWatchManToken(callback: () -> Unit) {
        val isYDInitSuccess =
            SharedUtils.getBoolean("isYDInitSuccess", false)
        // Both conditions must hold; for example, a stored flag of true with yidunMode 1 skips the
        // token and runs the callback directly.
        if (isYDInitSuccess && BoomRuntimeConfig.require().systemConfig.yidunMode == 0) {
            // If instance is null, the !! throws here, and getWatchManTokenAndCatchException turns
            // that into GET_WATCHMAN_TOKEN_ERROR.
            NetMobSecManager.instance!!.getToken(WatchManTokenCallback(callback))
        } else {
            callback()
        }
    }

    /**
     * Exceptions thrown synchronously are caught: those of starting the token request, and those of
     * the callback when it runs at once. The listener then gets GET_WATCHMAN_TOKEN_ERROR.
     */
    fun <T> getWatchManTokenAndCatchException(listener: CommonListener<T>?, callback: () -> Unit) {
        try {
            getWatchManToken(callback)
        } catch (ex: Exception) {
            if (listener != null) {
                ListenerNotifier.notifyListener(
                    listener,
                    BusinessCode.GET_WATCHMAN_TOKEN_ERROR.code,
                    ex.message ?: BusinessCode.GET_WATCHMAN_TOKEN_ERROR.message
                )
            }
            ILogger.getLogger("BOOM").warn("get watch man token error", ex)
        }
    }

    fun <T> initAndroid(listener: CommonListener<T>) {
        RequestDispatcher.initAndroid(listener)
    }

    fun initHttpConfig(appId: String?) {
        HttpHolder.instance.initClient(BoomConstants.HTTP_TIMEOUT_MS)
        HttpHolder.instance.requestConfig.setAppId(appId)
    }

    fun initLog(context: Context?) {
        // 日志初始化
        if (!ILogger.isConfigured()) {
            // 5242880 is 5 × 1024 × 1024 bytes (5 MiB) per log file. The files go to
            // filesDir/log4j/ under the name "log", and LogCat output is turned off.
            val builder = Log4jConfigure.Builder.newBuilder()
            val filesDir = context?.filesDir
            builder.useLogCat(false)
                .fileFolder(filesDir?.absolutePath + File.separator + "log4j" + File.separator)
                .fileName("log")
                .fileSize(5242880L)
            ILogger.init(builder)
        } else {
            ILogger.getLogger("BOOM").warn("logger library already initialized")
        }
    }

    fun registerCommonEventListener(commonListener: CommonListener<String>) {
        // Only one listener is held, so each call replaces the one registered before it.
        ListenerManager.get().listener = commonListener
    }
}
