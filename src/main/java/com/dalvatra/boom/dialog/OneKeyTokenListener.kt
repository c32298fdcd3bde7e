/*
 * Turns the carrier SDK's code-plus-JSON callback into one nullable string, so callers only test
 * for null and never parse codes or JSON.
 */
package com.dalvatra.boom.dialog

import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import com.dalvatra.lib.log.ILogger
import org.json.JSONObject

/**
 * Receives the carrier's one-key token (code 1000, result JSON holding "token"); any other code
 * hands null on.
 */
internal class OneKeyTokenListener(private val callback: (String?) -> Unit) : LoginAuthListener {
    override fun getLoginTokenStatus(code: Int, result: String?) {
        ILogger.getLogger("BOOM").debug("OneKeyLoginManager loginAuth code = $code")
        val token = if (code == 1000 && result != null) {
            // A missing or empty token field also gives null; for example {"token":""} yields
            // null, not "". Malformed result text makes JSONObject throw before the callback runs.
            JSONObject(result).optString("token").ifEmpty { null }
        } else {
            null
        }
        callback(token)
    }
}
