// Stand-in for the Shanyan carrier one-key login SDK (com.chuanglan.shanyan_sdk), which no registry
// serves: only the members the SDK calls. The carrier's number is the device's TelephonyManager
// line number (a Robolectric run sets it with ShadowTelephonyManager.setLine1Number). getPhoneInfo
// answers 1022 with the masked number, loginAuth answers 1000 with the token "shanyan:<phone>",
// which the server stand-in turns back into the number; without a line number both answer 1023.
// Answers come on the main thread.
package com.chuanglan.shanyan_sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import org.json.JSONObject

class OneKeyLoginManager private constructor() {

    companion object {
        const val CODE_PHONE_INFO_SUCCESS = 1022
        const val CODE_LOGIN_AUTH_SUCCESS = 1000
        const val CODE_NO_NUMBER = 1023
        const val TOKEN_PREFIX = "shanyan:"

        private val instance = OneKeyLoginManager()

        @JvmStatic
        fun getInstance(): OneKeyLoginManager = instance
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getPhoneInfo(listener: GetPhoneInfoListener) {
        // Unlike the real SDK, which gets the number from the carrier's gateway over mobile data,
        // this reads only the SIM's line number and needs no network.
        val phone = lineNumber()
        mainHandler.post {
            if (phone == null) {
                listener.getPhoneInfoStatus(CODE_NO_NUMBER, failure())
            } else {
                val masked = phone.take(3) + "****" + phone.takeLast(4)
                listener.getPhoneInfoStatus(CODE_PHONE_INFO_SUCCESS, JSONObject().put("number", masked).toString())
            }
        }
    }

    fun loginAuth(listener: LoginAuthListener) {
        val phone = lineNumber()
        mainHandler.post {
            if (phone == null) {
                listener.getLoginTokenStatus(CODE_NO_NUMBER, failure())
            } else {
                // A real carrier token is opaque to the app, but this one carries the phone number
                // in plain text.
                listener.getLoginTokenStatus(CODE_LOGIN_AUTH_SUCCESS, JSONObject().put("token", TOKEN_PREFIX + phone).toString())
            }
        }
    }

    private fun failure() = JSONObject().put("message", "no carrier number on this device").toString()

    /** The SIM's number as 11 digits (a leading +86 dropped), or null when there is none. */
    private fun lineNumber(): String? {
        val telephony = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return null
        val number = try {
            @Suppress("DEPRECATION", "HardwareIds")
            telephony.line1Number
        } catch (e: SecurityException) {
            null
        } ?: return null
        return number.filter { it.isDigit() }.takeIf { it.length >= 11 }?.takeLast(11)
    }
}
