/*
 * Wraps a string callback as a phone info listener.
 */
package com.dalvatra.boom.dialog

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import org.json.JSONObject

/**
 * Hands on the carrier's masked phone number (code 1022, result JSON holding "number"); other codes
 * hand on nothing.
 */
internal class MaskedNumberListener(private val callback: (String) -> Unit) : GetPhoneInfoListener {
    override fun getPhoneInfoStatus(code: Int, result: String?) {
        if (code == 1022 && result != null) {
            // The callback runs only for code 1022 with a result. A missing "number" gives an
            // empty string, and malformed JSON throws from the JSONObject constructor.
            callback(JSONObject(result).optString("number"))
        }
    }
}
