/*
 * Holds the library's runtime settings in one lazily created instance. Identity strings, the
 * token, the channel and the cached server config are read from shared preferences when the
 * instance is built, and each one is written back whenever it is assigned. The status, ready and
 * privacy fields exist only in memory. Preferences for the current openId are opened on first
 * access and reopened after openId changes.
 */
package com.dalvatra.boom.library

import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.model.PrivacyPolicyRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.utils.DeviceIdGenerator
import com.dalvatra.boom.utils.SharedUtils
import com.meituan.android.walle.WalleChannelReader
import kotlin.properties.Delegates

/**
 * The private constructor means instances are only obtained through require().
 */
internal class BoomRuntimeConfig private constructor() {

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_INITIALIZING = 1
        const val STATUS_INITIALIZED = 2

        private var instance: BoomRuntimeConfig? = null

        /**
         * Reads the channel recorded in the installed package, passing defaultChannel as the
         * fallback; the !! throws if the reader still returns null.
         */
        val channel: String
            get() = WalleChannelReader.getChannel(Utils.getApp(), require().defaultChannel)!!

        /**
         * Synchronized so that concurrent first calls create a single instance.
         */
        @Synchronized
        internal fun require(): BoomRuntimeConfig {
            return instance ?: BoomRuntimeConfig().also { instance = it }
        }
    }

    class OpenIdPrefs(val openId: String) {
        val prefs: SharedPreferences = SharedUtils.openIdPrefs(openId)
    }

    private val prefs: SharedPreferences = SharedUtils.defaultPrefs()
    var isNewInstall = true
    private var prefsCache: OpenIdPrefs? = null  // key为openid的Prefs

    var ready = false
    var status = STATUS_IDLE
    var privacyAgreed = false
    var privacyPolicy: PrivacyPolicyRes? = null

    inline val hasLogoMark: Boolean
        get() = systemConfig.logoMark == 1
    inline val isSandboxMode: Boolean
        get() = BoomConstants.IS_SANDBOX && systemConfig.sandboxMark == 1
    val openIdPrefs: OpenIdPrefs
        get() {
            // Rebuilds the handle when openId no longer matches the cached one, so a caller never
            // gets the previous user's preferences after openId is reassigned.
            if (prefsCache == null || prefsCache!!.openId != openId) {
                prefsCache = OpenIdPrefs(openId)
            }
            return prefsCache!!
        }

    /**
     * The observer runs after every assignment, even one with an unchanged value, so the stored
     * copy always follows the property.
     */
    var systemConfig: SystemConfigRes by Delegates.observable(loadSystemConfig()) { _, _, new ->
        SharedUtils.putObject("systemConfigRes", new, prefs)
    }      // 后台配置
    var openId: String by Delegates.observable(SharedUtils.getString("openId", "")) { _, _, new ->
        SharedUtils.putString("openId", new)
    }
    var imei: String by Delegates.observable(SharedUtils.getString("imei", "")) { _, _, new ->
        SharedUtils.putString("imei", new)
    }
    var imeiMd5: String by Delegates.observable(SharedUtils.getString("imeiMD5", "")) { _, _, new ->
        SharedUtils.putString("imeiMD5", new)
    }
    var oaid: String by Delegates.observable(SharedUtils.getString("oaid", "")) { _, _, new ->
        SharedUtils.putString("oaid", new)
    }
    var oaidMd5: String by Delegates.observable(SharedUtils.getString("oaidMD5", "")) { _, _, new ->
        SharedUtils.putString("oaidMD5", new)
    }
    var uuid: String by Delegates.observable(SharedUtils.getString("uuid", "")) { _, _, new ->
        SharedUtils.putString("uuid", new)
    }
    var token: String by Delegates.observable(SharedUtils.getString("token", "")) { _, _, new ->
        SharedUtils.putString("token", new)
    }
    /**
     * loadUniqueId has already stored any id it generates, so this observer only writes on later
     * reassignments.
     */
    var uniqueId: String by Delegates.observable(loadUniqueId()) { _, _, new ->
        SharedUtils.putString("uniqueId", new)
    }              // 本地生成的唯一标识符
    var defaultChannel: String by Delegates.observable(loadDefaultChannel()) { _, _, new ->
        SharedUtils.putString("channel", new)
    }  // default channel

    fun clearPrefsCache() {
        prefsCache = null
    }

    // Falls back to "none" when no channel has been stored
    private fun loadDefaultChannel(): String {
        val channel = SharedUtils.getString("channel", "")
        // For example, a stored empty string yields "none".
        return if (channel.isEmpty()) "none" else channel
    }

    private fun loadSystemConfig(): SystemConfigRes {
        // When nothing is stored, this yields null, which is replaced by a default
        // SystemConfigRes.
        val res = SharedUtils.getObject("systemConfigRes", prefs) as SystemConfigRes?
        return res ?: SystemConfigRes()
    }

    // Generates and stores a new id on first use
    private fun loadUniqueId(): String {
        var id = SharedUtils.getString("uniqueId", "")
        // An id is generated only when none is stored, which keeps it stable across launches.
        if (id.isEmpty()) {
            id = DeviceIdGenerator.generate()
            SharedUtils.putString("uniqueId", id)
        }
        return id
    }
}
