package com.dalvatra.boom

import com.dalvatra.lib.log.ILogger
import com.dalvatra.boom.library.NetMobSecManager
import com.dalvatra.boom.net.HttpHolder
import com.netease.mobsec.GetTokenCallback

/**
 * Stores the token returned by the token request in the HTTP request config, then resumes the
 * waiting callback. This happens whatever the result code, so a failed fetch still lets the flow
 * continue.
 */
internal class WatchManTokenCallback(private val callback: () -> Unit) : GetTokenCallback {
    override fun onResult(code: Int, msg: String?, token: String?) {
        // The token itself is not written to the log
        val loggedToken = if (token.isNullOrEmpty()) token else "***"
        ILogger.getLogger(NetMobSecManager.TAG).debug("getToken code = $code,msg = $msg,token = $loggedToken")
        HttpHolder.instance.requestConfig.setWatchManToken(token)
        callback()
    }
}
