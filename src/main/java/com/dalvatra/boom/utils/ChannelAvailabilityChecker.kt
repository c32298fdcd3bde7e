/*
 * Checks whether the WeChat app or the Alipay app can be found through the package manager.
 * hasNoPayApp returns true only when neither is found.
 */
package com.dalvatra.boom.utils

import android.content.Context
import android.content.pm.PackageManager
import com.dalvatra.boom.BoomConstants

/**
 * Tells whether scan-code pay is the way open on this device: neither the WeChat nor the Alipay
 * app is installed, so the in-app channels cannot be taken here.
 */
object ChannelAvailabilityChecker {
    private val payApps = listOf(BoomConstants.WECHAT_PACKAGE_NAME, "com.eg.android.AlipayGphone")

    fun hasNoPayApp(context: Context): Boolean {
        // For an empty list, none would return true; with two entries, one found package makes the
        // result false.
        return payApps.none { isInstalled(context, it) }
    }

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 asks for no extra data; only whether the lookup throws matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is reported as not installed, not as an error.
            false
        }
    }
}
