/*
 * Reads the IMEI synchronously on the calling thread, then posts only the callback to the main
 * thread, with the OAID always null. The single instance holds no state, so calls do not affect
 * each other.
 */
package com.dalvatra.boom.library

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.ThreadUtils

/**
 * Looks up the device's ids. The IMEI needs READ_PHONE_STATE (and is refused to apps from Android
 * 10 on); no OAID service is present, so the OAID is null. The listener is called on the main thread.
 */
class DeviceIdsProvider private constructor() {

    interface DeviceIdsListener {
        fun onDeviceIds(oaid: String?, deviceIMEI: String?)
    }

    fun getDeviceIds(context: Context, listener: DeviceIdsListener) {
        val imei = readImei(context)
        ThreadUtils.runOnUiThread { listener.onDeviceIds(null, imei) }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun readImei(context: Context): String? {
        // Without a telephony service the result is null rather than an exception.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return null
        return try {
            // API 26 and later use imei, and older releases use deviceId. A SecurityException from
            // a missing permission becomes null, so the listener then gets null for both ids.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.imei else manager.deviceId
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        private val instance = DeviceIdsProvider()

        @JvmStatic
        fun getInstance(): DeviceIdsProvider = instance
    }
}
