/*
 * Wraps BoomInitializer.init as a no-argument Kotlin function, so a caller can trigger it later
 * with the stored initListener.
 */
package com.dalvatra.boom

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.login.BoomInitializer

/**
 * Continues init without UI once the device ids are known.
 */
internal class LaunchCallback(private val initListener: CommonListener<String>) : () -> Unit {
    override fun invoke() {
        BoomInitializer.init(initListener)
    }
}
