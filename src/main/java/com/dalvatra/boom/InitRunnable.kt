/*
 * Captures every argument of an SDK init call so it can be queued as a Runnable; run later
 * forwards them unchanged, initListener included, to sdk.initInternal.
 */
package com.dalvatra.boom

import android.app.Application
import com.dalvatra.boom.callback.CommonListener

/**
 * Runs the initialisation that boomInit posts to the UI thread.
 */
internal class InitRunnable(
    private val sdk: BoomSdkBase,
    private val application: Application,
    private val appId: String,
    private val appKey: String,
    private val channel: String?,
    private val isSandbox: Boolean,
    private val initListener: CommonListener<String>
) : Runnable {
    override fun run() {
        sdk.initInternal(application, appId, appKey, channel, isSandbox, initListener)
    }
}
