/*
 * Builds the device identifiers kept in BoomRuntimeConfig. It makes a random unique id, stores
 * lowercase MD5 hashes of the OAID and IMEI when they are usable, and sets uuid to an MD5 of the
 * package name joined to the best id available. The config must already exist, because require()
 * is called.
 */
package com.dalvatra.boom.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import com.dalvatra.boom.library.BoomRuntimeConfig
import java.util.UUID

/**
 * Device identifiers: the locally made unique id, and the uuid and MD5 values derived from the
 * OAID and IMEI.
 */
object DeviceIdGenerator {

    /**
     * Returns a new value on every call; keeping it is up to the caller.
     */
    fun generate(): String = UUID.randomUUID().toString()

    /** An OAID is usable when it is not empty and not all zeros (what a device without one gives). */
    fun isValid(oaid: String?): Boolean =
        !TextUtils.isEmpty(oaid) && oaid!!.any { it != '0' && it != '-' }

    /**
     * Stores the MD5 of each usable id, and a uuid from the best id the device has: the OAID, then
     * the IMEI, then the locally made unique id.
     */
    fun updateDeviceIds(context: Context, oaid: String?, imei: String?) {
        val config = BoomRuntimeConfig.require()
        // An unusable OAID or an empty IMEI leaves the earlier stored hash in place; nothing is
        // cleared.
        if (isValid(oaid)) config.oaidMd5 = md5(oaid!!)
        if (!TextUtils.isEmpty(imei)) config.imeiMd5 = md5(imei!!)
        // Example: with an unusable OAID and IMEI "123", the source is "123" and uuid becomes the
        // MD5 of the package name followed by "123".
        val source = when {
            isValid(oaid) -> oaid!!
            !TextUtils.isEmpty(imei) -> imei!!
            else -> config.uniqueId
        }
        // Including the package name gives the same device id a different uuid in each app.
        config.uuid = md5(context.packageName + source)
    }

    private fun md5(value: String): String = EncryptUtils.encryptMD5ToString(value).lowercase()
}
